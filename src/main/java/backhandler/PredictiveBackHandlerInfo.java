/*
 * Same owner-plus-compositeKey value type as BackHandlerInfo but a distinct class, so the two
 * never compare equal; BackCallbackHandler passes one to its superclass constructor.
 */
package backhandler;

import app.coroutine.t_2;

import jj.Intrinsics;

public final class PredictiveBackHandlerInfo extends t_2 {
    public final Object owner;
    public final long compositeKey;

    public PredictiveBackHandlerInfo(Object obj, long j) {
        this.owner = obj;
        this.compositeKey = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PredictiveBackHandlerInfo other_phbi)) {
            return false;
        }

        if (!Intrinsics.a(owner, other_phbi.owner)) {
            return false;
        }
         
        return (compositeKey == other_phbi.compositeKey);
    }

    @Override
    public final int hashCode() {
        // Throws if owner is null; e.g. owner hash 1 and key 3 give 31 + 3 = 34.
        int i = owner.hashCode() * 31;
        return Long.hashCode(compositeKey) + i;
    }

    @Override
    public final String toString() {
        return "PredictiveBackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }
}
