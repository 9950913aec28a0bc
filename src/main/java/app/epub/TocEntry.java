/*
 * Holds one table-of-contents entry: a display label, a target href with an optional fragment, and
 * nested child entries. Entries compare by value across all four fields, so equality extends down
 * through the children.
 */
package app.epub;

import java.util.List;

import format.FormatKt;
import kotlin.jvm.internal.Intrinsics;
import strings.StringBuilders;

public final class TocEntry {
    public final String label;
    public final String href;
    public final String fragment;
    public final List children;

    public TocEntry(String label, String href, String fragment, List children) {
        // href and children must be non-null; label and fragment are not checked and may be null,
        // which hashCode counts as 0.
        Intrinsics.checkNotNullParameter(href, "href");
        Intrinsics.checkNotNullParameter(children, "children");
        this.label = label;
        this.href = href;
        this.fragment = fragment;
        this.children = children;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TocEntry)) {
            return false;
        }
        TocEntry tocEntry = (TocEntry) obj;
        // Intrinsics.areEqual handles the nullable label and fragment, returning true when both
        // are null.
        return Intrinsics.areEqual(this.label, tocEntry.label) && Intrinsics.areEqual(this.href, tocEntry.href) && Intrinsics.areEqual(this.fragment, tocEntry.fragment) && Intrinsics.areEqual(this.children, tocEntry.children);
    }

    @Override
    public final int hashCode() {
        int hashCombine = FormatKt.hashCombine((this.label == null ? 0 : this.label.hashCode()) * 31, 31, this.href);
        return this.children.hashCode() + ((hashCombine + (this.fragment == null ? 0 : this.fragment.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The printed class name is EpubTocEntry, not TocEntry.
        return StringBuilders.of("EpubTocEntry(label=", this.label, ", href=", this.href, ", fragment=")
                .append(this.fragment).append(", children=").append(this.children).append(")").toString();
    }
}
