/*
 * Holds the reply to a URL resolve: a work id and a normalized URL, both mapped by Gson under
 * fixed JSON names, plus a source string. The no-argument constructor starts with an empty id and
 * source and a null URL. Equality and hashing cover those three values, and the text form adds a
 * preview entry of its own.
 */
package app.work;

import com.google.gson.annotations.SerializedName;

public final class WorkResolveUrlResponseDto {

    @SerializedName("workId")
    private final String workId;

    public final String source;

    @SerializedName("normalizedUrl")
    private final String normalizedUrl;

    public WorkResolveUrlResponseDto() {
        this.workId = "";
        this.source = "";
        this.normalizedUrl = null;
    }

    public String getWorkId() {
        return this.workId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WorkResolveUrlResponseDto)) {
                return false;
            }
            WorkResolveUrlResponseDto workResolveUrlResponseDto = (WorkResolveUrlResponseDto) other;
            // workId and normalizedUrl go through the null-safe Intrinsics.areEqual, but source
            // uses equals, so this object's source must not be null.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workId, workResolveUrlResponseDto.workId) || !this.source.equals(workResolveUrlResponseDto.source) || !kotlin.jvm.internal.Intrinsics.areEqual(this.normalizedUrl, workResolveUrlResponseDto.normalizedUrl)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int result = ((this.workId.hashCode() * 31) + this.source.hashCode()) * 31;
        // Of the three values only normalizedUrl is null-checked before hashing; workId and source
        // are dereferenced directly.
        int hash = this.normalizedUrl == null ? 0 : this.normalizedUrl.hashCode();
        // The preview is always null and contributes 0.
        return (result + hash) * 31;
    }

    public String toString() {
        String workId = this.workId;
        String source = this.source;
        String normalizedUrl = this.normalizedUrl;
        StringBuilder sb = new StringBuilder("WorkResolveUrlResponseDto(workId=");
        sb.append(workId);
        sb.append(", source=");
        sb.append(source);
        sb.append(", normalizedUrl=");
        sb.append(normalizedUrl);
        // The text ends with a fixed preview=null entry that comes from no field.
        sb.append(", preview=null)");
        return sb.toString();
    }
}
