/*
 * Detail-screen state carrying a loaded WorkDetailDto; its equality, hash and text all come from
 * that one value.
 */
package app.workdetail;

public final class DetailSuccess implements DetailState {
    public final WorkDetailDto detail;

    public DetailSuccess(WorkDetailDto workDetailDto) {
        // Kotlin's parameter check throws at construction if detail is null, which lets hashCode
        // and equals use it without null tests.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDetailDto, "detail");
        this.detail = workDetailDto;
    }

    @Override
    public final int hashCode() {
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(detail=" + this.detail + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailSuccess)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.detail, ((DetailSuccess) obj).detail);
    }

}
