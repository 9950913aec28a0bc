/*
 * Packages one call to FileListKt.FileItem. The sixteen arguments are captured at construction and
 * passed on unchanged, together with the composer, each time invoke runs; invoke then returns the
 * unit value.
 */
package app.archive;

import app.cover2.CoverTarget;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import net.fenriria.app.model.FileObject;

public final class FileListScreen implements ij.e_2 {
    public final FileObject file;
    public final ReaderViewModel listState;
    public final ij.a_2 onOpen;
    public final boolean showDivider;
    public final boolean enabled;
    public final ij.a_2 onLongPress;
    public final AppHomeState dataSource;
    public final StorageViewModel fileActions;
    public final y1.o_2 theme;
    public final ij.c_2 itemContent;
    public final ij.c_2 headerContent;
    public final ij.c_2 footerContent;
    public final CoverTarget hostAction;
    public final String path;
    public final String title;
    public final long timestamp;

    /**
     * The fields mirror FileItem's parameter order, so adding a parameter means changing the
     * constructor, the fields and the forwarding call together.
     */
    public FileListScreen(FileObject file, ReaderViewModel listState, ij.a_2 onOpen, boolean showDivider, boolean enabled, ij.a_2 onLongPress, AppHomeState dataSource, StorageViewModel fileActions, y1.o_2 theme, ij.c_2 itemContent, ij.c_2 headerContent, ij.c_2 footerContent, CoverTarget hostAction, String path, String title, long timestamp, int i) {
        this.file = file;
        this.listState = listState;
        this.onOpen = onOpen;
        this.showDivider = showDivider;
        this.enabled = enabled;
        this.onLongPress = onLongPress;
        this.dataSource = dataSource;
        this.fileActions = fileActions;
        this.theme = theme;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.hostAction = hostAction;
        this.path = path;
        this.title = title;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        // The flag word for FileItem comes from k1.q.K applied to a fixed constant, not from the
        // obj2 argument.
        int changedFlags = k1.q.K(100663297);
        FileListKt.FileItem(this.file, this.listState, this.onOpen, this.showDivider, this.enabled, this.onLongPress, this.dataSource, this.fileActions, this.theme, this.itemContent, this.headerContent, this.footerContent, this.hostAction, this.path, this.title, this.timestamp, composer, changedFlags);
        return ui.q.a;
    }
}
