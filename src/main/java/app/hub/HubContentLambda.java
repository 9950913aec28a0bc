/*
 * A single Function1 whose invoke does one of five jobs, chosen by the kind field. Kind 0 launches
 * a drag-verify coroutine, kind 1 draws a box and an animated tick into a DrawScope, and kind 2
 * opens a page bookmark. Kind 3 fills the bookmark-list LazyColumn, and any other kind fills the
 * work-detail LazyColumn. The nine Object fields are shared slots whose type and role depend on
 * kind: each constructor stores its arguments into them and each switch case casts them back, so a
 * constructor and its case must agree slot by slot. The general constructor takes kind as an
 * argument, while the three typed constructors fix it at 2, 3 and 4.
 */
package app.hub;

import android.content.Context;
import android.util.Log;

import app.archive.StorageViewModel;
import app.bookmark.BookmarkContentLambda;
import app.bookmark.BookmarkOpenLambda;
import app.bookmark.BookmarkScreen;
import app.bookmark.PageBookmarkListItem;
import app.bookmark.PageBookmarkListUiState;
import app.bookmark2.BookDao;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.drawing.DrawScope;
import app.drawing.DrawStyle;
import app.drawing.StrokeSpec;
import app.filebrowser.RemoteLibraryViewModel;
import app.function.Function0;
import app.function.Function1;
import app.function.Function3;
import app.graphics.Color2;
import app.graphics.PathBuilder;
import app.graphics.PathMeasure;
import app.home2.AppHomeState;
import app.inject.AppViewModel;
import app.intrinsics.Intrinsics;
import app.keys.ListKeyFactory;
import app.lambda.ContentLambda;
import app.lang.Unit;
import app.lazylist.LazyListHost;
import app.material.TickPaths;
import app.material.Toggle;
import app.messaging.AppUtils;
import app.reader.LazyListScope;
import app.reader2.ReaderViewModel;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;
import app.runtime.CaptchaResult;
import app.runtime.MutableState;
import app.runtime.ObservedState;
import app.sections.CategoryCountsContent;
import app.text.StringUtils;
import app.ui.ScreenContentLambda2;
import app.ui.WorkSeriesLambda;
import app.ui.compose2.ErrorMessage;
import app.ui2.SubscriptionItemContent;
import app.workdetail.FilterLabelContent;
import app.workdetail.ResourceCategoryCounts;
import app.workdetail.WorkDetailActions;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkDetailPalette;
import app.workdetail.WorkExternalResourcesDto;

import java.io.File;
import java.util.List;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.BlockPuzzlePayload;
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor;

/**
 * Field names fit only some kinds; for example readerViewModel holds a callback in kinds 0, 3 and
 * 4. Read each case's casts, not the field names, to learn what a slot holds.
 */
public final class HubContentLambda implements Function1 {
    public final int kind;
    public final Object scope;
    public final Object items;
    public final Object viewModel;
    public final Object localLibrary;
    public final Object remoteLibrary;
    public final Object readerViewModel;
    public final Object context;
    public final Object appHomeState;

