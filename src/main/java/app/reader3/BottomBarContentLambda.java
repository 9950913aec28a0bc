/*
 * Captures the inputs of ReaderSettingsKt.BottomBar and makes that call each time it is invoked
 * with a Composer. The booleans are fixed when the instance is built. visibleState,
 * selectedActions and actions are held by reference, so changes made to those objects elsewhere
 * reach BottomBar on the next invoke.
 */
package app.reader3;

import java.util.ArrayList;
import java.util.Set;

import androidx.compose.runtime.Composer;

import app.home2.AppHomeState;
import app.backdrop.BackdropState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomBarContentLambda implements Function2 {
   public final AppHomeState homeState;
   public final k1.y0_2 visibleState;
   public final BackdropState backdrop;
   public final Set selectedActions;
   /**
    * visible, enhanceEnabled and translated are plain final booleans, so a different value for any
    * of them needs a new instance.
    */
   public final boolean visible;
   public final boolean enhanceEnabled;
   public final boolean translated;
   public final ArrayList actions;
   public final Function1 onActionClick;

   public BottomBarContentLambda(AppHomeState homeState, k1.y0_2 visibleState, BackdropState backdrop, Set selectedActions, boolean visible, boolean enhanceEnabled, boolean translated, ArrayList actions, Function1 onActionClick, int flags) {
      this.homeState = homeState;
      this.visibleState = visibleState;
      this.backdrop = backdrop;
      this.selectedActions = selectedActions;
      this.visible = visible;
      this.enhanceEnabled = enhanceEnabled;
      this.translated = translated;
      this.actions = actions;
      this.onActionClick = onActionClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // The flag value passed on is k1.q.K of the fixed constant 49, so it is the same on every
      // invoke.
      int changedFlags = k1.q.K(49);
      ReaderSettingsKt.BottomBar(homeState, visibleState, backdrop, selectedActions, visible, enhanceEnabled, translated, actions, this.onActionClick, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
