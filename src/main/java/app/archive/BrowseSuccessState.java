/*
 * Holds a successful browse result: the home directory URI, the listed files and a content
 * version. Equality and hashing both use all three fields.
 */
package app.archive;

import android.net.Uri;

import app.ui.ComposerHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BrowseSuccessState extends BrowseState {
    public final long contentVersion;
    public final ArrayList fileList;
    public final Uri homeDirectory;

    public BrowseSuccessState(Uri uri, ArrayList arrayList, long contentVersion) {
        // homeDirectory is required; fileList is not checked here.
        Intrinsics.checkNotNullParameter(uri, "homeDirectory");
        this.homeDirectory = uri;
        this.fileList = arrayList;
        this.contentVersion = contentVersion;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseSuccessState)) {
            return false;
        }
        BrowseSuccessState browseSuccessState = (BrowseSuccessState) obj;
        // Two states with the same directory and files but different versions are unequal, so a
        // version change alone counts as a new state.
        return Intrinsics.areEqual(this.homeDirectory, browseSuccessState.homeDirectory) && this.fileList.equals(browseSuccessState.fileList) && this.contentVersion == browseSuccessState.contentVersion;
    }

    @Override
    public int hashCode() {
        // Computes (homeDirectory hash × 31 + fileList hash) × 31 + version hash; for hashes 1 and
        // 2 with version 3 this gives (31 + 2) × 31 + 3 = 1026.
        return Long.hashCode(this.contentVersion) + ((this.fileList.hashCode() + (this.homeDirectory.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Success(homeDirectory=");
        sb.append(this.homeDirectory);
        sb.append(", fileList=");
        sb.append(this.fileList);
        sb.append(", contentVersion=");
        return ComposerHelper.appendAndClose(this.contentVersion, ")", sb);
    }
}
