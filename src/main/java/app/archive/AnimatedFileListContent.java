/*
 * Supplies the body of one animated file-list entry. Given a visibility scope and a composer, it
 * builds or reuses three click callbacks and one value setter, then draws a file card through
 * FileListCard. The kind fixed at construction picks one of two branches. The branches differ only
 * in the kind numbers handed to FileClickHandler, ValueSetter and FileItemClickHandler. Every
 * input is captured once in a final field and read on each invocation, so showing different data
 * takes a new instance. FileListScaffold creates these with kind 0 or 1.
 */
package app.archive;

import android.content.Context;

import app.ui.compose.ValueSetter;
import app.home2.AppHomeState;
import app.function.Function1;
import app.function.Function3;
import jj.Intrinsics;
import k1.Composer;
import k1.ComposerEmpty;
import k1.ComposerImpl;
import k1.EmptyMarker;
import k1.MutableState;
import net.fenriria.app.model.FileObject;
import app.inject.ReaderViewModel;
import uj.CoroutineScope;
import ui.Unit;
import v.VisibilityScope;
import y1.MutableList;
import app.cover2.CoverTarget;

public final class AnimatedFileListContent implements Function3 {
    /**
     * Zero selects the first branch of invoke; every other value takes the second.
     */
    public final int kind;
    public final AppHomeState homeState;
    public final FileObject file;
    public final ReaderViewModel viewModel;
    public final StorageViewModel storageViewModel;
    public final MutableList hiddenNames;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final String handlerText;
    public final String handlerExtra;
    public final String actionRoute;
    public final CoverTarget coverTarget;
    public final String itemText;
    public final String itemExtra;
    public final BrowseSuccessState state;
    /**
     * The three click states go only into FileClickHandler and are not part of its change checks,
     * so a different state object on its own does not rebuild the handler.
     */
    public final MutableState firstClickState;
    public final MutableState secondClickState;
    public final MutableState thirdClickState;
    /**
     * Wrapped in a ValueSetter the first time its remembered slot is empty; later invocations keep
     * that first setter.
     */
    public final MutableState setterState;

