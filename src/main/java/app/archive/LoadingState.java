/*
 * Browse state for loading the given home directory URI. Equality, hash and text depend only on
 * that URI, so two loads of the same directory compare equal.
 */
package app.archive;

import android.net.Uri;

public final class LoadingState extends BrowseState {
    public final Uri homeDirectory;

    public LoadingState(Uri homeDirectory) {
        // The check runs before the field is set, so the homeDirectory argument is validated under
        // that parameter name first.
        jj.l_2.e(homeDirectory, "homeDirectory");
        this.homeDirectory = homeDirectory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) other;
        return jj.l_2.a(this.homeDirectory, loadingState.homeDirectory);
    }

    @Override
    public final int hashCode() {
        return this.homeDirectory.hashCode();
    }

    @Override
    public final java.lang.String toString() {
        // Prints as Loading(homeDirectory=…) with the URI's own string form.
        return "Loading(homeDirectory=" + this.homeDirectory + ')';
    }
}
