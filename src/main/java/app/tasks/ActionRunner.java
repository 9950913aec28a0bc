/*
 * Packages a small action as a Function0: a kind code plus up to three captured operands that run
 * later through invoke. invoke switches on kind and casts the three operands to the types that
 * branch expects, so each kind must be built with matching operands or the casts fail. Most
 * branches perform UI side effects, such as updating state, navigating, logging or launching a
 * coroutine, and return Unit.INSTANCE. Others build and return a value, such as a state object, an
 * opened session or a combined list page. Four of the six constructors fix the kind themselves;
 * the other two take it from the caller.
 */
package app.tasks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.fragment.app.b0_2;
import androidx.lifecycle.u0_2;

import app.actions.DelayedInvokeLambda;
import app.actions.ZoomState;
import app.admonitor.AdMonitorDbExecutor;
import app.archive.LocalLibraryScreenKt;
import app.archive.StorageViewModel;
import app.cache.ArchivePageCache;
import app.collection.ComposeStack;
import app.collections.CollectionsKt;
import app.collections.EmptyList;
import app.composite.CombinedState;
import app.composition.CompositionContext;
import app.composition.ContextHolder;
import app.composition.PageLoader;
import app.content.ListItemContent;
import app.core.CropOutput;
import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.counters.Counters;
import app.filebrowser.DateReverseSortOption;
import app.filebrowser.DateSortOption;
import app.filebrowser.SortByNameOption;
import app.filebrowser.SortByNameReverse;
import app.filebrowser.SortBySize;
import app.filebrowser.SortBySizeReverse;
import app.filebrowser.SortOption;
import app.flow.MutableStateFlow;
import app.function.Function0;
import app.function.Function1;
import app.function.Function4;
import app.geometry.Rect;
import app.home2.AppHomeState;
import app.image.ImageLoaderHolder;
import app.image.ImageSource;
import app.image.PageItems;
import app.inject.CacheDecisionCoroutine;
import app.inject.ManageSubscriptionAction;
import app.inject.ReaderViewModel;
import coroutine.Preconditions;
import app.launcher.Launcher;
import app.layout.LayoutCoordinates;
import app.layout.RectProvider;
import app.list.ListEntry;
import app.list.ListResult;
import app.navigation.NavController;
import app.orderhistory.OrderHistoryLoadCoroutine;
import app.orderhistory.OrderHistoryUiState;
import app.orderhistory.OrderHistoryViewModel;
import app.orderhistory.PageCursor;
import app.protocol.ProtocolResolver;
import app.reader.ComposeScope;
import app.reader.PageState;
import app.reader.ReaderConfig;
import app.reader.ReaderState;
import app.reader3.CatalogTab;
import app.release.PackedCounter;
import app.release.Releasable;
import app.runtime.IndexRef;
import app.runtime.Intrinsics;
import app.slots.SlotCursor;
import app.slots.SlotKey;
import app.slots.SlotTable;
import app.source.FileSource;
import app.state.ComposeLocal;
import app.state.ComposerImpl;
import app.state.MutableState;
import app.state.ReadableState;
import app.state.StateValue;
import app.state3.StateHolder;
import app.state3.StateSnapshot;
import app.text.StringUtils;
import app.theme.ReaderTheme;
import app.ui.PageSource;
import app.ui.PageSourceCoroutine;
import app.ui.Visibility;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.ErrorMessage;
import app.ui.compose2.SortAxis;
import app.ui2.SubscriptionPlan;
import app.unit.Density;
import app.unit.Dispatcher;
import app.unit.PackedPoint;
import app.util.CollectionUtils;
import app.vector.ReferenceArray;
import app.viewport.ViewportNode;
import app.work.WorkCatalogUiKt;
import app.work.WorkSection;
import app.workdetail.WorkDetailContent;
import app.workdetail.WorkDetailDto;
import app.workdetail.WorkDetailFormatter;
import app.zoom.ZoomValue;

import cloudauth.SessionFactory;

import com.bumptech.glide.f_2;
import com.google.android.gms.internal.play_billing.g_2;

import net.fenriria.app.MainActivity;
import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionRepository;
import net.fenriria.app.model.BaseOperation;
import net.fenriria.app.model.FileObject;

