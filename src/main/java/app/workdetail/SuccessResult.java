/*
 * Wraps the AuthorWorksListDto of a successful author-works load as an AuthorWorksState. Null data
 * is rejected at construction, and equals, hashCode and the Success(data=...) text depend on data
 * alone.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult implements AuthorWorksState {
    public final AuthorWorksListDto data;

    public SuccessResult(AuthorWorksListDto data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        if (!Intrinsics.areEqual(this.data, successResult.data)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
