/*
 * Produces the per-index content of a file list in which each entry can be hidden. It fetches the
 * file at the index and decides visibility from the hidden-name list. It then wraps an
 * AnimatedFileListContent in a keyed composable lambda, which goes to i_2.b together with the
 * visibility flag and the enter and exit animations. Kind 0 accepts a ScreenRouteItem scope and
 * any other kind a ComposeScope. Apart from that, the branches differ only in group keys, lambda
 * keys and the kind given to AnimatedFileListContent.
 */
package app.archive;

import android.content.Context;

import app.reader.ComposeScope;
import h0.ScreenRouteItem;
import app.home2.AppHomeState;
import app.function.Function4;
import k1.Composer;
import k1.ComposerImpl;
import k1.MutableState;
import net.fenriria.app.model.FileObject;
import app.inject.ReaderViewModel;
import u1.ComposableTag;
import uj.CoroutineScope;
import ui.Unit;
import v.EnterAnimation;
import v.ExitAnimation;
import v.Transitions;
import app.state3.AnimationSpecs;
import y1.MutableList;
import app.cover2.CoverTarget;

import java.util.ArrayList;

public final class FileListScaffold implements Function4 {
    /**
     * Kind 0 pairs with AnimatedFileListContent kind 0; any other value uses ComposeScope and
     * content kind 1.
     */
    public final int kind;
    public final ArrayList files;
    /**
     * Visibility is decided by file name, so files that share a name are hidden or shown together.
     */
    public final MutableList hiddenNames;
    public final AppHomeState homeState;
    public final ReaderViewModel viewModel;
    public final StorageViewModel storageViewModel;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final String handlerText;
    public final String handlerExtra;
    public final String actionRoute;
    public final CoverTarget coverTarget;
    public final String itemText;
    public final String itemExtra;
    public final BrowseSuccessState state;
    public final MutableState firstClickState;
    public final MutableState secondClickState;
    public final MutableState thirdClickState;
    public final MutableState setterState;

    public FileListScaffold(ArrayList arrayList, MutableList mutableList, AppHomeState appHomeState, ReaderViewModel readerViewModel, StorageViewModel storageViewModel, CoroutineScope coroutineScope, Context context, String str, String str2, String str3, CoverTarget coverTarget, String str4, String str5, BrowseSuccessState browseSuccessState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.files = arrayList;
        this.hiddenNames = mutableList;
        this.homeState = appHomeState;
        this.viewModel = readerViewModel;
        this.storageViewModel = storageViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.handlerText = str;
        this.handlerExtra = str2;
        this.actionRoute = str3;
        this.coverTarget = coverTarget;
        this.itemText = str4;
        this.itemExtra = str5;
        this.state = browseSuccessState;
        this.firstClickState = mutableState;
        this.secondClickState = mutableState2;
        this.thirdClickState = mutableState3;
        this.setterState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                ScreenRouteItem screenRouteItem = (ScreenRouteItem) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                int dirty;
                // Mask 6 carries the scope's change state and mask 48 the index's; each is filled
                // from the composer only when the caller left it at zero.
                if ((intValue2 & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(screenRouteItem) ? 4 : 2) | intValue2;
                } else {
                    dirty = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
                }
                // shouldRun is false only when 2, 16 and 128 are set and 1 is clear; for example
                // an unchanged scope (2) and index (16) with 128 set give 146.
                boolean shouldRun = (dirty & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
                    FileObject fileObject = (FileObject) this.files.get(intValue);
                    composerImpl.startReplaceGroup(-1585413696);
                    // visible is re-read on every executed run, so adding or removing a name in
                    // hiddenNames changes it on the next run.
                    boolean visible = !this.hiddenNames.contains(fileObject.getName());
                    EnterAnimation enter = Transitions.defaultEnter();
                    ExitAnimation exit = Transitions.exitWith(AnimationSpecs.tween(500, 0, null, 6));
                    // A new content object is built on every executed run and is not remembered;
                    // it carries this entry's file and kind 0.
                    AnimatedFileListContent content = new AnimatedFileListContent(this.homeState, fileObject, this.viewModel, this.storageViewModel, this.hiddenNames, this.coroutineScope, this.context, this.handlerText, this.handlerExtra, this.actionRoute, this.coverTarget, this.itemText, this.itemExtra, this.state, this.firstClickState, this.secondClickState, this.thirdClickState, this.setterState, 0);
                    // The content reaches i_2.b only through the lambda made by
                    // ComposableTag.composableLambda with key -1073552393 and this composer.
                    com.bumptech.glide.i_2.b(visible, null, enter, exit, null, ComposableTag.composableLambda(-1073552393, content, composer), composer, 200064, 18);
                    // Closes the replace group opened before the visibility check; it must match
                    // startReplaceGroup on every executed run.
                    composerImpl.endGroup(false);
                } else {
                    // On a skipped run nothing is read from files, so an out-of-range index goes
                    // unnoticed on this path.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                int dirty2;
                if ((intValue4 & 6) == 0) {
                    dirty2 = (((ComposerImpl) composer2).changed(composeScope) ? 4 : 2) | intValue4;
                } else {
                    dirty2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    dirty2 |= ((ComposerImpl) composer2).changedInt(intValue3) ? 32 : 16;
                }
                boolean shouldRun2 = (dirty2 & 147) != 146;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Runs the same steps as kind 0, with its own group key, its own lambda key and
                // content kind 1.
                if (composerImpl2.shouldExecute(dirty2 & 1, shouldRun2)) {
                    FileObject fileObject2 = (FileObject) this.files.get(intValue3);
                    composerImpl2.startReplaceGroup(-959428040);
                    boolean visible2 = !this.hiddenNames.contains(fileObject2.getName());
                    EnterAnimation enter2 = Transitions.defaultEnter();
                    ExitAnimation exit2 = Transitions.exitWith(AnimationSpecs.tween(500, 0, null, 6));
                    AnimatedFileListContent content2 = new AnimatedFileListContent(this.homeState, fileObject2, this.viewModel, this.storageViewModel, this.hiddenNames, this.coroutineScope, this.context, this.handlerText, this.handlerExtra, this.actionRoute, this.coverTarget, this.itemText, this.itemExtra, this.state, this.firstClickState, this.secondClickState, this.thirdClickState, this.setterState, 1);
                    com.bumptech.glide.i_2.b(visible2, null, enter2, exit2, null, ComposableTag.composableLambda(-955877425, content2, composer2), composer2, 200064, 18);
                    composerImpl2.endGroup(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