    /**
     * Only this constructor can produce kinds 0 and 1. The caller must pass values whose runtime
     * types match the casts in the chosen case, or invoke fails with ClassCastException on its
     * first cast.
     */
    public HubContentLambda(Object scope, Object items, Object viewModel, CaptchaResult localLibrary, CaptchaResult remoteLibrary, Object readerViewModel, Object context, Object appHomeState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.items = items;
        this.viewModel = viewModel;
        this.localLibrary = localLibrary;
        this.remoteLibrary = remoteLibrary;
        this.readerViewModel = readerViewModel;
        this.context = context;
        this.appHomeState = appHomeState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 2 and 3 return Unit directly, while the others break and reach the shared return
        // at the end, so every kind yields Unit.
        switch (this.kind) {
            case 0:
                {
                    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                    HubBlockCaptchaInteractor interactor = (HubBlockCaptchaInteractor) this.items;
                    BlockPuzzlePayload payload = (BlockPuzzlePayload) viewModel;
                    MutableState firstState = (MutableState) localLibrary;
                    MutableState secondState = (MutableState) remoteLibrary;
                    Function1 callback = (Function1) readerViewModel;
                    Context context = (Context) this.context;
                    ObservedState observedState = (ObservedState) appHomeState;
                    // The argument must be a non-null Integer for the unboxing cast. launch
                    // returns without waiting, so invoke finishes before DragVerifyCoroutine does
                    // its work with the captured interactor, payload, states, callback and
                    // context.
                    int intValue = (Integer) obj;
                    CoroutineBuilders.launch(coroutineScope, null, new DragVerifyCoroutine(interactor, payload, intValue, firstState, secondState, callback, context, observedState, null), 3);
                    break;
                }
            case 1:
                {
                    CaptchaResult boxColorState = (CaptchaResult) this.scope;
                    CaptchaResult borderColorState = (CaptchaResult) this.items;
                    StrokeSpec borderStroke = (StrokeSpec) viewModel;
                    CaptchaResult tickColorState = (CaptchaResult) localLibrary;
                    CaptchaResult tickProgressState = (CaptchaResult) remoteLibrary;
                    CaptchaResult tickMorphState = (CaptchaResult) readerViewModel;
                    StrokeSpec tickStroke = (StrokeSpec) this.context;
                    TickPaths tickPaths = (TickPaths) appHomeState;
                    // The argument is the DrawScope to paint into, and every other slot holds an
                    // animated state, a stroke or the reusable tick paths.
                    DrawScope drawScope = (DrawScope) obj;
                    long boxColor = ((Color2) boxColorState.getValue()).value;
                    long borderColor = ((Color2) borderColorState.getValue()).value;
                    float cornerRadius = drawScope.toPx(Toggle.trackGap);
                    float strokeWidth = borderStroke.width;
                    float halfStroke = strokeWidth / 2.0F;
                    // The side length is the width, taken from the high 32 bits of the packed
                    // size, and it is used for both axes, so the box is drawn square.
                    float boxSize = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                    boolean sameColor = Color2.isSame(boxColor, borderColor);
                    DrawStyle fill = DrawStyle.fill;
                    // Offsets, sizes and radii are packed as two floats into one long.
                    if (sameColor) {
                        // When box and border colours match, one filled rounded square covers the
                        // whole area from offset 0 and no stroke is drawn.
                        DrawScope.drawSegment(drawScope, boxColor, 0L,
                                (long) Float.floatToRawIntBits(boxSize) << 32
                                | Float.floatToRawIntBits(boxSize) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL,
                                fill, 226);
                    } else {
                        // Otherwise the fill is inset by a full stroke width, and the border is
                        // stroked along a rectangle inset by half a stroke, so the stroke, centred
                        // on its path, covers 0 to strokeWidth from each edge. Example: boxSize
                        // 20, strokeWidth 2 and cornerRadius 4 give a fill at (2,2) of size 16
                        // with radius 2, and a border at (1,1) of size 18 with radius 3.
                        long strokeBits = Float.floatToRawIntBits(strokeWidth);
                        int strokeRawBits = Float.floatToRawIntBits(strokeWidth);
                        float innerSize = boxSize - 2 * strokeWidth;
                        long innerSizePacked = (long) Float.floatToRawIntBits(innerSize) << 32 | Float.floatToRawIntBits(innerSize) & 0xffffffffL;
                        // The inner radius is clamped at zero, so a stroke wider than the corner
                        // radius cannot produce a negative radius.
                        float innerRadius = Math.max(0.0F, cornerRadius - strokeWidth);
                        DrawScope.drawSegment(drawScope, boxColor, strokeBits << 32 | strokeRawBits & 0xffffffffL, innerSizePacked,
                                (long) Float.floatToRawIntBits(innerRadius) << 32 | Float.floatToRawIntBits(innerRadius) & 0xffffffffL,
                                fill, 224);
                        long borderOffset = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        float borderSize = boxSize - strokeWidth;
                        long borderSizeBits = Float.floatToRawIntBits(borderSize);
                        long borderSizePacked = Float.floatToRawIntBits(borderSize) & 0xffffffffL | borderSizeBits << 32;
                        float borderRadius = cornerRadius - halfStroke;
                        long borderRadiusBits = Float.floatToRawIntBits(borderRadius);
                        DrawScope.drawSegment(drawScope, borderColor, borderOffset, borderSizePacked, Float.floatToRawIntBits(borderRadius) & 0xffffffffL | borderRadiusBits << 32, borderStroke, 224);
                    }
                    // Three animated values drive the tick: colour, progress (how much of the path
                    // length is drawn) and morph (used as the weight of every lerp below).
                    long tickColor = ((Color2) tickColorState.getValue()).value;
                    float floatValue = ((Number) tickProgressState.getValue()).floatValue();
                    float floatValue2 = ((Number) tickMorphState.getValue()).floatValue();
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.size() >> 32));
                    // Each lerp pairs a check-mark coordinate with 0.5. With the first arguments
                    // the points are (0.2,0.5), (0.4,0.7) and (0.8,0.3) as fractions of the width.
                    // With the second arguments all three lie on y 0.5 with the middle at x 0.5,
                    // which is a straight horizontal line.
                    float lerp = AppUtils.lerp(0.4F, 0.5F, floatValue2);
                    float lerp2 = AppUtils.lerp(0.7F, 0.5F, floatValue2);
                    float lerp3 = AppUtils.lerp(0.5F, 0.5F, floatValue2);
                    float lerp4 = AppUtils.lerp(0.3F, 0.5F, floatValue2);
                    // The shared path objects in tickPaths are reused across draws, so the path is
                    // reset before the three points are added. The segment path is also reset
                    // before getSegment writes into it, so only this frame's tick is drawn.
                    tickPaths.path.reset();
                    PathBuilder pathBuilder = tickPaths.path;
                    pathBuilder.moveTo(0.2F * intBitsToFloat2, lerp3 * intBitsToFloat2);
                    pathBuilder.lineTo(lerp * intBitsToFloat2, lerp2 * intBitsToFloat2);
                    pathBuilder.lineTo(0.8F * intBitsToFloat2, intBitsToFloat2 * lerp4);
                    PathMeasure pathMeasure = tickPaths.pathMeasure;
                    pathMeasure.setPath(pathBuilder);
                    PathBuilder pathBuilder2 = tickPaths.segment;
                    pathBuilder2.reset();
                    // Only the leading progress fraction of the measured length is extracted.
                    // Progress 0 gives an empty segment, 0.5 gives the first half of the tick and
                    // 1 gives the whole tick.
                    pathMeasure.getSegment(0.0F, pathMeasure.handle.getLength() * floatValue, pathBuilder2);
                    DrawScope.drawPath(drawScope, tickPaths.segment, tickColor, 0.0F, tickStroke, 52);
                    break;
                }
            case 2:
                {
                    CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                    Context context = (Context) this.context;
                    BookDao bookDao = (BookDao) this.items;
                    AppViewModel appViewModel = (AppViewModel) viewModel;
                    StorageViewModel storageViewModel = (StorageViewModel) localLibrary;
                    RemoteLibraryViewModel remoteLibraryViewModel = (RemoteLibraryViewModel) remoteLibrary;
                    ReaderViewModel readerViewModel2 = (ReaderViewModel) readerViewModel;
                    AppHomeState homeState = (AppHomeState) appHomeState;
                    PageBookmarkListItem item = (PageBookmarkListItem) obj;
                    // Every captured value and the item are checked non-null first, so a missing
                    // one fails before any logging or launching happens.
                    Intrinsics.checkNotNullParameter(item, "item");
                    Intrinsics.checkNotNullParameter(coroutineScope2, "scope");
                    Intrinsics.checkNotNullParameter(appViewModel, "appViewModel");
                    Intrinsics.checkNotNullParameter(storageViewModel, "localLibraryViewModel");
                    Intrinsics.checkNotNullParameter(remoteLibraryViewModel, "remoteLibraryViewModel");
                    Intrinsics.checkNotNullParameter(readerViewModel2, "readerViewModel");
                    Intrinsics.checkNotNullParameter(homeState, "appHomeState");
                    // A null bookUrl is treated like an empty one. Both, and any url that trims to
                    // nothing, take the missing-url branch.
                    String str = item.bookUrl;
                    String trimmed;
                    if (str != null) {
                        trimmed = StringUtils.trim(str).toString();
                    } else {
                        trimmed = null;
                    }
                    String trim = trimmed == null ? "" : trimmed;
                    if (trim.length() == 0) {
                        // With no url the bookmark is not opened. A warning naming the bookmark's
                        // bookKey goes to the log under the tag PageBookmarkOpener, and the
                        // localized missing-url text is posted to the app view model as an
                        // ErrorMessage.
                        String string = context.getString(R.string.page_bookmark_list_open_missing);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String message = "open skipped: no book url bookKey=" + item.entity.bookKey;
                        Intrinsics.checkNotNullParameter(message, "message");
                        Log.w("PageBookmarkOpener", message);
                        AppViewModel.postMessage(appViewModel, new ErrorMessage(string));
                    } else {
                        // With a url, opening runs in a coroutine on the captured scope. The
                        // trimmed url, the DAO, the view models and the home state go to
                        // BookmarkOpenLambda, and invoke returns without waiting.
                        CoroutineBuilders.launch(coroutineScope2, null, new BookmarkOpenLambda(context, trim, appViewModel, remoteLibraryViewModel, item, readerViewModel2, homeState, coroutineScope2, bookDao, storageViewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PageBookmarkListUiState pageBookmarkListUiState = (PageBookmarkListUiState) this.scope;
                    Function1 function1 = (Function1) readerViewModel;
                    LazyListHost lazyListHost = (LazyListHost) this.items;
                    Function1 function12 = (Function1) viewModel;
                    Function0 function0 = (Function0) localLibrary;
                    File file = (File) remoteLibrary;
                    Function1 function13 = (Function1) this.context;
                    Function1 function14 = (Function1) appHomeState;
                    LazyListScope lazyListScope = (LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                    // The header item always comes first, built from the UI state and three of the
                    // captured callbacks, whatever the list holds.
                    WorkSeriesLambda workSeriesLambda = new WorkSeriesLambda(pageBookmarkListUiState, function1, lazyListHost, function12, function0, 6);
                    LazyListScope.item(lazyListScope, null, new ContentLambda(workSeriesLambda, 1423569644, true), 3);
                    // The empty-state item shows only when loading has finished, bookmarks exist
                    // at all, and the filter removes every one of them. Example: 5 bookmarks with
                    // none matching give the empty state. 0 bookmarks, or a load still running,
                    // fall to the other branch, which adds zero rows plus the filter bar item.
                    if (!pageBookmarkListUiState.loading && !pageBookmarkListUiState.allItems.isEmpty() && pageBookmarkListUiState.filteredItems().isEmpty()) {
                        LazyListScope.item(lazyListScope, null, BookmarkScreen.emptyStateLambda, 3);
                    } else {
                        // filteredItems() is called again here, and this one result feeds the
                        // count, the key lookup, the item lookup and the row content, so all four
                        // index the same list.
                        List filteredItems = pageBookmarkListUiState.filteredItems();
                        ListKeyFactory listKeyFactory = new ListKeyFactory(5);
                        int size = filteredItems.size();
                        DispatchFunction dispatchFunction = new DispatchFunction(listKeyFactory, filteredItems, 13);
                        ListGetCaller listGetCaller = new ListGetCaller(14, filteredItems);
                        BookmarkContentLambda bookmarkContentLambda = new BookmarkContentLambda(filteredItems, file, function13, function14, 0);
                        // One lazy row is added per filtered item. Each row gets its element, the
                        // captured File and the two row callbacks.
                        lazyListScope.items(size, dispatchFunction, listGetCaller, new ContentLambda(bookmarkContentLambda, 802480018, true));
                        // The filter bar item is added after the rows and only in this branch, so
                        // it is absent while the empty state shows.
                        LazyListScope.item(lazyListScope, null, BookmarkScreen.filterBarLambda, 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 4 and any other kind value not handled above land here and run these
                    // casts.
                    WorkExternalResourcesDto workExternalResourcesDto = (WorkExternalResourcesDto) this.scope;
                    List list = (List) this.items;
                    ResourceCategoryCounts resourceCategoryCounts = (ResourceCategoryCounts) viewModel;
                    String str = (String) localLibrary;
                    WorkDetailPalette workDetailPalette = (WorkDetailPalette) remoteLibrary;
                    WorkDetailActions workDetailActions = (WorkDetailActions) this.context;
                    Function1 function1 = (Function1) readerViewModel;
                    Function3 function3 = (Function3) appHomeState;
                    LazyListScope lazyListScope2 = (LazyListScope) obj;
                    Intrinsics.checkNotNullParameter(lazyListScope2, "$this$LazyColumn");
                    // Four fixed items precede the resource rows in this order: a header built
                    // from the counts, the string and the palette; the category counts; an item
                    // built from the counts, the actions and the callback; then the shared
                    // beforeItems item.
                    ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2(resourceCategoryCounts, str, workDetailPalette, 16);
                    LazyListScope.item(lazyListScope2, null, new ContentLambda(screenContentLambda2, 1767021851, true), 3);
                    CategoryCountsContent categoryCountsContent = new CategoryCountsContent(10, resourceCategoryCounts);
                    LazyListScope.item(lazyListScope2, null, new ContentLambda(categoryCountsContent, 1898252804, true), 3);
                    ScreenContentLambda2 screenContentLambda22 = new ScreenContentLambda2(resourceCategoryCounts, workDetailActions, function1, 17);
                    LazyListScope.item(lazyListScope2, null, new ContentLambda(screenContentLambda22, 241144547, true), 3);
                    LazyListScope.item(lazyListScope2, null, WorkDetailKt.beforeItemsLambda, 3);
                    // The placeholder shows only when the total count is zero or less and the list
                    // is empty. If either has content the rows branch runs, and a positive total
                    // with an empty list then adds zero rows.
                    if (workExternalResourcesDto.getTotalCount() <= 0 && list.isEmpty()) {
                        FilterLabelContent filterLabelContent = new FilterLabelContent(workDetailPalette, 1);
                        LazyListScope.item(lazyListScope2, null, new ContentLambda(filterLabelContent, -495198368, true), 3);
                    } else {
                        ListKeyFactory listKeyFactory2 = new ListKeyFactory(17);
                        int size2 = list.size();
                        DispatchFunction dispatchFunction2 = new DispatchFunction(listKeyFactory2, list, 18);
                        ListGetCaller listGetCaller2 = new ListGetCaller(19, list);
                        // Each row gets its list element, the shared string and the three-argument
                        // callback.
                        SubscriptionItemContent subscriptionItemContent = new SubscriptionItemContent(list, str, function3, 5);
                        lazyListScope2.items(size2, dispatchFunction2, listGetCaller2, new ContentLambda(subscriptionItemContent, 802480018, true));
                    }
                    // The afterItems item closes the column in both branches.
                    LazyListScope.item(lazyListScope2, null, WorkDetailKt.afterItemsLambda, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 3 slots are filled in a different order from their declaration. readerViewModel holds
     * the header callback, and context and appHomeState hold the two row callbacks, matching the
     * casts in case 3.
     */
    public HubContentLambda(PageBookmarkListUiState pageBookmarkListUiState, Function1 function1, LazyListHost lazyListHost, Function1 function12, Function0 function0, File file, Function1 function13, Function1 function14) {
        this.kind = 3;
        this.scope = pageBookmarkListUiState;
        this.readerViewModel = function1;
        this.items = lazyListHost;
        this.viewModel = function12;
        this.localLibrary = function0;
        this.remoteLibrary = file;
        this.context = function13;
        this.appHomeState = function14;
    }

    /**
     * Kind 4: items holds the list that the rows show, and scope holds the DTO whose total count
     * helps decide between rows and the placeholder.
     */
    public HubContentLambda(WorkExternalResourcesDto workExternalResourcesDto, List list, ResourceCategoryCounts resourceCategoryCounts, String str, WorkDetailPalette workDetailPalette, WorkDetailActions workDetailActions, Function1 function1, Function3 function3) {
        this.kind = 4;
        this.scope = workExternalResourcesDto;
        this.items = list;
        this.viewModel = resourceCategoryCounts;
        this.localLibrary = str;
        this.remoteLibrary = workDetailPalette;
        this.context = workDetailActions;
        this.readerViewModel = function1;
        this.appHomeState = function3;
    }

    /**
     * Kind 2 captures everything needed to open a bookmark, and invoke then receives the
     * PageBookmarkListItem as its argument.
     */
    public HubContentLambda(CoroutineScope coroutineScope, Context context, BookDao bookDao, AppViewModel appViewModel, StorageViewModel storageViewModel, RemoteLibraryViewModel remoteLibraryViewModel, ReaderViewModel readerViewModel, AppHomeState appHomeState) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.context = context;
        this.items = bookDao;
        this.viewModel = appViewModel;
        this.localLibrary = storageViewModel;
        this.remoteLibrary = remoteLibraryViewModel;
        this.readerViewModel = readerViewModel;
        this.appHomeState = appHomeState;
    }
}
