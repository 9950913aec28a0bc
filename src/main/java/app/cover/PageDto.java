/*
 * Immutable record of one archive page's cached metadata: an index, two name strings, uncompressed
 * and compressed sizes, and a position value. ZipCatalogDisk builds one per ArchivePage when
 * writing the cache and turns each back into an ArchivePage when reading, with Gson mapping the
 * public fields to and from JSON. Equality, hashing and the text form all cover the six fields.
 */
package app.cover;

import format.FormatKt;
import http.FloatAnimationHelper;
import kotlin.jvm.internal.Intrinsics;
import logging.LogFormatter;

public final class PageDto {
    public final int index;
    public final String simpleName;
    public final String fileName;
    public final long size;
    public final long compressedSize;
    public final int indexInArray;

    public PageDto(int index, String simpleName, String fileName, long size, long compressedSize, int indexInArray) {
        this.index = index;
        this.simpleName = simpleName;
        this.fileName = fileName;
        this.size = size;
        this.compressedSize = compressedSize;
        this.indexInArray = indexInArray;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageDto)) {
            return false;
        }
        PageDto pageDto = (PageDto) obj;
        // Fields are compared in declaration order and the first difference returns false. The two
        // strings go through Intrinsics.areEqual, which treats two nulls as equal instead of
        // throwing.
        if (this.index != pageDto.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simpleName, pageDto.simpleName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileName, pageDto.fileName)) {
            return false;
        }
        if (this.size != pageDto.size) {
            return false;
        }
        return this.compressedSize != pageDto.compressedSize ? false : this.indexInArray == pageDto.indexInArray;
    }

    @Override
    public int hashCode() {
        // Folds the first five fields into one value with multiplier 31, in the same order as
        // equals, then adds the indexInArray hash unmultiplied, so objects that are equal under
        // equals always hash alike.
        int hash = FloatAnimationHelper.hashLong(FloatAnimationHelper.hashLong(FormatKt.hashString(FormatKt.hashString(Integer.hashCode(this.index) * 31, 31, this.simpleName), 31, this.fileName), 31, this.size), 31, this.compressedSize);
        return Integer.hashCode(this.indexInArray) + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = LogFormatter.builderWithInt(this.index, "PageDto(index=", ", simpleName=", this.simpleName, ", fileName=");
        builder.append(this.fileName);
        builder.append(", size=");
        builder.append(this.size);
        FormatKt.appendLong(builder, ", compressedSize=", this.compressedSize, ", indexInArray=");
        return LogFormatter.finishWithInt(builder, this.indexInArray, ")");
    }
}
