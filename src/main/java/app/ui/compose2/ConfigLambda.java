/*
 * Recomposition callback that calls ComposeScreens.GradientBackground again with the captured size
 * and tint. It passes the stored flags with bit 1 set, after running them through
 * ComposerUtils.updateChangedFlags.
 */
package app.ui.compose2;

import app.function.Function2;
import runtime.Composer;
import runtime.ComposerUtils;
import ui.Unit;

public final class ConfigLambda implements Function2 {
    public final long size;
    public final long tint;
    public final int flags;

    public ConfigLambda(long j10, long j11, int i10) {
        this.size = j10;
        this.tint = j11;
        this.flags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        ComposeScreens.GradientBackground(this.size, this.tint, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
