/*
 * Packages one of two actions on a SystemBarsController as a no-argument function, picked by kind.
 * Kind 0 calls either H or r on the controller's holder, first with 1 and then with 2, depending
 * on enabled. Any other kind applies the default bar color with the inverted flag.
 */
package app.reader2;

import app.bars.SystemBarsController;
import app.function.Function0;
import app.graphics.Color2;
import app.lang.Unit;
import app.window.UploaderHolder;
import net.fenriria.app.BiometricActivity;

public final class ReaderToggleAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final SystemBarsController owner;

    public ReaderToggleAction(final SystemBarsController owner, final boolean enabled, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final boolean enabled = this.enabled;
        final SystemBarsController controller = this.owner;
        // Only kind 0 has its own case; every other value applies the bar color.
        switch (kind) {
            default: {
                final int stableFlags = BiometricActivity.stableFlags;
                // Passes !enabled, so enabled true sends false.
                SystemBarsController.applyBarColor(controller, Color2.DEFAULT, !enabled);
                return unit;
            }
            case 0: {
                // The holder is read again before the second call, and each call is skipped when
                // the holder is null, so a missing holder makes this case do nothing.
                final UploaderHolder holder = controller.holder;
                if (!enabled) {
                    if (holder != null) {
                        ((com.bumptech.glide.i_2)holder.impl).H(1);
                    }
                }
                else if (holder != null) {
                    ((com.bumptech.glide.i_2)holder.impl).r(1);
                }
                final UploaderHolder holder2 = controller.holder;
                if (!enabled) {
                    if (holder2 != null) {
                        ((com.bumptech.glide.i_2)holder2.impl).H(2);
                    }
                }
                else if (holder2 != null) {
                    ((com.bumptech.glide.i_2)holder2.impl).r(2);
                }
                return unit;
            }
        }
    }
}
