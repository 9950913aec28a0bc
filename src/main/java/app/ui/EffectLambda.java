/*
 * Wraps a long value and a content lambda as a two-argument composable function. Kinds 0 and 1 run
 * the same body, calling ContentColorProvider.provide after the changed-flag test through U. Every
 * other kind, including the 2 set by the second constructor, calls i1.q.c directly without that
 * test.
 */
package app.ui;

public final class EffectLambda implements ij.e_2 {
    public final int kind;

    public final ij.e_2 content;

    public final long duration;

    /**
     * The trailing byte is not stored; kind comes from the int argument.
     */
    public EffectLambda(long duration, ij.e_2 content, int kind, byte unused_kind) {
        this.kind = kind;
        this.duration = duration;
        this.content = content;
    }

    /**
     * The int argument is ignored, and kind is always 2.
     */
    public EffectLambda(int unusedKind, long duration, ij.e_2 content) {
        this.kind = 2;
        this.duration = duration;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    k1.k composer = (k1.k) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(skipBit, shouldCompose)) {
                        ContentColorProvider.provide(duration, null, this.content, composer, 0, 6);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            case 1:
                {
                    k1.k composer = (k1.k) composerArg;
                    int changed = (Integer) changedArg;
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipBit = changed & 1;
                    k1.h0_2 composerImpl = (k1.h0_2) composer;
                    if (composerImpl.U(skipBit, shouldCompose)) {
                        ContentColorProvider.provide(duration, null, this.content, composer, 0, 6);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    k1.k composer = (k1.k) composerArg;
                    ((Integer) changedArg).intValue();
                    // The flags given to i1.q.c are built by k1.q.K(1).
                    int changed = k1.q.K(1);
                    i1.q.c(duration, this.content, composer, changed);
                    return ui.q.a;
                }
        }
    }
}
