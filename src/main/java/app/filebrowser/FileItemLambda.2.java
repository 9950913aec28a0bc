/*
 * Stores every argument of one FileItemKt.FileRow call and repeats that call when invoked with a
 * composer. It forwards the file, navigator, sort listener, ordering flag, filter, both callbacks,
 * timeout, index and enabled flag in their stored order, followed by the composer and the change
 * bits.
 */
package app.filebrowser;

import app.inject.ReaderViewModel;
import app.lang.Unit;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.function.Function1;
import app.function.Function2;
import net.fenriria.app.model.FileObject;

public final class FileItemLambda implements Function2 {
    public final ReaderViewModel navigator;
    public final Function2 onItem;
    public final long timeout;
    public final int index;
    public final FileFilter filter;
    public final FileObject file;
    public final boolean enabled;
    public final boolean ascending;
    public final int flags;
    public final int changed;
    public final Function1 onDone;
    public final FileActionListener sort;

    /**
     * Parameter order matches the FileRow call in invoke; function2 becomes onItem and function1
     * becomes onDone.
     */
    public FileItemLambda(FileObject file, ReaderViewModel navigator, FileActionListener sort, boolean ascending, FileFilter filter, Function2 function2, long j, int index, boolean enabled, Function1 function1, int flags, int changed) {
        this.file = file;
        this.navigator = navigator;
        this.sort = sort;
        this.ascending = ascending;
        this.filter = filter;
        this.onItem = function2;
        this.timeout = j;
        this.index = index;
        this.enabled = enabled;
        this.onDone = function1;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on in the stored flags before updateChangedFlags, so FileRow
        // receives that adjusted value together with the untouched changed bits.
        int iK = ComposerUtils.updateChangedFlags(this.flags | 1);
        FileItemKt.FileRow(this.file, this.navigator, this.sort, this.ascending, this.filter, this.onItem, this.timeout, this.index, this.enabled, this.onDone, composer, iK, this.changed);
        return Unit.INSTANCE;
    }
}
