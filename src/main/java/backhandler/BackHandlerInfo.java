/*
 * Immutable key pairing an owner object with a long compositeKey; two instances are equal only
 * when both parts match, owner by Intrinsics.a and key by ==.
 */
package backhandler;

import app.coroutine.t_2;

import jj.Intrinsics;

public final class BackHandlerInfo extends t_2 {
    public final Object owner;
    public final long compositeKey;

    public BackHandlerInfo(Object obj, long j) {
        this.owner = obj;
        this.compositeKey = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackHandlerInfo other_backhandlerinfo)) {
            return false;
        }
        if (!Intrinsics.a(owner, other_backhandlerinfo.owner)) {
            return false;
        }
        return compositeKey == other_backhandlerinfo.compositeKey;
    }

    @Override
    public final int hashCode() {
        // Owner must be non-null here; e.g. owner hash 2 and key 5 give 2*31 + 5 = 67.
        int i = owner.hashCode() * 31;
        return Long.hashCode(compositeKey) + i;
    }

    @Override
    public final String toString() {
        return "BackHandlerInfo(owner=" + owner + ", compositeKey=" + compositeKey + ")";
    }
}
