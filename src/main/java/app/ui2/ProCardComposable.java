/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * composer and a change value. Each constructor fixes kind and fills the shared Object fields, and
 * invoke casts them back to that constructor's types. Kind 0 renders a profile header with two
 * callbacks and a text. Kind 1 renders a history item cover with two view models and a Context.
 */
package app.ui2;

import android.content.Context;

import app.bookmark2.ComicTranslationBookSummary;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslationHistoryComposablesKt;
import app.inject.ReaderViewModel;

import net.fenriria.app.auth.hub.HubUserProfile;

// Two recompose lambdas share this class; kind selects which composable is re-invoked.
public final class ProCardComposable implements ij.e_2 {
   public final int kind;
   /**
    * Kind 0 stores a HubUserProfile here and kind 1 a ComicTranslationBookSummary. invoke casts by
    * kind, so a field filled by the other constructor would throw ClassCastException.
    */
   public final Object subject;
   public final boolean flag;
   public final Object primary;
   public final Object secondary;
   public final Object detail;


   public ProCardComposable(HubUserProfile subject, boolean flag, ij.a_2 primary, ij.a_2 secondary, String detail, int mask) {
      this.kind = 0;
      this.subject = subject;
      this.flag = flag;
      this.primary = primary;
      this.secondary = secondary;
      this.detail = detail;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch(this.kind) {
         case 0: {
            HubUserProfile profile = (HubUserProfile)this.subject;
            boolean flag = this.flag;
            ij.a_2 onPrimary = (ij.a_2)this.primary;
            ij.a_2 onSecondary = (ij.a_2)this.secondary;
            String text = (String)this.detail;
            // p1 must be the composer; p2 must be a Number, though its value is ignored.
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            // Both branches pass k1.q.K(1) rather than anything derived from p2.
            SettingsProSectionKt.renderProfileHeader(profile, flag, onPrimary, onSecondary, text, composer, k1.q.K(1));
            break;
         }
         default: {
            ComicTranslationBookSummary book = (ComicTranslationBookSummary)this.subject;
            ReaderViewModel viewModel = (ReaderViewModel)this.primary;
            ComicTranslationHistoryViewModel historyViewModel = (ComicTranslationHistoryViewModel)this.secondary;
            // In kind 1, detail holds the Context and primary/secondary hold view models, whereas
            // in kind 0 they hold click callbacks and text.
            Context context = (Context)this.detail;
            boolean flag = this.flag;
            k1.k composer = (k1.k)p1;
            ((Number)p2).intValue();
            TranslationHistoryComposablesKt.ItemCover(book, viewModel, historyViewModel, context, flag, composer, k1.q.K(1));
         }
      }

      return ui.q.a;
   }

   public ProCardComposable(ComicTranslationBookSummary subject, ReaderViewModel primary, ComicTranslationHistoryViewModel secondary, Context detail, boolean flag, int mask) {
      this.kind = 1;
      this.subject = subject;
      this.primary = primary;
      this.secondary = secondary;
      this.detail = detail;
      this.flag = flag;
   }
}
