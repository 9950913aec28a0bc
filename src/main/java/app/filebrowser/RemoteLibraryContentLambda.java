/*
 * Restart lambda for FileItemKt.FileImageItem: it stores the item's modifier, file, three flags,
 * width and both masks. Each invoke re-calls FileImageItem with them and the composer given as the
 * first argument, then returns ui.q.a.
 */
package app.filebrowser;

import net.fenriria.app.model.FileObject;

public final class RemoteLibraryContentLambda implements ij.e_2 {
    public final a2.p_2 itemModifier;
    public final FileObject selectedFile;
    public final boolean isSelected;
    public final boolean isFocused;
    public final boolean isExpanded;
    public final float itemWidth;
    public final int changed;
    public final int defaultMask;

    public RemoteLibraryContentLambda(a2.p_2 modifier, FileObject fileObject, boolean isSelected, boolean isFocused, boolean isExpanded, float itemWidth, int changed, int defaultMask) {
        this.itemModifier = modifier;
        this.selectedFile = fileObject;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.isExpanded = isExpanded;
        this.itemWidth = itemWidth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        // Bit 0 is forced on in the stored changed mask before k1.q.K; the second argument is
        // ignored and defaultMask is passed unchanged.
        int iK = k1.q.K(this.changed | 1);
        FileItemKt.FileImageItem(this.itemModifier, this.selectedFile, this.isSelected, this.isFocused, this.isExpanded, this.itemWidth, composer, iK, this.defaultMask);
        return ui.q.a;
    }
}
