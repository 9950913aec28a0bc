/*
 * Immutable pairing of a display name and a Uri, with equals, hashCode and toString covering both
 * fields.
 */
package app.open;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * A page's display name with its Uri. Only displayName goes through Intrinsics.checkNotNullParameter; uri is stored as
 * passed.
 */
public final class PageSource {
    public final String displayName;
    public final Uri uri;

    public PageSource(String displayName, Uri uri) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PageSource)) return false;
        PageSource pageSource = (PageSource) o;
        if (!Intrinsics.areEqual(this.displayName, pageSource.displayName)) return false;
        // Android's Uri.equals compares the string forms, so two separate Uri objects built from
        // the same text match here.
        return Intrinsics.areEqual(this.uri, pageSource.uri);
    }

    @Override
    public final int hashCode() {
        // Computed as displayName's hash times 31, plus the uri hash. For display name "a" (97)
        // the base is 3007 before the uri hash is added.
        return this.uri.hashCode() + (this.displayName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PageSource(displayName=" + this.displayName + ", uri=" + this.uri + ")";
    }
}
