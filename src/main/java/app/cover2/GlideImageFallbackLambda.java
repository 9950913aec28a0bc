/*
 * Recomposition callback that reruns CoverVisualContent with the cover key, folder, view model,
 * modifier, enabled flag and size it captured.
 */
package app.cover2;

import a2.Modifier;
import app.inject.ReaderViewModel;
import app.function.Function2;
import k1.Composer;
import k1.ComposerUtils;
import net.fenriria.app.model.FileObject;
import ui.Unit;

public final class GlideImageFallbackLambda implements Function2 {
    public final CoverKey owner;
    public final FileObject folder;
    public final ReaderViewModel repository;
    public final Modifier params;
    public final boolean enabled;
    public final float size;
    public final int flags;

    public GlideImageFallbackLambda(CoverKey coverKey, FileObject file, ReaderViewModel viewModel,
        Modifier modifier, boolean isGridMode, float gridSpacing, int index) {
        this.owner = coverKey;
        this.folder = file;
        this.repository = viewModel;
        this.params = modifier;
        this.enabled = isGridMode;
        this.size = gridSpacing;
        // Holds the constructor's index argument, used only as the changed flags for the call.
        this.flags = index;
    }

   @Override
   public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // The incoming changed value is ignored; the stored flags with bit 0 set go through
        // updateChangedFlags, so a stored 4 becomes 5 before that call.
        int flagValue = ComposerUtils.updateChangedFlags(flags | 1);
    FolderCoverComposablesKt.CoverVisualContent(owner, folder,
          repository, 
          params, 
          enabled, 
          size, 
          (Composer)composer2,
          flagValue);
      return Unit.INSTANCE;
   }
}