    public AnimatedFileListContent(AppHomeState appHomeState, FileObject fileObject, ReaderViewModel readerViewModel, StorageViewModel storageViewModel, MutableList mutableList, CoroutineScope coroutineScope, Context context, String str, String str2, String str3, CoverTarget coverTarget, String str4, String str5, BrowseSuccessState browseSuccessState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.kind = i;
        this.homeState = appHomeState;
        this.file = fileObject;
        this.viewModel = readerViewModel;
        this.storageViewModel = storageViewModel;
        this.hiddenNames = mutableList;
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both branches run the same steps; kind 0 builds its helpers with kinds 1, 5 and 1, and
        // any other kind builds them with 2, 6 and 2.
        switch (this.kind) {
            case 0:
                VisibilityScope visibilityScope = (VisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The checks are joined with | rather than ||, so every changed or changedInstance
                // call runs even after an earlier one has returned true.
                boolean changed = composerImpl.changedInstance(this.coroutineScope) | composerImpl.changedInstance(this.context);
                boolean changed2 = changed | composerImpl.changedInstance(this.viewModel);
                boolean changed3 = changed2 | composerImpl.changedInstance(this.storageViewModel) | composerImpl.changed(this.handlerText) | composerImpl.changed(this.handlerExtra);
                boolean changed4 = changed3 | composerImpl.changed(this.homeState);
                Object clickHandler = composerImpl.rememberedValue();
                EmptyMarker empty = ComposerEmpty.EMPTY;
                // A new FileClickHandler replaces the remembered one when any tracked input
                // reports a change or when nothing was stored yet; otherwise the stored handler is
                // reused.
                if (changed4 || clickHandler == empty) {
                    clickHandler = new FileClickHandler(this.coroutineScope, this.viewModel, this.storageViewModel, this.handlerText, this.handlerExtra, this.homeState, this.context, this.firstClickState, this.secondClickState, this.thirdClickState, 1);
                    composerImpl.updateRememberedValue(clickHandler);
                }
                Function1 onClick = (Function1) clickHandler;
                Object valueSetter = composerImpl.rememberedValue();
                // Unlike the two handlers, the setter has no change check: it is built only while
                // its slot is empty, so it keeps the setterState seen first.
                if (valueSetter == empty) {
                    valueSetter = new ValueSetter(this.setterState, 5);
                    composerImpl.updateRememberedValue(valueSetter);
                }
                Function1 onSet = (Function1) valueSetter;
                // FileItemClickHandler captures only the view model, the route and the home state,
                // so only those three are checked.
                boolean changed5 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.actionRoute) | composerImpl.changed(this.homeState);
                Object itemClickHandler = composerImpl.rememberedValue();
                if (changed5 || itemClickHandler == empty) {
                    itemClickHandler = new FileItemClickHandler(this.viewModel, this.actionRoute, this.homeState, 1);
                    composerImpl.updateRememberedValue(itemClickHandler);
                }
                Function1 onItemClick = (Function1) itemClickHandler;
                // contentVersion is read from the shared BrowseSuccessState on every call, so a
                // state with a new version reaches the card even when every remembered handler is
                // reused.
                FileListKt.FileListCard(this.homeState, this.file, this.viewModel, this.storageViewModel, this.hiddenNames, onClick, onSet, onItemClick, this.coverTarget, this.itemText, this.itemExtra, this.state.contentVersion, composer, 1597440);
                return Unit.INSTANCE;
            default:
                VisibilityScope visibilityScope2 = (VisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                // From here the steps mirror the first branch, using the second set of kinds.
                Intrinsics.checkNotNullParameter(visibilityScope2, "$this$AnimatedVisibility");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                boolean changed6 = composerImpl2.changedInstance(this.coroutineScope) | composerImpl2.changedInstance(this.context);
                boolean changed7 = changed6 | composerImpl2.changedInstance(this.viewModel);
                boolean changed8 = changed7 | composerImpl2.changedInstance(this.storageViewModel) | composerImpl2.changed(this.handlerText) | composerImpl2.changed(this.handlerExtra);
                boolean changed9 = changed8 | composerImpl2.changed(this.homeState);
                Object clickHandler2 = composerImpl2.rememberedValue();
                EmptyMarker empty2 = ComposerEmpty.EMPTY;
                if (changed9 || clickHandler2 == empty2) {
                    clickHandler2 = new FileClickHandler(this.coroutineScope, this.viewModel, this.storageViewModel, this.handlerText, this.handlerExtra, this.homeState, this.context, this.firstClickState, this.secondClickState, this.thirdClickState, 2);
                    composerImpl2.updateRememberedValue(clickHandler2);
                }
                Function1 onClick2 = (Function1) clickHandler2;
                Object valueSetter2 = composerImpl2.rememberedValue();
                if (valueSetter2 == empty2) {
                    valueSetter2 = new ValueSetter(this.setterState, 6);
                    composerImpl2.updateRememberedValue(valueSetter2);
                }
                Function1 onSet2 = (Function1) valueSetter2;
                boolean changed10 = composerImpl2.changedInstance(this.viewModel) | composerImpl2.changed(this.actionRoute) | composerImpl2.changed(this.homeState);
                Object itemClickHandler2 = composerImpl2.rememberedValue();
                if (changed10 || itemClickHandler2 == empty2) {
                    // Kind 2 behaves like kind 1: the item click opens the file, dispatches the
                    // route as a ScreenAction and navigates to home.
                    itemClickHandler2 = new FileItemClickHandler(this.viewModel, this.actionRoute, this.homeState, 2);
                    composerImpl2.updateRememberedValue(itemClickHandler2);
                }
                Function1 onItemClick2 = (Function1) itemClickHandler2;
                FileListKt.FileListCard(this.homeState, this.file, this.viewModel, this.storageViewModel, this.hiddenNames, onClick2, onSet2, onItemClick2, this.coverTarget, this.itemText, this.itemExtra, this.state.contentVersion, composer2, 1597440);
                return Unit.INSTANCE;
        }
    }
}
