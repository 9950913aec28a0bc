/*
 * Carries the single URL of a resolve request as an immutable value; equality, hash code and text
 * form use only that URL.
 */
package app.work;

public final class WorkResolveUrlRequestDto {

    public final String url;

    public WorkResolveUrlRequestDto(String url) {
        // A null url throws here, so hashCode can call url.hashCode() without a null check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkResolveUrlRequestDto)) {
            return false;
        }
        WorkResolveUrlRequestDto workResolveUrlRequestDto = (WorkResolveUrlRequestDto) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, workResolveUrlRequestDto.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return new StringBuilder("WorkResolveUrlRequestDto(url=").append(this.url).append(")").toString();
    }
}
