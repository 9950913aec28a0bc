/*
 * Holds a non-null WorkExternalResourcesDto together with a refreshing flag. The constructor
 * rejects null data, and equality, hash and the Success(...) text all use both fields.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshingSuccessResult implements ResourceResult {
    public final WorkExternalResourcesDto data;
    public final boolean refreshing;

    public RefreshingSuccessResult(WorkExternalResourcesDto data, boolean refreshing) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.refreshing = refreshing;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshingSuccessResult)) {
            return false;
        }
        RefreshingSuccessResult refreshingSuccessResult = (RefreshingSuccessResult) obj;
        if (!Intrinsics.areEqual(this.data, refreshingSuccessResult.data)) {
            return false;
        }
        return this.refreshing == refreshingSuccessResult.refreshing;
    }

    public final int hashCode() {
        // The hash is the data hash times 31 plus the Boolean hash. For example, a data hash of 10
        // with refreshing true gives 310 plus 1231, which is 1541.
        return Boolean.hashCode(this.refreshing) + (this.data.hashCode() * 31);
    }

    public final String toString() {
        return "Success(data=" + this.data + ", refreshing=" + this.refreshing + ")";
    }
}
