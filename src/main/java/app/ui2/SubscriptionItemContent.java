/*
 * Per-row content for lazy lists. invoke receives the item scope, row index, composer and change
 * flags, reads items at that index and draws one row. The index fixed at construction decides the
 * row type and how arg and callback are cast. Every branch merges its own change checks into the
 * flags, skips the row when the composer allows it, and otherwise draws inside a replace group
 * keyed per branch. Click handlers live in remembered slots and are rebuilt only when their inputs
 * change, so unchanged rows reuse the same handler instance.
 */
package app.ui2;

import app.coroutines.CommodityListState;
import app.coroutines.SubscriptionScreens;
import app.coroutines.TaskRunner;
import app.function.Function0;
import app.function.Function1;
import app.function.Function3;
import app.function.Function4;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.insets.ColumnsAndRows;
import app.reader.ComposeScope;
import app.transfer.TransferItem;
import app.ui.compose.ActionRunner;
import app.work.IndexCallback;
import app.work.WorkCatalogFavoriteItem;
import app.work.WorkCatalogFavoritesViewModel;
import app.work.WorkCatalogUiKt;
import app.work.WorkLookupHitDto;
import app.workdetail.CatalogItem;
import app.workdetail.WorkDetailKt;
import app.workdetail.WorkSummaryDto;
import grid.ScreenRouteItem;
import lang.Intrinsics;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import style.ColorPalette;
import ui.Unit;

import java.util.List;

import net.fenriria.app.ui.subscription.model.Commodity;

public final class SubscriptionItemContent implements Function4 {

    /**
     * Selects the row type: 0 is a transfer item, 1 a commodity plan, 2 a favorite, 3 a lookup
     * hit, 4 a ranked work summary, and any other value a catalog item.
     */
    public final int caseIndex;
    /**
     * Row data read by position. The index passed to invoke must be within its size, or get throws
     * IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Per-branch extra value: a ReaderViewModel, a CommodityListState, a favorites view model, a
     * query string or a label string, depending on the index.
     */
    public final Object arg;
    /**
     * Per-branch handler or state: an AppHomeState, a Function1, or a Function3 in the catalog
     * branch.
     */
    public final Object callback;

