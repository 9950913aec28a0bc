/*
 * Wraps one call to UiHelpers.showScaffold as a two-argument function. The constructor captures
 * ten values, and invoke forwards all of them in the same order along with the Composer it
 * receives.
 */
package app.subsample;

import a2.p_2;
import androidx.compose.runtime.Composer;
import app.reader2.EmptyHalfSpec;
import app.widget.UiHelpers;
import app.function.c_2;
import java.util.List;
import k1.q;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final p_2 layout;
    public final List items;
    public final Loader header;
    public final Loader footer;
    public final EmptyHalfSpec renderer;
    public final Theme theme;
    public final RenderStyle actions;
    public final Function2 listener;
    public final c_2 callback;
    public final boolean visible;

    public ScreenLambda(p_2 layout, List items, Loader header, Loader footer,
                        EmptyHalfSpec renderer, Theme theme, RenderStyle actions, Function2 listener,
                        c_2 callback, boolean visible, int defaults) {
        this.layout = layout;
        this.items = items;
        this.header = header;
        this.footer = footer;
        this.renderer = renderer;
        this.theme = theme;
        this.actions = actions;
        this.listener = listener;
        this.callback = callback;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException; the integer's value is not used.
        Composer c = (Composer) composer;
        ((Integer) changed).intValue();
        // The flag bits come from q.K(7) regardless of the changed argument.
        int bits = q.K(7);
        UiHelpers.showScaffold(this.layout, this.items, this.header, this.footer, this.renderer,
                this.theme, this.actions, this.listener, this.callback, this.visible, c, bits);
        // Returns Unit because all the work is done by the composable call.
        return Unit.INSTANCE;
    }
}
