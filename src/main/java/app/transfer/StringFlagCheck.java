/*
 * Function0 that asks a TransferCoordinator whether the transfer with the stored key is paused.
 * Every variant makes the same isPaused call, so the variant value does not change the result.
 */
package app.transfer;

import kotlin.jvm.functions.Function0;
import net.fenriria.app.transfer.TransferCoordinator;

public final class StringFlagCheck implements Function0 {
    public final int variant;
    public final TransferCoordinator store;
    public final String key;


    /**
     * The key must name an item known to the coordinator, since invoke passes it to isPaused
     * without a check.
     */
    public StringFlagCheck(TransferCoordinator store, String key, int variant) {
        this.variant = variant;
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: return this.store.isPaused(key);
            case 1: return this.store.isPaused(key);
            default: return this.store.isPaused(key);
        }
    }
}
