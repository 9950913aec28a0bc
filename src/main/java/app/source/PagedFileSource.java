/*
 * Read-only FileSource over a fixed list of in-memory pages. Listing children or entries returns
 * those pages sorted, and descriptors are opened through the Context's ContentResolver. Every
 * other operation is a no-op that returns null, false or an empty list. The FileObject passed to
 * the listing calls is only null-checked and never used to choose what is listed.
 */
package app.source;

import android.content.Context;
import android.net.Uri;

import app.dispatch.DispatchFunction;
import app.filebrowser.ButtonComparator;
import checks.NullChecks;
import collections.EmptyItems;
import collections.ListUtils;
import net.fenriria.app.model.FileObject;

import java.io.FileNotFoundException;
import java.util.List;

public final class PagedFileSource implements FileSource {
    public final Context context;
    /**
     * Supplies every item that listChildren returns, whatever folder is asked for.
     */
    public final List pages;

    public PagedFileSource(Context context, List pages) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(pages, "pages");
        this.context = context;
        this.pages = pages;
    }

    @Override
    public final String rename(FileObject fileObject, String newName) {
        return null;
    }

    @Override
    public final List listRoots() {
        return EmptyItems.INSTANCE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final FileObject fromUri(Uri uri) {
        return null;
    }

    @Override
    public final void reload() {
    }

    @Override
    public final boolean exists(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        return false;
    }

    @Override
    public final List listChildren(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        // The pages are sorted on each call with a comparator built from these two objects, so the
        // order is recomputed even if the pages list has changed since construction.
        DispatchFunction dispatchFunction = new DispatchFunction(28);
        ButtonComparator comparator = new ButtonComparator(13, dispatchFunction);
        return ListUtils.sortedWith(this.pages, comparator);
    }

    @Override
    public final Object openFileDescriptor(Uri uri) throws FileNotFoundException {
        // Opened in read-only mode "r"; the descriptor is returned as Object to match the
        // interface.
        return this.context.getContentResolver().openFileDescriptor(uri, "r");
    }

    @Override
    public final FileObject createDirectory(FileObject fileObject, String name) {
        NullChecks.checkNotNullParameter(name, "name");
        return null;
    }

    @Override
    public final List listEntries(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        return listChildren(fileObject);
    }

    @Override
    public final FileObject queryFile(FileObject fileObject) {
        NullChecks.checkNotNullParameter(fileObject, "fileObject");
        return null;
    }
}
