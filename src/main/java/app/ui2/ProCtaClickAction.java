/*
 * Acts as a no-argument callback with two unrelated jobs chosen by kind. Kind 0 routes a Pro
 * button press by hub session state. Signed in runs primary, signed out runs secondary, loading
 * only logs, and any other state throws. Kind 1 copies a wanted visibility and the sizes held in
 * two jj.v_2 holders onto a BubbleState. It launches a1.m_2 work on the bubble's scope when
 * visibility flips or when the minimum size changes while the bubble is shown.
 */
package app.ui2;

import android.util.Log;

import app.floatmath.BubbleState;

import net.fenriria.app.auth.hub.HubSessionState;

// Kind 0 handles the Pro call-to-action click; kind 1 syncs a bubble's visibility and sizes.
public final class ProCtaClickAction implements ij.a_2 {
   public final int kind;
   public final Object subject;
   public final boolean flag;
   public final Object primary;
   public final Object secondary;


   public ProCtaClickAction(boolean flag, HubSessionState subject, ij.a_2 primary, ij.a_2 secondary) {
      this.kind = 0;
      this.flag = flag;
      this.subject = subject;
      this.primary = primary;
      this.secondary = secondary;
   }

   public ProCtaClickAction(BubbleState subject, boolean flag, jj.v_2 primary, jj.v_2 secondary) {
      this.kind = 1;
      this.subject = subject;
      this.flag = flag;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
         case 0: {
            HubSessionState session = (HubSessionState)this.subject;
            ij.a_2 openRecharge = (ij.a_2)this.primary;
            ij.a_2 openLogin = (ij.a_2)this.secondary;
            String subscribeLabel = "subscribe";
            String action;
            // flag only changes the log text, "subscribe" when true and "renew" when false; the
            // callback chosen is the same either way.
            if (this.flag) {
               action = subscribeLabel;
            } else {
               action = "renew";
            }

            // LoggedIn is matched by type, while LoggedOut and Loading are matched by equality
            // with their INSTANCE objects.
            if (session instanceof HubSessionState.LoggedIn) {
               StringBuilder message = new StringBuilder();
               message.append("Pro CTA (");
               message.append(action);
               message.append("): signed in, open subscription recharge");
               Log.i("SettingProCard", message.toString());
               openRecharge.invoke();
            } else if (jj.l_2.a(session, HubSessionState.LoggedOut.INSTANCE)) {
               StringBuilder message = new StringBuilder();
               message.append("Pro CTA (");
               message.append(action);
               message.append("): not signed in, navigate to hub_login");
               Log.i("SettingProCard", message.toString());
               openLogin.invoke();
            } else {
               // A session in none of the three known states throws androidx.fragment.app.b0_2.
               if (!jj.l_2.a(session, HubSessionState.Loading.INSTANCE)) {
                  throw new androidx.fragment.app.b0_2();
               }

               // While loading, neither callback runs, so the press only logs and must be repeated
               // once the session settles.
               StringBuilder message = new StringBuilder();
               message.append("Pro CTA (");
               message.append(action);
               message.append("): hub session loading, navigation deferred");
               Log.i("SettingProCard", message.toString());
            }
            break;
         }
         default: {
            BubbleState bubble = (BubbleState)this.subject;
            jj.v_2 maxRef = (jj.v_2)this.primary;
            jj.v_2 minRef = (jj.v_2)this.secondary;
            boolean visible = bubble.isVisible();
            uj.y_2 scope = bubble.scope;
            k1.e1_2 sizeMin = bubble.sizeMin;
            // Only a change of visibility resets endOffset to 0 and launches work. Showing targets
            // the current sizeMin value and hiding targets 0; for example, a hidden bubble with
            // sizeMin 40 and flag true gets a launch with 40.
            if (visible != this.flag) {
               bubble.visibleState.setValue(this.flag);
               bubble.endOffset.h(0.0F);
               float target;
               if (this.flag) {
                  target = sizeMin.g();
               } else {
                  target = 0.0F;
               }

               uj.b0_2.v(scope, null, new a1.m_2(bubble, target, null, 1), 3);
            }

            // sizeMax is overwritten from maxRef on every call, whether or not anything else
            // changed.
            bubble.sizeMax.h(maxRef.a);
            float newMin = minRef.a;
            // Any launch above used the minimum from before this update. A new minimum is stored
            // here and launches again only if the bubble is visible at that point.
            if (sizeMin.g() != newMin) {
               sizeMin.h(newMin);
               if (bubble.isVisible()) {
                  uj.b0_2.v(scope, null, new a1.m_2(bubble, newMin, null, 1), 3);
               }
            }
         }
      }

      return ui.q.a;
   }
}
