/*
 * Gson-mapped description of one external resource link, which may hold nested child links of the
 * same type. Equality and hashing cover all seven fields. Only linkKind and sourcePageUrl carry
 * @SerializedName and are private; the other fields are public. The no-argument constructor yields
 * an empty category, title and url, a null provider and sourcePageUrl, linkKind "item" and an
 * empty children list.
 */
package app.workdetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import com.google.gson.annotations.SerializedName;
import hashing.HashCombiner;
import logging.LogFormatter;

import java.util.List;

public final class WorkExternalResourceLinkDto {
    public final String category;

    /**
     * Recursive: each child is itself a link and may have children of its own. equals, hashCode
     * and toString reach them through the list's own methods.
     */
    public final List<WorkExternalResourceLinkDto> children;

    @SerializedName("linkKind")
    private final String linkKind;

    public final String provider;

    @SerializedName("sourcePageUrl")
    private final String sourcePageUrl;
    public final String title;
    public final String url;

    public WorkExternalResourceLinkDto() {
        // Default-argument masks with every default applied.
        String title;
        // Each mask test uses 0x7f, which has bits 1, 2 and 4 set. As a result, category, title
        // and url all become the empty string.
        if ((0x7f & 2) != 0) {
            title = "";
        } else {
            title = null;
        }
        Intrinsics.checkNotNullParameter(title, "title");
        String url = (0x7f & 4) == 0 ? null : "";
        this.category = (0x7f & 1) != 0 ? "" : null;
        this.title = title;
        this.url = url;
        this.provider = null;
        this.linkKind = "item";
        this.sourcePageUrl = null;
        this.children = EmptyList.INSTANCE;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkExternalResourceLinkDto)) {
            return false;
        }
        WorkExternalResourceLinkDto workExternalResourceLinkDto = (WorkExternalResourceLinkDto) other;
        if (!Intrinsics.areEqual(this.category, workExternalResourceLinkDto.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, workExternalResourceLinkDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, workExternalResourceLinkDto.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, workExternalResourceLinkDto.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkKind, workExternalResourceLinkDto.linkKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourcePageUrl, workExternalResourceLinkDto.sourcePageUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.children, workExternalResourceLinkDto.children);
    }

    public final int hashCode() {
        // category, title and url are combined first through HashCombiner.hashWithString with
        // multiplier 31. Next come provider (0 when null), linkKind through hashWithString, and
        // sourcePageUrl (0 when null). The children list's hash is added last.
        int hash = HashCombiner.hashWithString(HashCombiner.hashWithString(this.category.hashCode() * 31, 31, this.title), 31, this.url);
        String provider = this.provider;
        int hashWithKind = HashCombiner.hashWithString((hash + (provider == null ? 0 : provider.hashCode())) * 31, 31, this.linkKind);
        String sourcePageUrl = this.sourcePageUrl;
        return this.children.hashCode() + ((hashWithKind + (sourcePageUrl != null ? sourcePageUrl.hashCode() : 0)) * 31);
    }

    /**
     * Prints every field under its own label, in the same order as equals. children is printed
     * with the list's toString, which descends into nested links.
     */
    public final String toString() {
        String linkKind = this.linkKind;
        String sourcePageUrl = this.sourcePageUrl;
        StringBuilder builder = LogFormatter.startBuilder("WorkExternalResourceLinkDto(category=", this.category, ", title=", this.title, ", url=");
        LogFormatter.appendTwo(builder, this.url, ", provider=", this.provider, ", linkKind=");
        LogFormatter.appendTwo(builder, linkKind, ", sourcePageUrl=", sourcePageUrl, ", children=");
        builder.append(this.children);
        builder.append(")");
        return builder.toString();
    }
}
