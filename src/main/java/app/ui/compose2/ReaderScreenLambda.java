/*
 * Function2 that re-runs ComposeScreens.ReaderScreen. It passes the eight values captured at
 * construction, the Composer it is given, flags derived from changed, and defaults unchanged. Both
 * switching_field branches make the identical call.
 */
package app.ui.compose2;

import app.home2.AppHomeState;
import app.function.Function0;
import app.function.Function2;
import k1.Composer;
import ui.Unit;

public final class ReaderScreenLambda implements Function2 {
    public final String title;
    public final AppHomeState homeState;
    public final boolean top;
    public final h2.v_2 color;
    public final y3.o_2 insets;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;
    public final int changed;
    public final int defaults;
    public final int switching_field;

    /**
     * The parameter named navController is an AppHomeState and is stored as homeState. $$changed
     * and ref become changed and defaults, and the last argument selects the branch.
     */
    public ReaderScreenLambda(String str, AppHomeState navController, boolean z, h2.v_2 color, y3.o_2 insets, boolean z2, Function0 function0, Function2 function2, int $$changed, int ref, int i) {
        this.switching_field = i;
        this.title = str;
        this.homeState = navController;
        this.top = z;
        this.color = color;
        this.insets = insets;
        this.enabled = z2;
        this.onClick = function0;
        this.content = function2;
        this.changed = $$changed;
        this.defaults = ref;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changed | 1 sets bit 0 before k1.q.K, so changed 8 gives k1.q.K(9).
                ComposeScreens.ReaderScreen(this.title, this.homeState, this.top, this.color, this.insets, this.enabled, this.onClick, this.content, composer, k1.q.K(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                ComposeScreens.ReaderScreen(this.title, this.homeState, this.top, this.color, this.insets, this.enabled, this.onClick, this.content, composer2, k1.q.K(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