public final class ActionRunner implements Function0 {
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own case and any other value
     * runs the default branch.
     */
    public final int kind;
    /**
     * first, second and third are the operands of the chosen branch; invoke casts each to the type
     * that branch expects, so a mismatched kind fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller picks kind and must supply the operands in the order the
     * matching case reads them, first through third.
     */
    public ActionRunner(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Always builds kind 8, which calls launcher.launch with the function and dispatcher when
     * invoked.
     */
    public ActionRunner(Launcher launcher, Function0 function0, String str, Dispatcher dispatcher) {
        this.kind = 8;
        this.first = launcher;
        this.second = function0;
        this.third = dispatcher;
    }

    /**
     * Stores the three operands under the caller's kind, the same way as the general constructor.
     */
    public ActionRunner(Object obj, WorkDetailContent workDetailContent, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Always builds kind 17, keeping the composer, the composition context to install and the slot
     * table to swap in.
     */
    public ActionRunner(ComposerImpl composerImpl, CompositionContext compositionContext, SlotTable slotTable, ComposeLocal composeLocal) {
        this.kind = 17;
        this.first = composerImpl;
        this.second = compositionContext;
        this.third = slotTable;
    }

    /**
     * Always builds kind 18: first is the file whose protocol type picks a handler, second is the
     * name passed along with it, and third is the URI to open.
     */
    public ActionRunner(ProtocolResolver protocolResolver, FileObject fileObject, String str, Uri uri) {
        this.kind = 18;
        this.first = fileObject;
        this.second = str;
        this.third = uri;
    }

    /**
     * Always builds kind 1, whose invoke wraps the density, the function and the third operand in
     * a PageSource that starts Hidden.
     */
    public ActionRunner(Density density, Function1 function1, StateHolder stateHolder) {
        this.kind = 1;
        Visibility visibility = Visibility.Hidden;
        this.first = density;
        this.second = function1;
        this.third = stateHolder;
    }

    /**
     * Runs the branch chosen by kind. Side-effect branches return Unit.INSTANCE and factory
     * branches return the built object; kinds 18 and 24 return null when nothing can be resolved.
     */
    @Override
    public final Object invoke() {
        // The locals reverse the field order: obj3 is first, obj2 is second and obj is third.
        int i = this.kind;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                TransferKind transferKind = (TransferKind) obj3;
                LeftToRightDirection leftToRightDirection = (LeftToRightDirection) obj2;
                DragPuzzleView dragPuzzleView = (DragPuzzleView) obj;
                // pending holds the queue of waiting requests, and the loop reads it from the end
                // like a stack.
                AdMonitorDbExecutor adMonitorDbExecutor = transferKind.pending;
                // Resume every queued request whose bounds are already visible, newest first.
                while (true) {
                    ReferenceArray referenceArray = (ReferenceArray) adMonitorDbExecutor.target;
                    int size = referenceArray.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    size--;
                    // Bounds are read fresh from each request's supplier, so a request whose
                    // supplier now yields null is resumed without being sent.
                    Rect rect = (Rect) ((TileDefaults) referenceArray.content[size]).bounds.invoke();
                    // Stops at the first request that trySend rejects, leaving it and every
                    // request below it queued for a later pass.
                    if (rect != null && !TransferKind.trySend(transferKind, rect, 0L, 0L, 3)) {
                        break;
                    }
                    // The array is re-read and its last element removed only after the send
                    // decision, so the request removed is the one just checked.
                    ReferenceArray referenceArray2 = (ReferenceArray) adMonitorDbExecutor.target;
                    ((TileDefaults) referenceArray2.removeAt(referenceArray2.size - 1)).continuation.resumeWith(unit);
                }
                // A scheduled request is cleared only once its own bounds are sent; a null or
                // rejected rect leaves the flag set for the next run.
                if (transferKind.scheduled) {
                    Rect rect2 = (Rect) transferKind.supplier.invoke();
                    if (rect2 != null && TransferKind.trySend(transferKind, rect2, 0L, 0L, 3)) {
                        transferKind.scheduled = false;
                    }
                }
                // The offset is recomputed after the queue is drained, whether or not anything was
                // sent.
                leftToRightDirection.offset = TransferKind.computeOffset(transferKind, dragPuzzleView, 0L);
                return unit;
            case 1:
                // Every PageSource built here starts Hidden.
                return new PageSource(Visibility.Hidden, (Density) obj3, (Function1) obj2, (StateSnapshot) obj);
            case 2:
                ZoomValue zoomValue = (ZoomValue) obj3;
                ZoomValue zoomValue2 = (ZoomValue) obj2;
                ZoomValue zoomValue3 = (ZoomValue) obj;
                // All three zoom limits must be non-null; the new state starts at 0.0F with the
                // flag false.
                Intrinsics.checkNotNullParameter(zoomValue, "initialZoom");
                Intrinsics.checkNotNullParameter(zoomValue2, "minZoom");
                Intrinsics.checkNotNullParameter(zoomValue3, "maxZoom");
                return new ZoomState(zoomValue, zoomValue2, zoomValue3, 0.0F, false);
            case 3:
                Function1 function1 = (Function1) obj3;
                BaseOperation baseOperation = (BaseOperation) obj2;
                MutableState mutableState = (MutableState) obj;
                // The callback is optional, but the Boolean state is cleared even when the
                // callback is null.
                if (function1 != null) {
                    function1.invoke(baseOperation);
                }
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4:
                ReaderViewModel readerViewModel = (ReaderViewModel) obj3;
                String str = (String) obj2;
                AppHomeState appHomeState = (AppHomeState) obj;
                // The query is stored before navigating, so it is already set when the webview
                // route is shown.
                readerViewModel.pendingQuery = str;
                NavController.navigate(appHomeState.navController, "webview");
                return unit;
            // Resets the first state to false and the other two to null.
            case 5:
                ((MutableState) obj3).setValue(Boolean.FALSE);
                ((MutableState) obj2).setValue(null);
                ((MutableState) obj).setValue(null);
                return unit;
            case 6:
                ReaderViewModel readerViewModel2 = (ReaderViewModel) obj3;
                Context context = (Context) obj2;
                // The selected plan is read only for the log line; the launched action receives
                // just the view model and the context.
                SubscriptionPlan subscriptionPlan = (SubscriptionPlan) ((MutableState) obj).getValue();
                Log.i("ProMembershipScreen", "Subscribe CTA: plan=" + subscriptionPlan + ", opening Play subscriptions");
                readerViewModel2.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The subscription work runs in a coroutine, so this callback returns
                // Unit.INSTANCE before that work finishes.
                CoroutineBuilders.launch(u0_2.g(readerViewModel2), null, new ManageSubscriptionAction(readerViewModel2, context, null), 3);
                return unit;
            case 7:
                ImageLoaderHolder imageLoaderHolder = (ImageLoaderHolder) obj3;
                PageItems pageItems = (PageItems) obj2;
                ImageSource imageSource = (ImageSource) obj;
                f_2 composeUtils = imageLoaderHolder.utils;
                Intrinsics.checkNotNull(composeUtils);
                List items = pageItems.items();
                // Passes the request URL and the current page items to the holder's utils and
                // returns whatever that call yields.
                return composeUtils.i(imageSource.request.url, items);
            case 8:
                ((Launcher) obj3).launch((Function0) obj2, (Dispatcher) obj);
                return unit;
            case 9:
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) obj3;
                PageCursor pageCursor = (PageCursor) obj2;
                MutableState mutableState2 = (MutableState) obj;
                Intrinsics.checkNotNullParameter(pageCursor, "filter");
                MutableStateFlow mutableStateFlow = orderHistoryViewModel.state;
                // Picking the filter already in use skips the reload; the Boolean state is cleared
                // either way.
                if (((OrderHistoryUiState) mutableStateFlow.getValue()).filter != pageCursor) {
                    Object value;
                    EmptyList emptyList;
                    OrderHistoryUiState updatedState;
                    // The compare-and-set loop rebuilds the copy from the latest value until no
                    // other writer has changed the state in between, so concurrent updates are not
                    // overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                        emptyList = EmptyList.INSTANCE;
                        updatedState = OrderHistoryUiState.copy((OrderHistoryUiState) value, true, false, null, null, emptyList, pageCursor, false, false, 21);
                    } while (!mutableStateFlow.compareAndSet(value, updatedState));
                    // Paging restarts from page 0 with an empty list before the load coroutine is
                    // launched, so the first load starts from the beginning.
                    orderHistoryViewModel.nextPage = 0;
                    orderHistoryViewModel.orders = emptyList;
                    CoroutineBuilders.launch(u0_2.g(orderHistoryViewModel), null, new OrderHistoryLoadCoroutine(orderHistoryViewModel, null, 2), 3);
                }
                mutableState2.setValue(Boolean.FALSE);
                return unit;
            case 10:
                StorageViewModel storageViewModel = (StorageViewModel) obj3;
                Context context2 = (Context) obj2;
                Uri uri = (Uri) obj;
                MutableStateFlow mutableStateFlow2 = storageViewModel.loadingState;
                Boolean bool = Boolean.TRUE;
                mutableStateFlow2.getClass();
                // Loading is flagged true before the permission step runs.
                mutableStateFlow2.emit(null, bool);
                LocalLibraryScreenKt.ensurePersistedUriPermission(context2, uri, storageViewModel);
                return unit;
            case 11:
                ReadableState readableState = (ReadableState) obj3;
                PageState pageState = (PageState) obj2;
                ComposeScope composeScope = (ComposeScope) obj;
                // Reads the current config and theme values once, at invoke time.
                ReaderConfig readerConfig = (ReaderConfig) readableState.getValue();
                ReaderTheme readerTheme = (ReaderTheme) pageState.config.themeState.getValue();
                return new ReaderState(pageState, readerConfig, composeScope, new g_2(readerTheme, readerConfig));
            case 12:
                CoroutineScope coroutineScope = (CoroutineScope) obj3;
                MutableState mutableState3 = (MutableState) obj2;
                Function0 function0 = (Function0) obj;
                // The flag is cleared before the launch, so invokes made while it is false launch
                // nothing, and each true value yields exactly one delayed call.
                if (((Boolean) mutableState3.getValue()).booleanValue()) {
                    mutableState3.setValue(Boolean.FALSE);
                    CoroutineBuilders.launch(coroutineScope, null, new DelayedInvokeLambda(function0, null, 1), 3);
                }
                return unit;
            case 13:
                SortAxis sortAxis = (SortAxis) obj3;
                SortOption sortOption = (SortOption) obj2;
                Function1 function12 = (Function1) obj;
                SortOption nextOption;
                // Choosing a different axis always starts at that axis's first option; for
                // example, a date-sorted list plus the name axis gives BY_NAME.
                if (ComposeScreens.toSortAxis(sortOption) != sortAxis) {
                    int ordinal = sortAxis.ordinal();
                    if (ordinal == 0) {
                        nextOption = SortByNameOption.BY_NAME;
                    } else if (ordinal == 1) {
                        nextOption = DateSortOption.DATE;
                    } else {
                        // Any ordinal other than 0, 1 or 2 throws instead of choosing an option.
                        if (ordinal != 2) {
                            throw new b0_2();
                        }
                        nextOption = SortBySize.INSTANCE;
                    }
                } else {
                    // Selecting the current axis again toggles between its two directions.
                    int ordinal2 = sortAxis.ordinal();
                    if (ordinal2 == 0) {
                        nextOption = SortByNameOption.BY_NAME;
                        // For example, current BY_NAME on the name axis becomes SortByNameReverse,
                        // while current SortByNameReverse goes back to BY_NAME; date and size
                        // toggle the same way.
                        if (Intrinsics.areEqual(sortOption, nextOption)) {
                            nextOption = SortByNameReverse.INSTANCE;
                        }
                    } else if (ordinal2 == 1) {
                        nextOption = DateSortOption.DATE;
                        if (Intrinsics.areEqual(sortOption, nextOption)) {
                            nextOption = DateReverseSortOption.INSTANCE;
                        }
                    } else {
                        if (ordinal2 != 2) {
                            throw new b0_2();
                        }
                        nextOption = SortBySize.INSTANCE;
                        if (Intrinsics.areEqual(sortOption, nextOption)) {
                            nextOption = SortBySizeReverse.INSTANCE;
                        }
                    }
                }
                // The callback always receives exactly one option; this branch never applies the
                // option itself.
                function12.invoke(nextOption);
                return unit;
            case 14:
                Context context3 = (Context) obj3;
                String str2 = (String) obj2;
                ReaderViewModel readerViewModel3 = (ReaderViewModel) obj;
                // The user sees the localized message, while the log keeps the missing URL.
                String string = context3.getString(R.string.page_bookmark_list_open_missing);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String missingMessage = "launchWorkDetailReading missing url=".concat(str2);
                Intrinsics.checkNotNullParameter(missingMessage, "message");
                Log.w("PageBookmarkOpener", missingMessage);
                ReaderViewModel.emitMessage(readerViewModel3, new ErrorMessage(string));
                return unit;
            case 15:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj3;
                MutableState mutableState4 = (MutableState) obj2;
                PageSource pageSource = (PageSource) obj;
                // The section switches to Supplement before the coroutine starts, so the state
                // changes without waiting for the coroutine.
                mutableState4.setValue(WorkSection.Supplement);
                CoroutineBuilders.launch(coroutineScope2, null, new PageSourceCoroutine(pageSource, null, 7), 3);
                return unit;
            case 16:
                StateValue stateValue = (MutableState) obj3;
                StateValue stateValue2 = (MutableState) obj2;
                Function0 function02 = (Function0) obj;
                // Builds from the current values of both states and a fresh int from the supplier;
                // a supplier result that is not a Number fails the cast.
                Function4 function4 = (Function4) stateValue.getValue();
                Function1 function13 = (Function1) stateValue2.getValue();
                return new CombinedState(function4, function13, ((Number) function02.invoke()).intValue());
            case 17:
                ComposerImpl composerImpl = (ComposerImpl) obj3;
                CompositionContext compositionContext = (CompositionContext) obj2;
                SlotTable slotTable = (SlotTable) obj;
                ContextHolder contextHolder = composerImpl.contextHolder;
                CompositionContext compositionContext2 = contextHolder.current;
                // Each nested try restores what it changed in its finally, in reverse order:
                // enabled first, then slots, groups and stack, then the current context.
                try {
                    contextHolder.current = compositionContext;
                    SlotTable slotTable2 = composerImpl.slots;
                    int[] iArr = composerImpl.groups;
                    ComposeStack composeStack2 = composerImpl.stack;
                    composerImpl.groups = null;
                    composerImpl.stack = null;
                    try {
                        composerImpl.slots = slotTable;
                        boolean z2 = contextHolder.enabled;
                        try {
                            contextHolder.enabled = false;
                            throw null;
                        } finally {
                            contextHolder.enabled = z2;
                        }
                    } finally {
                        composerImpl.slots = slotTable2;
                        composerImpl.groups = iArr;
                        composerImpl.stack = composeStack2;
                    }
                } finally {
                    contextHolder.current = compositionContext2;
                }
            case 18:
                FileObject fileObject = (FileObject) obj3;
                String str3 = (String) obj2;
                Uri uri2 = (Uri) obj;
                // A missing handler for the file's protocol type and name yields null, as does a
                // handler without a session factory; otherwise the URI is opened through that
                // factory.
                CropOutput resolveHandler = ProtocolResolver.resolveHandler(fileObject.getProtocolType(), str3);
                if (resolveHandler == null) {
                    return null;
                }
                SessionFactory sessionFactory = (SessionFactory) resolveHandler.sessionFactory;
                return sessionFactory != null ? sessionFactory.open(uri2) : null;
            case 19:
                // Wraps the file, the source and the session factory in a new ArchivePageCache.
                return new ArchivePageCache((FileObject) obj3, (FileSource) obj2, (SessionFactory) obj);
            case 20:
                AppHomeState appHomeState2 = (AppHomeState) obj3;
                String str4 = (String) obj2;
                WorkDetailDto workDetailDto = (WorkDetailDto) obj;
                // The title comes from the formatter, while the author and id are taken from the
                // DTO as they are.
                String displayTitle = WorkDetailFormatter.displayTitle(workDetailDto);
                String str5 = workDetailDto.author;
                String str6 = workDetailDto.id;
                Intrinsics.checkNotNullParameter(appHomeState2, "appHomeState");
                Intrinsics.checkNotNullParameter(displayTitle, "title");
                Intrinsics.checkNotNullParameter(str6, "currentWorkId");
                NavController navController = appHomeState2.navController;
                // A null or blank id becomes "-"; for example, "  " becomes "-", so the first
                // route argument is never empty.
                if (str4 == null) {
                    str4 = "";
                }
                if (StringUtils.isBlank(str4)) {
                    str4 = "-";
                }
                NavController.navigate(navController, WorkCatalogUiKt.workLookupRoute(str4, displayTitle, str5, str6));
                return unit;
            case 21:
                String str7 = (String) obj3;
                Context context4 = (Context) obj2;
                String str8 = (String) obj;
                // The log records the work id, and the user sees the given message as a short
                // toast.
                String failureMessage = "start reading failed: no linked bookUrl workId=" + str7;
                Intrinsics.checkNotNullParameter(failureMessage, "message");
                Log.w("WorkDetailScreen", failureMessage);
                Toast.makeText(context4, str8, 0).show();
                return unit;
            case 22:
                Context context5 = (Context) obj3;
                Intrinsics.checkNotNullParameter(context5, "context");
                Intrinsics.checkNotNullParameter(null, "item");
                throw null;
            case 23:
                ((MutableState) obj).setValue(Boolean.FALSE);
                throw null;
            case 24:
                ViewportNode viewportNode = (ViewportNode) obj3;
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) obj2;
                RectProvider rectProvider = (RectProvider) obj;
                // A null rect from computeRect means there is nothing to place, and the branch
                // returns null.
                Rect computeRect = ViewportNode.computeRect(viewportNode, layoutCoordinates, rectProvider);
                if (computeRect != null) {
                    TransferKind transferKind2 = viewportNode.transferKind;
                    // A zero axis means the parents have not been placed yet; this case is passed
                    // to Preconditions.check with the message.
                    if (PackedPoint.isEqual(transferKind2.axis, Origins.ZERO)) {
                        Preconditions.check("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flipping both packed sign bits negates the offset.
                    return computeRect.translate(transferKind2.computeSize(computeRect, transferKind2.getSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 25:
                // Returns the repository's login request, built from the two strings.
                return HubSessionRepository.hubLoginWithWeiboMobileAccessTokenRequest((HubSessionRepository) obj3, (String) obj2, (String) obj);
            case 26:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj3;
                MainActivity mainActivity = (MainActivity) obj2;
                MutableState mutableState6 = (MutableState) obj;
                int companionFlag = MainActivity.companionFlag;
                // Launches the cache decision in the given scope with the activity and the state.
                CoroutineBuilders.launch(coroutineScope3, null, new CacheDecisionCoroutine(mainActivity, mutableState6, null, 1), 3);
                return unit;
            case 27:
                SlotKey slotKey = (SlotKey) obj3;
                SlotCursor slotCursor = (SlotCursor) obj2;
                PageLoader pageLoader = (PageLoader) obj;
                // With an anchor key, the cursor seeks back one window before the key; for
                // example, a key at index 10 with window 3 seeks to 7.
                if (slotKey != null) {
                    slotCursor.seek(slotCursor.indexOf(slotKey) - slotCursor.window);
                }
                List entries = CollectionUtils.asList(slotCursor, null, slotCursor.window, null);
                // The key of the first collected entry, or null when there is none, is the key the
                // next page is loaded from.
                ListEntry listEntry = (ListEntry) CollectionsKt.firstOrNull(entries);
                Integer key = null;
                if (listEntry != null) {
                    key = listEntry.key;
                }
                List loadPage = pageLoader.loadPage(key);
                // A null key or an empty page is used unchanged.
                if (key != null && !loadPage.isEmpty()) {
                    // Re-key the first loaded entry with the anchor key.
                    ListEntry listEntry2 = (ListEntry) CollectionsKt.first(loadPage);
                    List drop = CollectionsKt.drop(1, loadPage);
                    int index = listEntry2.index;
                    ListItemContent content = listEntry2.content;
                    listEntry2.getClass();
                    loadPage = CollectionsKt.plus(CollectionUtils.singletonList(new ListEntry(index, content, key)), drop);
                }
                // The result is the collected entries followed by the loaded page, together with
                // the loader's hasMore flag.
                ArrayList combined = CollectionsKt.plus(entries, loadPage);
                boolean hasMore = pageLoader.hasMore();
                return new ListResult(combined, hasMore);
            case 28:
                Releasable releasable = (Releasable) obj3;
                Counters counters = (Counters) obj2;
                IndexRef indexRef = (IndexRef) obj;
                // The resource is released before the counter is touched.
                releasable.release();
                AtomicInteger atomicInteger = (PackedCounter) counters.counter;
                int i4 = indexRef.value;
                // Decrement only while the id stored in bits 27..30 still matches.
                while (true) {
                    int i5 = atomicInteger.get();
                    // The CAS loop retries only on contention, and a mismatched id writes the
                    // value back unchanged. For example, value (2<<27)|5 with id 2 becomes
                    // (2<<27)|4, while with id 3 it stays as it is.
                    if (atomicInteger.compareAndSet(i5, ((i5 >>> 27) & 15) == i4 ? i5 - 1 : i5)) {
                        return unit;
                    }
                }
            // Handles any kind without its own case: the optional callback gets the tab, then the
            // Boolean state is cleared.
            default:
                Function1 function14 = (Function1) obj3;
                CatalogTab catalogTab = (CatalogTab) obj2;
                MutableState mutableState7 = (MutableState) obj;
                if (function14 != null) {
                    function14.invoke(catalogTab);
                }
                mutableState7.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
