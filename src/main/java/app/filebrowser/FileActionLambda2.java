/*
 * Captures the arguments of one FileTile call so that it can be made again from stored values:
 * invoke(composer, flags) forwards the stored modifier, file, selection and display flags, the
 * composer and the stored change bits to FileItemKt.FileTile.
 */
package app.filebrowser;

import app.lang.Unit;
import app.modifier.Modifier;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import app.function.Function2;
import net.fenriria.app.model.FileObject;

public final class FileActionLambda2 implements Function2 {
    public final FileObject file;
    public final Modifier modifier;
    public final boolean showDetails;
    public final int flags;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;

    public FileActionLambda2(Modifier modifier, FileObject file, boolean selected, boolean showDetails, boolean enabled, int flags, int changed) {
        this.modifier = modifier;
        this.file = file;
        this.selected = selected;
        this.showDetails = showDetails;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is forced on in the stored flags before ComposerUtils.updateChangedFlags,
        // so the value passed on differs from the one captured.
        int iK = ComposerUtils.updateChangedFlags(this.flags | 1);
        FileItemKt.FileTile(this.modifier, this.file, this.selected, this.showDetails, this.enabled, composer, iK, this.changed);
        return Unit.INSTANCE;
    }
}
