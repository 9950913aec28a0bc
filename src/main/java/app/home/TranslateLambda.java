/*
 * Renders one item of a lazy list or grid under the composer's change tracking, taking the item
 * scope, the item position, the composer and the caller's change flags. Indices 0 and 1 draw a
 * server row for a grid or a list, wrapped in a visibility wrapper whose flag goes false once the
 * server's id is in the hidden-id list. Any other index, which the first constructor fixes at 2,
 * draws a translation page record with its status badge and two cached click actions. Both modes
 * share the fields with different runtime types, so each branch casts them back to the types its
 * constructor stored.
 */
package app.home;

import actions.UploadHelper;

import android.content.Context;

import androidx.lifecycle.z0_2;

import animation.EnterTransition;
import animation.ExitTransition;
import animation.Transitions;

import animationspec.AnimationSpecs;

import app.filebrowser.RemoteLibraryViewModel;
import app.history.ui.ComicTranslationHistoryViewModel;
import app.history.ui.TranslatePageResultAction;
import app.history.ui.TranslationHistoryScreens;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import app.function.Function0;
import app.function.Function4;

import coroutines.CoroutineScope;

import grid.GridItemScope;

import java.text.SimpleDateFormat;
import java.util.List;

import lambdas.ComposableLambdas;

import list.ListItemScope;

import net.fenriria.app.database.ComicTranslationPageRecord;
import net.fenriria.app.database.Server;
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.ValueHolder;

import serverlist.ServerListHandle;

import snapshots.MutableList;

import ui.Unit;

public final class TranslateLambda implements Function4 {
    // 0 and 1 render server rows, 2 renders translation page records
    public final int index;
    /**
     * Holds Server entries in modes 0 and 1 and ComicTranslationPageRecord entries in mode 2;
     * position indexes straight into it with no bounds check.
     */
    public final List servers;
    /**
     * A MutableList of hidden server ids in modes 0 and 1, or a String in mode 2.
     */
    public final Object extra;
    public final z0_2 owner;
    /**
     * A ServerListHandle in modes 0 and 1 and a SimpleDateFormat in mode 2; context likewise holds
     * a ValueHolder or an Android Context.
     */
    public final Object helper;
    public final CoroutineScope scope;
    public final Object context;
    public final AppHomeState repo;
    public final ReaderViewModel callbacks;
    public final MutableState pageState;

