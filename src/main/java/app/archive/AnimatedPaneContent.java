/*
 * Adapts ActionIcon.draw to a two-argument composable call, passing the stored size, enabled flag
 * and both actions along with the composer.
 */
package app.archive;

import app.function.Function0;
import app.function.Function2;
import k1.Composer;
import k1.ComposerUtils;
import ui.Unit;

public final class AnimatedPaneContent implements Function2 {
    public final float size;
    public final boolean enabled;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public AnimatedPaneContent(float f, boolean z, Function0 function0, Function0 function02, int i) {
        this.size = f;
        this.enabled = z;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = ComposerUtils.updateChangedFlags(1);
        ActionIcon.draw(this.size, this.enabled, this.firstAction, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