    public SubscriptionItemContent(List list, Object arg, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.items = list;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
        switch (this.caseIndex) {
            case 0:
                {
                    ComposeScope itemScope = (ComposeScope) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    // When the caller left the scope bits unset, the composer is asked: 4 marks
                    // the scope changed and 2 unchanged. Otherwise the caller's bits stand.
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // The index gets the same treatment in the next bit group: 32 means changed
                    // and 16 unchanged.
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    // Skipping needs bits 0x02, 0x10 and 0x80 set and bit 0x01 clear. With flags 0
                    // and scope and index unchanged, dirty is 18, and 18 & 0x93 is 18, not 146, so
                    // the row runs. With flags 146, dirty stays 146, so shouldRun is false and
                    // force is 0.
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        TransferItem transferItem = (TransferItem) this.items.get(index);
                        composerImpl.startReplaceGroup(-646685757);
                        // This row type draws with no remembered handler, and arg and callback are
                        // cast to the reader view model and the home state.
                        SettingsScreensKt.SettingsContent(transferItem, (ReaderViewModel) this.arg, (AppHomeState) this.callback, composer, 0);
                        // end(false) closes the replace group opened above. Start and end are
                        // paired only on the running path, and the skip path calls skipToGroupEnd
                        // instead.
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ComposeScope itemScope = (ComposeScope) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Function1 onSelect = (Function1) this.callback;
                    CommodityListState listState = (CommodityListState) this.arg;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        Commodity commodity = (Commodity) this.items.get(index);
                        composerImpl.startReplaceGroup(-1462460771);
                        // indexOf uses equals and returns the first match. A commodity equal to
                        // the first entry therefore also counts as first, and one missing from the
                        // list gives -1 and false.
                        boolean isFirst = listState.commodities.indexOf(commodity) == 0;
                        boolean isSelected = Intrinsics.areEqual(commodity, listState.selected);
                        // The non-short-circuit | makes both changed() calls run on every pass,
                        // keeping the composer's recorded inputs in step. The handler is rebuilt
                        // when either the callback or the commodity differs.
                        boolean inputsChanged = composerImpl.changed(onSelect) | composerImpl.changed(commodity);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                            remembered = new TaskRunner(onSelect, commodity, 0);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // The remembered TaskRunner, index 0, carries onSelect and this commodity
                        // as the row's click action.
                        SubscriptionScreens.showPlanOption(commodity, isFirst, isSelected, (Function0) remembered, composer, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ComposeScope itemScope = (ComposeScope) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppHomeState homeState = (AppHomeState) this.callback;
                    WorkCatalogFavoritesViewModel viewModel = (WorkCatalogFavoritesViewModel) this.arg;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        WorkCatalogFavoriteItem workCatalogFavoriteItem = (WorkCatalogFavoriteItem) this.items.get(index);
                        composerImpl.startReplaceGroup(-1137436530);
                        // changedInstance compares the view model by identity, while the home
                        // state and item go through changed(). Any difference rebuilds the
                        // ActionRunner.
                        boolean inputsChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(homeState)
                                | composerImpl.changed(workCatalogFavoriteItem);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                            remembered = new ActionRunner(viewModel, homeState, workCatalogFavoriteItem, 3);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        WorkCatalogUiKt.showLocalizedTitle(workCatalogFavoriteItem, (Function0) remembered, composer, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ComposeScope itemScope = (ComposeScope) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    Function1 onClick = (Function1) this.callback;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean always = true;
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        WorkLookupHitDto workLookupHitDto = (WorkLookupHitDto) this.items.get(index);
                        composerImpl.startReplaceGroup(-403293696);
                        String query = (String) this.arg;
                        boolean inputsChanged = composerImpl.changed(onClick)
                                | (((dirty & 0x70 ^ 0x30) <= 32 || !composerImpl.changedInt(index)) && (dirty & 0x30) != 32 ? false : always);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                            // IndexCallback is built from the index and onClick, which is why both
                            // feed the rebuild test above.
                            remembered = new IndexCallback(index, onClick);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        WorkCatalogUiKt.showHitItem(workLookupHitDto, query, (Function0) remembered, composer, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // This branch receives a ScreenRouteItem as its scope and checks it with
                    // changed() for the scope bits.
                    ScreenRouteItem screenRouteItem = (ScreenRouteItem) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    AppHomeState homeState = (AppHomeState) this.callback;
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(screenRouteItem) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        WorkSummaryDto workSummaryDto = (WorkSummaryDto) this.items.get(index);
                        composerImpl.startReplaceGroup(-832696083);
                        // One-based position passed to ResourceRating: index 0 gives 1, and index
                        // 9 gives 10.
                        int position = 1 + index;
                        String label = (String) this.arg;
                        // The index is not part of this rebuild test. The TaskRunner, index 5, is
                        // rebuilt only when the home state or the work summary changes.
                        boolean inputsChanged = composerImpl.changed(homeState) | composerImpl.changed(workSummaryDto);
                        Object remembered = composerImpl.rememberedValue();
                        if (inputsChanged || remembered == ComposerEmpty.EMPTY) {
                            remembered = new TaskRunner(homeState, workSummaryDto, 5);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        WorkDetailKt.ResourceRating(workSummaryDto, position, label, (Function0) remembered, composer, 0);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ComposeScope itemScope = (ComposeScope) scopeObj;
                    int index = ((Number) indexObj).intValue();
                    Composer composer = (Composer) composerObj;
                    int changed = ((Number) changedObj).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
                    }
                    boolean shouldRun = (dirty & 0x93) != 146;
                    int force = dirty & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.shouldExecute(force, shouldRun)) {
                        CatalogItem catalogItem = (CatalogItem) this.items.get(index);
                        composerImpl.startReplaceGroup(-1079740635);
                        // Catalog rows pass the string arg and the Function3 callback straight
                        // through with no remembered handler, along with padding 16 and 6 built on
                        // ColorPalette.DEFAULT.
                        WorkDetailKt.OpenLinkDialog(catalogItem, (String) this.arg, (Function3) this.callback,
                                ColumnsAndRows.withPadding(ColorPalette.DEFAULT, 16, 6), composer, 3072);
                        composerImpl.end(false);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
