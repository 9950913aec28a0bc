/*
 * Supplies the content slot of a GlideImage composable. Kind 0 receives an image failure state and
 * any other kind a cover grid item. Both ignore that argument beyond a null check and run the
 * wrapped content with changed value 6, or skip the group when the composer reports nothing to
 * redo.
 */
package app.cover2;

import app.imageload.CoverGridItem;
import app.imageload.ImageFailureState;
import app.insets.GlideImageScope;
import app.function.Function4;
import internal.Intrinsics;
import k1.Composer;
import k1.ComposerImpl;
import u1.ContentLambda;
import ui.Unit;

public final class GlideImageContentBlock implements Function4 {
    public final int kind;
    public final ContentLambda content;

    public GlideImageContentBlock(ContentLambda content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        int kind = this.kind;
        GlideImageScope scope = (GlideImageScope) o;
        switch (kind) {
            case 0:
                {
                    ImageFailureState state = (ImageFailureState) o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$GlideImage");
                    Intrinsics.checkNotNullParameter(state, "it");
                    // Only the bits 0x81 are tested: changed 128 gives 0x80, so this is false and
                    // skipping is allowed, while 129 gives 0x81 and 0 gives 0, both true.
                    boolean parametersChanged = (changed & 0x81) != 128;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(flags, parametersChanged)) {
                        Integer integer = 6;
                        content.invoke(composer, integer);
                    } else {
                        // Skipping keeps the previously composed output for this group instead of
                        // calling content.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 lands here, so the argument must be a CoverGridItem.
                    CoverGridItem item = (CoverGridItem) o1;
                    Composer composer = (Composer) o2;
                    int changed = (Integer) o3;
                    Intrinsics.checkNotNullParameter(scope, "$this$GlideImage");
                    Intrinsics.checkNotNullParameter(item, "it");
                    boolean parametersChanged = (changed & 0x81) != 128;
                    int flags = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(flags, parametersChanged)) {
                        Integer integer = 6;
                        content.invoke(composer, integer);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
