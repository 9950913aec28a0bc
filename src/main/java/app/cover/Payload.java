/*
 * Top-level JSON document of the zip catalog cache: the archive size and entry count it was built
 * from, a summed image size, and the page list. ZipCatalogDisk writes it and, on reading, rejects
 * it unless fileSize and totalCentralEntries match the live archive.
 */
package app.cover;

import java.util.ArrayList;

import format.FormatKt;
import http.FloatAnimationHelper;

public final class Payload {
    public final long fileSize;
    public final int totalCentralEntries;
    public final long totalImageSize;
    public final ArrayList<PageDto> pages;

    public Payload(long fileSize, int totalCentralEntries, long totalImageSize, ArrayList<PageDto> pages) {
        this.fileSize = fileSize;
        this.totalCentralEntries = totalCentralEntries;
        this.totalImageSize = totalImageSize;
        this.pages = pages;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Payload)) {
            return false;
        }
        Payload payload = (Payload) obj;
        if (this.fileSize != payload.fileSize) {
            return false;
        }
        // Pages are compared with ArrayList.equals, which walks both lists in order using
        // PageDto.equals, so the same pages in a different order make two payloads unequal.
        return this.totalCentralEntries != payload.totalCentralEntries ? false : this.totalImageSize != payload.totalImageSize ? false : this.pages.equals(payload.pages);
    }

    @Override
    public int hashCode() {
        // The leading 1 is the fixed format version
        int hash = FloatAnimationHelper.hashLong(Integer.hashCode(1) * 31, 31, this.fileSize);
        int hash2 = FloatAnimationHelper.hashLong(FormatKt.hashInt(this.totalCentralEntries, hash, 31), 31, this.totalImageSize);
        return this.pages.hashCode() + hash2;
    }

    @Override
    public String toString() {
        // The version shown here is a literal, not a field, so Gson never writes it into the JSON.
        StringBuilder builder = new StringBuilder("Payload(version=1, fileSize=");
        builder.append(this.fileSize);
        builder.append(", totalCentralEntries=");
        builder.append(this.totalCentralEntries);
        FormatKt.appendLong(builder, ", totalImageSize=", this.totalImageSize, ", pages=");
        return builder.append(this.pages).append(")").toString();
    }
}
