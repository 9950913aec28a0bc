/*
 * Wraps a one-argument block and a fixed WorkSummaryDto into a no-argument call, so the block can
 * be run later with that argument. invoke returns Unit whatever the block itself returns.
 */
package app.workdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoker implements Function0 {
    public final int variant;
    public final WorkSummaryDto arg;
    public final Function1 block;

    public DeferredInvoker(Function1 block, WorkSummaryDto argument, int variant) {
        this.variant = variant;
        this.block = block;
        this.arg = argument;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        // Both cases make the same call, so variant has no effect on what runs.
        switch (this.variant) {
            case 0:
                this.block.invoke(this.arg);
                return Unit.INSTANCE;
            default:
                this.block.invoke(this.arg);
                return Unit.INSTANCE;
        }
    }
}