    /**
     * Builds the translation-history mode: index is fixed at 2, so invoke always takes its default
     * branch for instances made here.
     */
    public TranslateLambda(List list, String str, ComicTranslationHistoryViewModel comicTranslationHistoryViewModel, SimpleDateFormat simpleDateFormat, CoroutineScope coroutineScope, Context context, AppHomeState appHomeState, ReaderViewModel readerViewModel, MutableState mutableState) {
        this.index = 2;
        this.servers = list;
        this.extra = str;
        this.owner = comicTranslationHistoryViewModel;
        this.helper = simpleDateFormat;
        this.scope = coroutineScope;
        this.context = context;
        this.repo = appHomeState;
        this.callbacks = readerViewModel;
        this.pageState = mutableState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        switch (this.index) {
            case 0:
                {
                    GridItemScope itemScope = (GridItemScope) object;
                    int position = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int changedFlags = ((Number) object4).intValue();
                    int dirty;
                    // Bits 0x6 carry the item scope's change state. When the caller left them
                    // zero, the composer is asked, setting 4 if the scope changed and 2 if it did
                    // not.
                    if ((changedFlags & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    // Bits 0x30 do the same for position, giving 32 when it changed and 16 when it
                    // matched.
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                    }
                    // Work can be skipped only when the masked bits equal 146, which is 0x80 plus
                    // 16 plus 2. For example, changedFlags 0 with nothing changed gives dirty 18,
                    // and 18 & 0x93 is 18, so shouldRun is true and the row is drawn.
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int skipFlag = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When shouldExecute returns false, skipGroup is called instead of opening the
                    // keyed group.
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        Server server = (Server) servers.get(position);
                        // The group key is fixed per branch, and the endGroup below must pair with
                        // this startGroup on every executed path.
                        composerImpl.startGroup(666643006);
                        // visible is recomputed on each pass from the hidden-id list, so adding a
                        // server's id there switches this row's flag to false.
                        boolean visible = !((MutableList) extra).contains(server.id);
                        EnterTransition enterTransition = Transitions.enter();
                        ExitTransition exitTransition = Transitions.exit(AnimationSpecs.create(500, 0, null, 6));
                        RemoteLibraryViewModel viewModel = (RemoteLibraryViewModel) this.owner;
                        ServerListHandle serverListHandle = (ServerListHandle) this.helper;
                        ValueHolder valueHolder = (ValueHolder) this.context;
                        MutableList hiddenIds = (MutableList) extra;
                        MutableState state = this.pageState;
                        CoroutineScope coroutineScope = this.scope;
                        AppHomeState appHomeState = this.repo;
                        ReaderViewModel readerViewModel = this.callbacks;
                        // The remembered lambda is keyed by a fixed number and gets the captured
                        // values plus this branch's index 0, which ServerItemContent takes as its
                        // last argument.
                        com.bumptech.glide.i_2.b(visible, null, enterTransition, exitTransition, null,
                                ComposableLambdas.remember(123354828, new ServerItemContent(server, state, viewModel, coroutineScope, appHomeState, readerViewModel, serverListHandle, valueHolder, hiddenIds, 0), composer), composer, 200064, 18);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Same flow as the grid branch, but with a list item scope, a different group
                    // and remember key, and index 1 passed to ServerItemContent.
                    ListItemScope itemScope = (ListItemScope) object;
                    int position = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int changedFlags = ((Number) object4).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int skipFlag = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        Server server = (Server) servers.get(position);
                        composerImpl.startGroup(-1990787813);
                        boolean visible = !((MutableList) extra).contains(server.id);
                        EnterTransition enterTransition = Transitions.enter();
                        ExitTransition exitTransition = Transitions.exit(AnimationSpecs.create(500, 0, null, 6));
                        RemoteLibraryViewModel viewModel = (RemoteLibraryViewModel) this.owner;
                        ServerListHandle serverListHandle = (ServerListHandle) this.helper;
                        ValueHolder valueHolder = (ValueHolder) this.context;
                        MutableList hiddenIds = (MutableList) extra;
                        MutableState state = this.pageState;
                        CoroutineScope coroutineScope = this.scope;
                        AppHomeState appHomeState = this.repo;
                        ReaderViewModel readerViewModel = this.callbacks;
                        com.bumptech.glide.i_2.b(visible, null, enterTransition, exitTransition, null,
                                ComposableLambdas.remember(-1713112641, new ServerItemContent(server, state, viewModel, coroutineScope, appHomeState, readerViewModel, serverListHandle, valueHolder, hiddenIds, 1), composer), composer, 200064,
                                18);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ListItemScope itemScope = (ListItemScope) object;
                    int position = ((Number) object2).intValue();
                    Composer composer = (Composer) object3;
                    int changedFlags = ((Number) object4).intValue();
                    String extraText = (String) extra;
                    ComicTranslationHistoryViewModel viewModel = (ComicTranslationHistoryViewModel) this.owner;
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changedFlags;
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(position) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int skipFlag = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(skipFlag, shouldRun)) {
                        // In this mode the list holds page records, so position selects the record
                        // this row shows.
                        ComicTranslationPageRecord record = (ComicTranslationPageRecord) servers.get(position);
                        composerImpl.startGroup(74324287);
                        ComicTranslationHistoryViewModel historyViewModel = (ComicTranslationHistoryViewModel) this.owner;
                        SimpleDateFormat dateFormat = (SimpleDateFormat) this.helper;
                        MutableState state = this.pageState;
                        // The task is looked up in the list currently held by pageState and passed
                        // to the badge as dto.
                        ComicTranslateTaskResponseDto dto = TranslationHistoryScreens.findMatchingTask(record, (List) state.getValue());
                        CoroutineScope coroutineScope = this.scope;
                        // Non-short-circuit | makes every changed check run on each pass, so the
                        // composer records all eight inputs even when an earlier one already
                        // changed.
                        boolean openInvalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(viewModel)
                                | composerImpl.changedInstance((Context) this.context) | composerImpl.changed(extraText)
                                | composerImpl.changed(record) | composerImpl.changed(this.repo)
                                | composerImpl.changedInstance(this.callbacks) | composerImpl.changed(state);
                        Object openAction = composerImpl.cachedValue();
                        ComposerEmpty empty = ComposerDefaults.EMPTY;
                        // The open action is rebuilt when any input changed or when the cache slot
                        // still holds the EMPTY marker on first composition; otherwise the cached
                        // instance is reused, so the badge keeps the same callback.
                        if (openInvalid || openAction == empty) {
                            ComicTranslationHistoryViewModel actionViewModel = (ComicTranslationHistoryViewModel) this.owner;
                            Context actionContext = (Context) this.context;
                            AppHomeState appHomeState = this.repo;
                            ReaderViewModel readerViewModel = this.callbacks;
                            CoroutineScope actionScope = this.scope;
                            openAction = new TranslatePageResultAction(actionScope, actionViewModel, actionContext, extraText, record, appHomeState, readerViewModel, state);
                            composerImpl.updateCachedValue(openAction);
                        }
                        Function0 onOpen = (Function0) openAction;
                        // The upload action depends on only four inputs. A change in repo or
                        // callbacks alone rebuilds the open action but keeps the cached upload
                        // action, while a new record rebuilds both.
                        boolean uploadInvalid = composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(viewModel)
                                | composerImpl.changed(extraText) | composerImpl.changed(record);
                        // Cache slots are read in a fixed order, open action then upload action,
                        // and reordering them would hand each action the other's cached value.
                        Object uploadAction = composerImpl.cachedValue();
                        if (uploadInvalid || uploadAction == empty) {
                            UploadHelper uploadHelper = new UploadHelper(coroutineScope, viewModel, extraText, record, 1);
                            composerImpl.updateCachedValue(uploadHelper);
                            uploadAction = uploadHelper;
                        }
                        TranslationHistoryScreens.drawStatusBadge(extraText, historyViewModel, record, dateFormat, dto, onOpen, (Function0) uploadAction, composer, 0);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.skipGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the server-row modes: the caller passes index 0 for the grid or 1 for the list, and
     * each argument is stored in the shared field whose type the matching branch casts back.
     */
    public TranslateLambda(List list, MutableList hiddenIds, MutableState mutableState, RemoteLibraryViewModel remoteLibraryViewModel, CoroutineScope coroutineScope, AppHomeState appHomeState, ReaderViewModel readerViewModel, ServerListHandle serverListHandle, ValueHolder valueHolder, int index) {
        this.index = index;
        this.servers = list;
        this.extra = hiddenIds;
        this.pageState = mutableState;
        this.owner = remoteLibraryViewModel;
        this.scope = coroutineScope;
        this.repo = appHomeState;
        this.callbacks = readerViewModel;
        this.helper = serverListHandle;
        this.context = valueHolder;
    }
}
