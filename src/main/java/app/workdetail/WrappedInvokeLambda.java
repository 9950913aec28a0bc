/*
 * Captures every argument of one BackdropTopBar call: six no-argument blocks, a modifier, a tag
 * and a body. invoke replays the call with the Composer it is given.
 */
package app.workdetail;

import app.core.Unit;
import app.function.Function0;
import app.function.Function2;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerUtils;

public final class WrappedInvokeLambda implements Function2 {
    public final Function0 block1;
    public final Function0 block2;
    public final Function0 block3;
    public final Function0 block4;
    public final Function0 block5;
    public final Function0 block6;
    public final int flags;
    /**
     * mask is passed to BackdropTopBar untouched. flags, by contrast, gets bit 0 set and goes
     * through updateChangedFlags first, so 4 becomes 5.
     */
    public final int mask;
    public final Modifier options;
    public final String tag;
    public final Function2 body;

    public WrappedInvokeLambda(Function0 block1, Function0 block2, Function0 block3, Function0 block4, Function0 block5, Function0 block6, Modifier modifier, String tag, Function2 block, int flags, int mask) {
        this.block1 = block1;
        this.block2 = block2;
        this.block3 = block3;
        this.block4 = block4;
        this.block5 = block5;
        this.block6 = block6;
        this.options = modifier;
        this.tag = tag;
        this.body = block;
        this.flags = flags;
        this.mask = mask;
    }

    @Override // app.function.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 a Number; the number is unboxed but its value is not used.
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changed = ComposerUtils.updateChangedFlags(this.flags | 1);
        WorkDetailContent2.BackdropTopBar(this.block1, this.block2, this.block3, this.block4, this.block5, this.block6, this.options, this.tag, this.body, composer, changed, this.mask);
        return Unit.INSTANCE;
    }
}
