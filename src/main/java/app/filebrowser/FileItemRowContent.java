/*
 * Holds every argument of a FileItemKt.FileThumbnail call in final fields so the call can be
 * replayed as a two-argument function of a composer and a mask. invoke rebuilds that same call
 * from the stored fields on each run.
 */
package app.filebrowser;

import app.inject.LibraryViewModel;
import net.fenriria.app.model.FileObject;

public final class FileItemRowContent implements ij.e_2 {
    public final a2.p_2 state;
    public final FileObject file;
    public final LibraryViewModel viewModel;
    public final boolean selected;
    public final boolean enabled;
    public final boolean showDivider;
    public final float elevation;
    public final int index;
    public final int count;

    public FileItemRowContent(a2.p_2 modifier, FileObject fileObject, LibraryViewModel viewModel, boolean selected, boolean enabled, boolean showDivider, float elevation, int index, int count) {
        this.state = modifier;
        this.file = fileObject;
        this.viewModel = viewModel;
        this.selected = selected;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.elevation = elevation;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k1.k composer = (k1.k) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming mask is only unboxed and then dropped. The value passed on is the index
        // field with its low bit forced to 1, run through k1.q.K, and count goes as the trailing
        // argument.
        int changedFlags = k1.q.K(this.index | 1);
        FileItemKt.FileThumbnail(this.state, this.file, this.viewModel, this.selected, this.enabled, this.showDivider, this.elevation, composer, changedFlags, this.count);
        return ui.q.a;
    }
}
