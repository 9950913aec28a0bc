/*
 * Recomposition callback that calls FolderListingContent again with the arguments it captured, so
 * the composable can restart with the same folder, view model, modifier and callbacks.
 */
package app.cover2;

import a2.Modifier;
import app.inject.ReaderViewModel;
import app.function.Function1;
import app.function.Function2;
import k1.Composer;
import k1.ComposerUtils;
import net.fenriria.app.model.FileObject;
import ui.Unit;

public final class GlideImageContentLambda implements Function2 {
    public final FileObject folder;
    public final ReaderViewModel repository;
    public final Function2 content;
    public final Modifier params;
    public final boolean enabled;
    public final float size;
    public final Function1 callback;
    public final long duration;
    public final int flags;
    /**
     * Holds the constructor's initialContentColor argument; invoke sets its lowest bit and passes
     * it as the first changed-flags value.
     */
    public final int modifier;
    /**
     * Passed through updateChangedFlags as the second flags value, without forcing the lowest bit.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument.
     */
    public final int variant;

    public GlideImageContentLambda(FileObject file, ReaderViewModel viewModel, Function2 content, Modifier modifier,
        boolean isEnabled, float targetSize, Function1 onSuccess, long duration, int flags,
        int initialContentColor, int changed, int defaultFlags) {
        this.folder = file;
        this.repository = viewModel;
        this.content = content;
        this.params = modifier;
        this.enabled = isEnabled;
        this.size = targetSize;
        this.callback = onSuccess;
        this.duration = duration;
        this.flags = flags;
        this.modifier = initialContentColor;
        this.changedFlags = changed;
        this.variant = defaultFlags;
    }

   @Override
   public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Integer)changed).intValue();
        // The changed argument given to invoke is discarded and the captured value with bit 0 set
        // is used instead, so 0 becomes 1 and 6 becomes 7.
        int changedValue = ComposerUtils.updateChangedFlags(modifier | 1);
        int skipValue = ComposerUtils.updateChangedFlags(changedFlags);
      FolderCoverComposablesKt.FolderListingContent(folder, repository,
          content,
          params,
          enabled, 
          size, 
          callback, 
          duration,
          flags, 
          (Composer)composer2,
          changedValue,
          skipValue,
          variant);
      return Unit.INSTANCE;
    }
}
