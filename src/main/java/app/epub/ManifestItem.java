/*
 * Holds one manifest entry, with its id, href, media type and property set, as an immutable value.
 * Equality, hashing and toString all cover all four fields.
 */
package app.epub;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;
import format.FormatKt;

public final class ManifestItem {
    public final String href;
    public final String id;
    public final String mediaType;
    public final Set properties;

    /**
     * Only href is null-checked, so a null href throws here, while id, mediaType and properties
     * may be null.
     */
    public ManifestItem(String id, String href, String mediaType, Set properties) {
        Intrinsics.checkNotNullParameter(href, "href");
        this.id = id;
        this.href = href;
        this.mediaType = mediaType;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestItem)) {
            return false;
        }
        ManifestItem manifestItem = (ManifestItem) obj;
        if (Intrinsics.areEqual(this.id, manifestItem.id) && Intrinsics.areEqual(this.href, manifestItem.href) && Intrinsics.areEqual(this.mediaType, manifestItem.mediaType) && Intrinsics.areEqual(this.properties, manifestItem.properties)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode yields 0 for a null id or properties. id, href and mediaType are
        // chained through FormatKt.combine, and properties is added last without a further factor
        // of 31.
        return FormatKt.combine(FormatKt.combine(java.util.Objects.hashCode(this.id) * 31, 31, this.href), 31, this.mediaType) + java.util.Objects.hashCode(this.properties);
    }

    @Override
    public final String toString() {
        // Builds the text as "ManifestItem(id=..., href=..., mediaType=..., properties=...)".
        StringBuilder builder = LogFormatter.concat("ManifestItem(id=", this.id, ", href=", this.href, ", mediaType=");
        builder.append(this.mediaType);
        builder.append(", properties=");
        builder.append(this.properties);
        builder.append(")");
        return builder.toString();
    }
}
