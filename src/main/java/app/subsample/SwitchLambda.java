/*
 * Packs three different composable calls into one two-argument function type. Each constructor
 * records a kind (0, 1 or 2) and stores its two objects in first and second, plus one boolean and
 * the flags. invoke switches on kind, casts the objects back to the types that constructor took,
 * and forwards them with the Composer.
 */
package app.subsample;

import a2.p_2;
import androidx.compose.runtime.Composer;
import app.bookmark2.CommonUtils;
import app.widget.UiHelpers;
import app.function.c_2;
import k1.q;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import w3.j;
import z0.q0_2;

public final class SwitchLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * first and second are untyped, so their runtime types depend on kind; if kind does not match
     * the stored objects, the casts in invoke fail.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final int flags;

    public SwitchLambda(PageSource state, boolean isError, c_2 callback, int flags) {
        this.kind = 0;
        this.first = state;
        this.enabled = isError;
        this.second = callback;
        this.flags = flags;
    }

    public SwitchLambda(p_2 navigator, ij.a_2 syncAction, boolean accent, int flags) {
        this.kind = 1;
        this.first = navigator;
        this.second = syncAction;
        this.enabled = accent;
        this.flags = flags;
    }

    public SwitchLambda(boolean highlight, j palette, q0_2 drawable, int flags) {
        this.kind = 2;
        this.enabled = highlight;
        this.first = palette;
        this.second = drawable;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c;
        switch (this.kind) {
            case 0: {
                PageSource state = (PageSource) this.first;
                c_2 callback = (c_2) this.second;
                c = (Composer) composer;
                ((Integer) changed).intValue();
                // Each branch passes the flags with the low bit set through q.K before making its
                // call.
                int bits = q.K(this.flags | 1);
                UiHelpers.showContent(state, this.enabled, callback, c, bits);
                break;
            }
            case 1: {
                p_2 navigator = (p_2) this.first;
                ij.a_2 syncAction = (ij.a_2) this.second;
                c = (Composer) composer;
                ((Integer) changed).getClass();
                // In this branch the converted flags come first and enabled comes last, unlike the
                // other two branches.
                gc.a_2.c(q.K(this.flags | 1), navigator, syncAction, c, this.enabled);
                break;
            }
            // The default branch covers kind 2, the only other value a constructor sets.
            default: {
                j palette = (j) this.first;
                q0_2 drawable = (q0_2) this.second;
                c = (Composer) composer;
                ((Integer) changed).getClass();
                int bits = q.K(this.flags | 1);
                CommonUtils.outlinedScheduleIcon(this.enabled, palette, drawable, c, bits);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
