/*
 * Gson-mapped record for one volume of a work. It holds a non-null title, and the id, volume
 * number, titleCn, cover URL and release date may each be null. It offers a copy with a replaced
 * cover URL and value-based equality and hashing.
 */
package app.workdetail;

import strings.StringBuilders;
import com.google.gson.annotations.SerializedName;
import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class WorkVolumeDto {
    public final String id;
    @SerializedName("volumeNo")
    private final Integer volumeNo;
    public final String title;
    @SerializedName("titleCn")
    private final String titleCn;
    @SerializedName("coverUrl")
    private final String coverUrl;
    @SerializedName("releaseDate")
    private final String releaseDate;

    public WorkVolumeDto() {
        // Mask 63 sets every default bit, so the result has id and volumeNo null, title "" and the
        // remaining fields null.
        this(null, null, null, null, null, 63);
    }

    /**
     * Copies every field from source except coverUrl, which takes the new value, null included.
     * The source is left unchanged.
     */
    public static WorkVolumeDto withCoverUrl(WorkVolumeDto source, String coverUrl) {
        String id = source.id;
        Integer volumeNo = source.volumeNo;
        String title = source.title;
        String titleCn = source.titleCn;
        String releaseDate = source.releaseDate;
        Intrinsics.checkNotNullParameter(title, "title");
        // Goes through the main constructor, so the non-null title check applies to the copy as
        // well.
        return new WorkVolumeDto(id, volumeNo, title, titleCn, coverUrl, releaseDate);
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final String getReleaseDate() {
        return releaseDate;
    }

    public final String getTitleCn() {
        return titleCn;
    }

    public final Integer getVolumeNo() {
        return volumeNo;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkVolumeDto)) {
            return false;
        }
        WorkVolumeDto other = (WorkVolumeDto) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(volumeNo, other.volumeNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleCn, other.titleCn)) {
            return false;
        }
        if (!Intrinsics.areEqual(coverUrl, other.coverUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(releaseDate, other.releaseDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String id = this.id;
        // Unlike WorkSummaryDto, id may be null here and then contributes 0. The volume number is
        // hashed next, then title is folded in through mixHash.
        int i = (id == null ? 0 : id.hashCode()) * 31;
        Integer volumeNo = this.volumeNo;
        int result = FormatKt.mixHash((i + (volumeNo == null ? 0 : volumeNo.hashCode())) * 31, 31, title);
        String titleCn = this.titleCn;
        int i1 = (result + (titleCn == null ? 0 : titleCn.hashCode())) * 31;
        String coverUrl = this.coverUrl;
        int i2 = (i1 + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
        String releaseDate = this.releaseDate;
        return i2 + (releaseDate != null ? releaseDate.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer volumeNo = this.volumeNo;
        String titleCn = this.titleCn;
        String coverUrl = this.coverUrl;
        String releaseDate = this.releaseDate;
        StringBuilder builder = new StringBuilder("WorkVolumeDto(id=");
        builder.append(id);
        builder.append(", volumeNo=");
        builder.append(volumeNo);
        builder.append(", title=");
        LogFormatter.appendAll(builder, title, ", titleCn=", titleCn, ", coverUrl=");
        // The cover URL, the release date and the closing parenthesis are appended last, and the
        // finished string is returned.
        return StringBuilders.appendAndBuild(builder, coverUrl, ", releaseDate=", releaseDate, ")");
    }

    public WorkVolumeDto(String id, Integer volumeNo, String title, String titleCn, String coverUrl, String releaseDate) {
        // title is the only argument that must be non-null. A null title throws before any field
        // is set.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.volumeNo = volumeNo;
        this.title = title;
        this.titleCn = titleCn;
        this.coverUrl = coverUrl;
        this.releaseDate = releaseDate;
    }

    // Bits of mask mark arguments that take their default value
    public WorkVolumeDto(String id, Integer volumeNo, String title, String titleCn, String coverUrl, int mask) {
        // Example: mask 4 keeps id, volumeNo, titleCn and coverUrl, replaces title with "", and
        // sets releaseDate to null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : volumeNo, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? null : titleCn,
                (mask & 0x10) != 0 ? null : coverUrl, null);
    }
}
