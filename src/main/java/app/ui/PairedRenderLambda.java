/*
 * Wraps one of two ShapeRenderer drawing calls as a two-argument composable function. Variant 0
 * calls drawVariant and any other value calls draw, both with the stored modifier, size and color.
 * The second invoke argument is not read, and a fixed flag value goes through updateChangedFlags
 * instead. Every call returns Unit.INSTANCE.
 */
package app.ui;

import app.function.Function2;
import app.lang.Unit;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class PairedRenderLambda implements Function2 {
    public final int variant;
    public final ShapeRenderer renderer;
    public final Modifier modifier;
    public final float size;
    public final long color;

    /**
     * The flags argument is not kept, so variant alone chooses the call.
     */
    public PairedRenderLambda(ShapeRenderer renderer, Modifier modifier, float size, long color, int flags, int variant) {
        this.variant = variant;
        this.renderer = renderer;
        this.modifier = modifier;
        this.size = size;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(3073);
                    renderer.drawVariant(this.modifier, size, color, composer, i);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int i = ComposerUtils.updateChangedFlags(3073);
                    renderer.draw(this.modifier, size, color, composer, i);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
