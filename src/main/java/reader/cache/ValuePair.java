/*
 * Pairs the primary and secondary status for one key; either side is null when that series lacks
 * the key.
 */
package reader.cache;

import jg.TransferStatus;

public final class ValuePair {
    public final TransferStatus first;
    public final TransferStatus second;

    public ValuePair(TransferStatus first, TransferStatus second) {
        this.first = first;
        this.second = second;
    }
}
