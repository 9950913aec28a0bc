/*
 * Composable callback that draws FileItemKt.FallbackIcon with the file, selection flag and cloud
 * flag captured at construction. invoke ignores its second argument and sets bit 0 on the stored
 * changed value before updateChangedFlags, so a stored 6 is passed as 7.
 */
package app.filebrowser;

import app.function.Function2;
import app.runtime.Composer;
import app.runtime.ComposerUtils;
import net.fenriria.app.model.FileObject;
import ui.Unit;

public final class FileActionLambda implements Function2 {
    
    public final FileObject fileObject;

    public final boolean isSelected;

    public final boolean isCloud;

    public final int changed;

    public FileActionLambda(FileObject fileObject, boolean isSelected, boolean isCloud, int changed) {
        this.fileObject = fileObject;
        this.isSelected = isSelected;
        this.isCloud = isCloud;
        this.changed = changed;
    }

    @Override // app.function.Function2
    public final Object invoke(Object composer, Object obj2) {
        Composer composer2 = (Composer) composer;
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        FileItemKt.FallbackIcon(this.fileObject, this.isSelected, this.isCloud, composer2, i);
        return Unit.INSTANCE;
    }
}
