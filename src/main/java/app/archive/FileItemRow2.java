/*
 * Renders one row of an indexed file list. It looks up the file at the index, works out whether
 * that file is selected, builds or reuses five callbacks and hands everything to FileListRow. The
 * whole row is skipped when neither the item scope nor the index changed and the incoming flags
 * allow it. Callbacks sit in remembered slots and are rebuilt only when an input they capture
 * reports a change, so a re-run with equal inputs keeps the same callback objects.
 */
package app.archive;

import android.content.Context;

import app.ui.compose.ValueSetter;
import app.coroutines.TaskRunner;
import app.home2.AppHomeState;
import app.function.Function0;
import app.function.Function1;
import app.function.Function4;
import j0.ItemScope;
import k1.Composer;
import k1.ComposerEmpty;
import k1.ComposerImpl;
import k1.EmptyMarker;
import k1.MutableState;
import net.fenriria.app.model.FileObject;
import app.inject.ReaderViewModel;
import uj.CoroutineScope;
import ui.Unit;
import y1.MutableList;
import app.cover2.CoverTarget;

import java.util.ArrayList;
import java.util.Set;

public final class FileItemRow2 implements Function4 {
    /**
     * Indexed by the second invoke argument; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList files;
    /**
     * Matched against each file's stable storage URI to mark its row as selected.
     */
    public final Set selectedUris;
    public final BrowseSuccessState state;
    public final ReaderViewModel viewModel;
    public final boolean selectionMode;
    public final StorageViewModel storageViewModel;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final String handlerText;
    public final String handlerExtra;
    public final AppHomeState homeState;
    public final MutableList hiddenNames;
    public final String actionRoute;
    public final CoverTarget coverTarget;
    public final String itemText;
    public final String itemExtra;
    public final MutableState firstClickState;
    public final MutableState secondClickState;
    public final MutableState thirdClickState;
    public final MutableState setterState;

