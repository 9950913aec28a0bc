/*
 * Holds one parsed EPUB package as an immutable value: title, creator, OPF path, cover href,
 * spine, table of contents and reading mode. Equality covers all seven fields, hashCode folds in
 * the same fields, and toString lists them in one line.
 */
package app.epub;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;
import format.FormatKt;

public final class EpubPackage {
    public final String title;
    public final String creator;
    public final String opfPath;
    public final ArrayList spine;
    public final BookType readingMode;
    public final Object toc;
    public final String coverHref;

    /**
     * Only opfPath is checked, so a null opfPath throws before any field is set, while the other
     * arguments may be null. Note that coverHref comes before spine here, unlike the field order.
     */
    public EpubPackage(String title, String creator, String opfPath, String coverHref, ArrayList spine, List toc, BookType readingMode) {
        Intrinsics.checkNotNullParameter(opfPath, "opfPath");
        this.title = title;
        this.creator = creator;
        this.opfPath = opfPath;
        this.coverHref = coverHref;
        this.spine = spine;
        this.toc = toc;
        this.readingMode = readingMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpubPackage)) {
            return false;
        }
        EpubPackage epubPackage = (EpubPackage) obj;
        // readingMode is compared with ==, by reference, while the other fields use
        // Intrinsics.areEqual, which accepts null on either side.
        return Intrinsics.areEqual(this.title, epubPackage.title) && Intrinsics.areEqual(this.creator, epubPackage.creator) && Intrinsics.areEqual(this.opfPath, epubPackage.opfPath) && Intrinsics.areEqual(this.coverHref, epubPackage.coverHref) && Intrinsics.areEqual(this.spine, epubPackage.spine) && Intrinsics.areEqual(this.toc, epubPackage.toc) && this.readingMode == epubPackage.readingMode;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String creator = this.creator;
        int combine = FormatKt.combine((hashCode + (creator == null ? 0 : creator.hashCode())) * 31, 31, this.opfPath);
        String coverHref = this.coverHref;
        // A null field adds 0. Fields are folded in the order equals checks them (title, creator,
        // opfPath through FormatKt.combine, coverHref, spine, toc, readingMode), with a factor of
        // 31 between steps.
        return ((this.toc == null ? 0 : this.toc.hashCode()) + (((this.spine == null ? 0 : this.spine.hashCode()) + ((combine + (coverHref != null ? coverHref.hashCode() : 0)) * 31)) * 31)) * 31 + (this.readingMode == null ? 0 : this.readingMode.hashCode());
    }

    @Override
    public final String toString() {
        // The text lists fields in the same order as hashCode, and a null field prints as "null".
        StringBuilder builder = LogFormatter.concat("EpubPackage(title=", this.title, ", creator=", this.creator, ", opfPath=");
        LogFormatter.appendAll(builder, this.opfPath, ", coverHref=", this.coverHref, ", spine=");
        builder.append(this.spine);
        builder.append(", toc=");
        builder.append(this.toc);
        builder.append(", readingMode=");
        builder.append(this.readingMode);
        builder.append(")");
        return builder.toString();
    }
}
