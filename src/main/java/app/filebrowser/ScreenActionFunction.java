/*
 * Bundles many unrelated one-argument callbacks into one class, choosing the behavior by the kind
 * fixed at construction. Each call casts p1 to the type its case expects, so an argument of the
 * wrong type for the kind fails with a ClassCastException. Cases either return a derived value (a
 * URI, an Activity, a new view, an id) or mutate p1 in place and return the shared ui.q.a value;
 * kinds outside 0 to 28 fall to the default branch.
 */
package app.filebrowser;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.j0_2;

import app.chart.BarStackSpec;
import app.ui.compose2.BubbleView;
import app.hub.VideoScrubView;
import net.fenriria.app.model.FileObject;
import net.fenriria.app.ui.subscription.model.HubAuthPaymentOrderDto;
import app.transfer.TransferItem;

public final class ScreenActionFunction implements ij.c_2 {
    /**
     * Selects the switch case in invoke; it is final, so one instance always runs the same case.
     */
    public final int kind;

    public ScreenActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        j6.d_2 stringType = j6.k0_2.i;
        ui.q unit = ui.q.a;
        switch (this.kind) {
            case 0: {
                FileObject file = (FileObject) p1;
                return file.uri();
            }
            case 1: {
                j6.e0_2 options = (j6.e0_2) p1;
                // Throws only if sj.l_2.p0 reports true for the literal route, before any option
                // is written.
                if (sj.l_2.p0("home_container")) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                options.e = "home_container";
                options.d = -1;
                options.f = false;
                // options.f is first cleared, then overwritten with popUpTo.a, which is false
                // here, so f ends false; case 8 differs only by setting it true.
                f8.i_2 popUpTo = new f8.i_2();
                popUpTo.a = false;
                options.f = popUpTo.a;
                options.g = false;
                return unit;
            }
            case 2: {
                k1.m1_2 composer = (k1.m1_2) p1;
                Activity activity = null;
                // Unwraps the local context until an Activity is found
                for (Context context = (Context) k1.q.D(composer, AndroidCompositionLocals_androidKt.b);
                        context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                // Stays null if the wrapper chain reaches a non-wrapper context without meeting an
                // Activity.
                return activity;
            }
            case 3: {
                Context ctx = (Context) p1;
                return new VideoScrubView(ctx);
            }
            case 4: {
                tf.d_2 scope = (tf.d_2) p1;
                vf.a_2.a(scope);
                // The second argument scales the scope's a field by 20, so a = 2.5 gives 50.
                qh.a_2.l(scope, scope.a * 20.0F, 0);
                return unit;
            }
            case 5: {
                j6.e0_2 options = (j6.e0_2) p1;
                if (sj.l_2.p0("hub_login_password")) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                options.e = "hub_login_password";
                options.d = -1;
                options.f = false;
                f8.i_2 popUpTo = new f8.i_2();
                popUpTo.a = false;
                options.f = popUpTo.a;
                options.g = false;
                return unit;
            }
            case 6: {
                h2.s0_2 layer = (h2.s0_2) p1;
                // Cases 6 and 7 make identical calls on the layer.
                layer.y(0.72F);
                layer.A(0.72F);
                layer.F(h2.f0_2.h(0.5F, 0.5F));
                return unit;
            }
            case 7: {
                h2.s0_2 layer = (h2.s0_2) p1;
                layer.y(0.72F);
                layer.A(0.72F);
                layer.F(h2.f0_2.h(0.5F, 0.5F));
                return unit;
            }
            case 8: {
                j6.e0_2 options = (j6.e0_2) p1;
                if (sj.l_2.p0("hub_login_password")) {
                    throw new IllegalArgumentException("Cannot pop up to an empty route");
                }
                options.e = "hub_login_password";
                options.d = -1;
                options.f = false;
                f8.i_2 popUpTo = new f8.i_2();
                popUpTo.a = true;
                options.f = popUpTo.a;
                options.g = false;
                return unit;
            }
            case 9: {
                final Context ctx = (Context) p1;
                View view = new BubbleView(ctx);
                // new Handler() uses the calling thread's Looper, so this case must run on a
                // thread that has one; the delay comes from nj.d_2.a.f().
                new Handler().postDelayed(new j0_2(6, view), nj.d_2.a.f());
                // Both -1 values are LayoutParams.MATCH_PARENT, so the view fills its parent in
                // width and height.
                view.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                return view;
            }
            case 10:
                // Identity: returns its argument unchanged.
                return p1;
            case 11: {
                final TransferItem it = (TransferItem) p1;
                return it.id;
            }
            case 12: {
                WebView webView = (WebView) p1;
                // Mutates the WebView's settings and returns ui.q.a rather than the view.
                webView.getSettings().setJavaScriptEnabled(true);
                return unit;
            }
            case 13: {
                j6.i_2 argument = (j6.i_2) p1;
                argument.a.d = stringType;
                return unit;
            }
            case 14: {
                j6.i_2 argument = (j6.i_2) p1;
                // Unlike case 13, this uses the j6.k0_2.g type and supplies Boolean.FALSE through
                // argument.a.
                argument.a.d = j6.k0_2.g;
                argument.a(Boolean.FALSE);
                return unit;
            }
            case 15: {
                j6.i_2 argument = (j6.i_2) p1;
                argument.a.d = stringType;
                // Same type as case 13, plus the literal "login" passed to argument.a.
                argument.a("login");
                return unit;
            }
            case 16:
                // Cases 16 to 23 pair v.r_2.e and v.r_2.f with a first argument of 0 or 1 and the
                // same w.d_2.x(300, 0, null, 6) value; 20 to 23 repeat 16 to 19 exactly.
                return v.r_2.e((v.r_2) p1, 0, w.d_2.x(300, 0, null, 6));
            case 17:
                return v.r_2.f((v.r_2) p1, 0, w.d_2.x(300, 0, null, 6));
            case 18:
                return v.r_2.e((v.r_2) p1, 1, w.d_2.x(300, 0, null, 6));
            case 19:
                return v.r_2.f((v.r_2) p1, 1, w.d_2.x(300, 0, null, 6));
            case 20:
                return v.r_2.e((v.r_2) p1, 0, w.d_2.x(300, 0, null, 6));
            case 21:
                return v.r_2.f((v.r_2) p1, 0, w.d_2.x(300, 0, null, 6));
            case 22:
                return v.r_2.e((v.r_2) p1, 1, w.d_2.x(300, 0, null, 6));
            case 23:
                return v.r_2.f((v.r_2) p1, 1, w.d_2.x(300, 0, null, 6));
            case 24:
                // Cases 24 and 25 just read fields f and e of the e0.q2_2 argument.
                return ((e0.q2_2) p1).f;
            case 25:
                return ((e0.q2_2) p1).e;
            case 26: {
                i3.z_2 semantics = (i3.z_2) p1;
                semantics.a(i3.v_2.x, unit);
                return unit;
            }
            case 27:
                return new BarStackSpec();
            case 28: {
                final HubAuthPaymentOrderDto it = (HubAuthPaymentOrderDto) p1;
                return it.getId();
            }
            default: {
                // Any kind not matched above, such as 29 or -1, ends here and returns ui.q.a.
                float unused = f1.f_2.a;
                return unit;
            }
        }
    }
}
