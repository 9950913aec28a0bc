/*
 * Immutable value for one loaded EPUB chapter: book title, chapter position and count, chapter
 * title, content blocks, table of contents and font size in sp. equals, hashCode and toString all
 * cover the same seven fields in the same order.
 */
package app.reader2;

import java.util.List;

public final class EpubNovelUiState {
    public final List blocks;
    public final String chapterTitle;
    public final int chapterCount;
    public final int chapterIndex;
    public final float fontSp;
    public final List toc;
    public final String title;

    /**
     * Only title and chapterTitle are checked against null; blocks and toc may be null, and equals
     * compares them with Intrinsics.areEqual, which accepts null.
     */
    public EpubNovelUiState(String title, int chapterIndex, int chapterCount, String chapterTitle, List blocks, List toc, float fontSp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chapterTitle, "chapterTitle");
        this.title = title;
        this.chapterIndex = chapterIndex;
        this.chapterCount = chapterCount;
        this.chapterTitle = chapterTitle;
        this.blocks = blocks;
        this.toc = toc;
        this.fontSp = fontSp;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order and the first mismatch yields false; the
        // integers use != and the objects Intrinsics.areEqual.
        boolean result;
        if (this != obj) {
            if (!(obj instanceof EpubNovelUiState)) {
                result = false;
            } else {
                EpubNovelUiState state = (EpubNovelUiState) obj;
                result = false;
                if (kotlin.jvm.internal.Intrinsics.areEqual(title, state.title)) {
                    if (chapterIndex != state.chapterIndex) {
                        result = false;
                    } else if (chapterCount != state.chapterCount) {
                        result = false;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(chapterTitle, state.chapterTitle)) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(blocks, state.blocks)) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(toc, state.toc)) {
                                // Float.compare treats NaN as equal to NaN and 0.0f as different
                                // from -0.0f, unlike ==. This keeps equals consistent with
                                // Float.hashCode below.
                                return Float.compare(fontSp, state.fontSp) == 0;
                            }
                        }
                    }
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeds with title's hash times 31, then folds the other fields in the same order as
        // equals; title cannot be null here because the constructor rejects it.
        int result = title.hashCode() * 31;
        result = format.FormatKt.hashInt(chapterIndex, result, 31);
        result = format.FormatKt.hashInt(chapterCount, result, 31);
        result = format.FormatKt.hashString(result, 31, chapterTitle);
        result = format.FormatKt.hashObject(blocks, result, 31);
        result = format.FormatKt.hashObject(toc, result, 31);
        // fontSp is added last without a further multiply by 31.
        return Float.hashCode(fontSp) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EpubNovelUiState(title=");
        builder.append(this.title).append(", chapterIndex=");
        builder.append(this.chapterIndex).append(", chapterCount=");
        builder.append(this.chapterCount).append(", chapterTitle=");
        builder.append(this.chapterTitle).append(", blocks=");
        builder.append(this.blocks).append(", toc=");
        builder.append(this.toc).append(", fontSp=");
        builder.append(this.fontSp).append(")");
        return builder.toString();
    }
}
