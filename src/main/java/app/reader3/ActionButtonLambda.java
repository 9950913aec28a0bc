/*
 * Stores the arguments of one ReaderPopups.ActionButton call and, when invoked with a Composer,
 * makes that call again with them, so the button can be run as a two-argument function.
 */
package app.reader3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
   public final boolean selected;
   public final Function0 onClick;
   public final a2.p_2 modifier;
   public final float size;
   public final u1.d_2 icon;
   public final int changed;
   public final int defaults;

   public ActionButtonLambda(boolean selected, Function0 onClick, a2.p_2 modifier, float size, u1.d_2 icon, int changed, int defaults) {
      this.selected = selected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.size = size;
      this.icon = icon;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The stored changed mask gets its low bit set before k1.q.K, and defaults is passed on
      // exactly as stored.
      int flags = k1.q.K(changed | 1);
      ReaderPopups.ActionButton(selected, onClick, this.modifier, size, icon, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