    public FileItemRow2(ArrayList arrayList, Set set, BrowseSuccessState browseSuccessState, ReaderViewModel readerViewModel, boolean z, StorageViewModel storageViewModel, CoroutineScope coroutineScope, Context context, String str, String str2, AppHomeState appHomeState, MutableList mutableList, String str3, CoverTarget coverTarget, String str4, String str5, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.files = arrayList;
        this.selectedUris = set;
        this.state = browseSuccessState;
        this.viewModel = readerViewModel;
        this.selectionMode = z;
        this.storageViewModel = storageViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.handlerText = str;
        this.handlerExtra = str2;
        this.homeState = appHomeState;
        this.hiddenNames = mutableList;
        this.actionRoute = str3;
        this.coverTarget = coverTarget;
        this.itemText = str4;
        this.itemExtra = str5;
        this.firstClickState = mutableState;
        this.secondClickState = mutableState2;
        this.thirdClickState = mutableState3;
        this.setterState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int dirty;
        // When the caller has left the scope's bits (mask 6) at zero, the composer is asked
        // instead, setting 4 for changed or 2 for unchanged.
        if ((intValue2 & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | intValue2;
        } else {
            dirty = intValue2;
        }
        // The index is handled the same way under mask 48, with 32 for changed and 16 for
        // unchanged.
        if ((intValue2 & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changedInt(intValue) ? 32 : 16;
        }
        // The row runs unless 2, 16 and 128 are all set and 1 is clear; for example an unchanged
        // scope (2) and index (16) with 128 set give 146, so shouldRun is false.
        boolean shouldRun = (dirty & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, shouldRun)) {
            FileObject fileObject = (FileObject) this.files.get(intValue);
            // This replace group is closed by endGroup(false) after FileListRow, keeping the group
            // balanced on every executed run.
            composerImpl.startReplaceGroup(1238249472);
            // Selection is computed fresh on every run, so a selection change shows up without
            // going through any remembered value.
            boolean contains = this.selectedUris.contains(fileObject.stableStorageUri());
            long j = this.state.contentVersion;
            boolean h = composerImpl.changedBoolean(this.selectionMode);
            // fileObject is part of this check, so a different file at the same index rebuilds the
            // click action instead of keeping the old file.
            boolean i = h | composerImpl.changedInstance(this.storageViewModel) | composerImpl.changedInstance(fileObject);
            boolean i2 = i | composerImpl.changedInstance(this.coroutineScope);
            boolean i3 = i2 | composerImpl.changedInstance(this.context);
            boolean i4 = i3 | composerImpl.changedInstance(this.viewModel);
            boolean g = i4 | composerImpl.changed(this.handlerText);
            boolean g2 = g | composerImpl.changed(this.handlerExtra);
            boolean g3 = g2 | composerImpl.changed(this.homeState);
            Object clickAction = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.EMPTY;
            if (g3 || clickAction == empty) {
                FileClickAction fileClickAction = new FileClickAction(this.selectionMode, this.storageViewModel, fileObject, this.viewModel, this.homeState, this.handlerText, this.handlerExtra, this.coroutineScope, this.context, this.firstClickState, this.secondClickState, this.thirdClickState);
                composerImpl.updateRememberedValue(fileClickAction);
                clickAction = fileClickAction;
            }
            Function0 aVar = (Function0) clickAction;
            boolean i5 = composerImpl.changedInstance(this.storageViewModel) | composerImpl.changedInstance(fileObject);
            Object taskRunner = composerImpl.rememberedValue();
            // The TaskRunner, built with kind 1, captures only the storage view model and the
            // file, so only those two are checked.
            if (i5 || taskRunner == empty) {
                taskRunner = new TaskRunner(this.storageViewModel, fileObject, 1);
                composerImpl.updateRememberedValue(taskRunner);
            }
            Function0 aVar2 = (Function0) taskRunner;
            // The click states are not part of this check, so swapping one of them alone keeps the
            // old FileClickHandler.
            boolean i6 = composerImpl.changedInstance(this.coroutineScope) | composerImpl.changedInstance(this.context) | composerImpl.changedInstance(this.viewModel) | composerImpl.changedInstance(this.storageViewModel) | composerImpl.changed(this.handlerText) | composerImpl.changed(this.handlerExtra) | composerImpl.changed(this.homeState);
            Object clickHandler = composerImpl.rememberedValue();
            if (i6 || clickHandler == empty) {
                FileClickHandler fileClickHandler = new FileClickHandler(this.coroutineScope, this.viewModel, this.storageViewModel, this.handlerText, this.handlerExtra, this.homeState, this.context, this.firstClickState, this.secondClickState, this.thirdClickState, 0);
                composerImpl.updateRememberedValue(fileClickHandler);
                clickHandler = fileClickHandler;
            }
            Function1 function1 = (Function1) clickHandler;
            Object valueSetter = composerImpl.rememberedValue();
            // Created once per row with kind 4 and never rebuilt, even if setterState changes
            // later.
            if (valueSetter == empty) {
                valueSetter = new ValueSetter(this.setterState, 4);
                composerImpl.updateRememberedValue(valueSetter);
            }
            Function1 function12 = (Function1) valueSetter;
            boolean i7 = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(this.actionRoute) | composerImpl.changed(this.homeState);
            Object itemClickHandler = composerImpl.rememberedValue();
            if (i7 || itemClickHandler == empty) {
                // Kind 0 opens the tapped file in the reader, dispatches the route as a
                // ScreenAction and navigates to home.
                itemClickHandler = new FileItemClickHandler(this.viewModel, this.actionRoute, this.homeState, 0);
                composerImpl.updateRememberedValue(itemClickHandler);
            }
            Function1 function13 = (Function1) itemClickHandler;
            // contentVersion comes from the shared BrowseSuccessState, so a new version reaches
            // the row even when every remembered callback is reused.
            FileListKt.FileListRow(fileObject, this.viewModel, aVar, this.selectionMode, contains, aVar2, this.homeState, this.storageViewModel, this.hiddenNames, function1, function12, function13, this.coverTarget, this.itemText, this.itemExtra, j, composer, 100663296);
            composerImpl.endGroup(false);
        } else {
            // A skipped run builds none of the callbacks and does not call FileListRow.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
