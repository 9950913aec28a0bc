/*
 * Renders one indexed row of a list for one of four screens, chosen by the kind field: page
 * bookmark list items drawn with a File, work volumes, setting chips and reader page bookmarks.
 * Each constructor fixes kind and stores its arguments in four untyped fields whose meaning
 * differs per kind, so invoke casts them back in the matching branch. Every branch follows the
 * same path: fold the scope and index change bits into the changed mask, ask the composer whether
 * to run, read the element at the index, remember click actions keyed on their inputs, then call
 * the row composable inside a replace group.
 */
package app.bookmark;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import app.coroutines.TaskRunner;

import app.grid.ScreenRouteItem;

import app.home2.AppHomeState;

import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;

import app.reader.ComposeScope;

import app.reader2.ReaderViewModel;
import app.reader2.SettingItem;

import app.reader3.ReaderSettingsKt;

import app.strings.DocumentQueries;

import app.translate.ChipModifier;
import app.translate.TranslateState;

import app.ui.compose.ActionRunner;
import app.ui.compose.FeedbackAction;

import app.workdetail.WorkDetailKt;
import app.workdetail.WorkVolumeDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.database.PageBookmarkEntity;

import java.io.File;
import java.util.List;

/**
 * Implements Function4 so it can be passed where a (scope, index, composer, changed) row function
 * is expected; invoke returns Unit in every branch.
 */
public final class BookmarkContentLambda implements Function4 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and any other value,
     * including the 3 set by the first constructor, falls to the default reader bookmark branch.
     */
    public final int kind;
    public final Object items;
    public final Object callback;
    public final Object context;
    public final Object dependency;

    /**
     * Reader bookmark variant: the default branch casts context to the back action and dependency
     * to the view model, so the arguments must keep these types.
     */
    public BookmarkContentLambda(List items, Function1 callback, Function0 context, ReaderViewModel dependency) {
        this.kind = 3;
        this.items = items;
        this.callback = callback;
        this.context = context;
        this.dependency = dependency;
    }

    /**
     * General constructor for any kind; the objects must match the casts of that kind's branch or
     * invoke throws ClassCastException. Kind 0 expects a File as context and Function1 values as
     * callback and dependency, kind 1 a Context, a String callback and an AppHomeState dependency.
     */
    public BookmarkContentLambda(List items, Object context, Object callback, Object dependency, int kind) {
        this.kind = kind;
        this.items = items;
        this.context = context;
        this.callback = callback;
        this.dependency = dependency;
    }

    /**
     * Chip variant: the currently chosen setting goes into context and the chip modifier into
     * dependency, matching the casts in case 2.
     */
    public BookmarkContentLambda(List items, SettingItem item, ChipModifier chipModifier, Function1 callback) {
        this.kind = 2;
        this.items = items;
        this.context = item;
        this.dependency = chipModifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ComposeScope scope = (ComposeScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onNavigateUp = (Function1) this.dependency;
                Function1 onItemClick = (Function1) this.callback;
                // When both bits of mask 6 are zero, the caller gave no scope change state, so the
                // composer is asked and 4 (changed) or 2 (same) is recorded; bits 16 and 32 do the
                // same for index.
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Bit 0 and whether the masked bits differ from 146 go to shouldExecute; when it
                // declines, skipToGroupEnd keeps the row produced last time instead of rebuilding
                // it.
                if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    // The index must be a valid position in items, otherwise get fails before
                    // anything is drawn.
                    PageBookmarkListItem item = (PageBookmarkListItem) ((List) this.items).get(index);
                    composerImpl.startReplaceGroup(918252352);
                    // The action is rebuilt only when the callback or the item changed, or when
                    // the slot is still empty on first composition; otherwise the stored instance
                    // is reused so the row receives the same object.
                    boolean clickChanged = composerImpl.changed(onItemClick) | composerImpl.changed(item);
                    Object clickAction = composerImpl.rememberedValue();
                    if (clickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new ItemClickFunction0(onItemClick, item, 0);
                        composerImpl.updateRememberedValue(clickAction);
                    }
                    Function0 onClick = (Function0) clickAction;
                    // Remembered slots are read in call order within the group, so this second
                    // lookup must stay after the click lookup; swapping them would hand each
                    // action the other's stored value.
                    boolean navigateChanged = composerImpl.changed(onNavigateUp) | composerImpl.changed(item);
                    Object navigateAction = composerImpl.rememberedValue();
                    if (navigateChanged || navigateAction == Composer.Companion.getEmpty()) {
                        navigateAction = new ItemClickFunction0(onNavigateUp, item, 1);
                        composerImpl.updateRememberedValue(navigateAction);
                    }
                    BookmarkScreen.BookmarkItemRow(item, (File) this.context, onClick, (Function0) navigateAction, ColumnsAndRows.padding(Modifier.Companion, 16, 6), composer, 24576);
                    // Closes the replace group opened above; each start must be matched by this
                    // end on the path that opened it.
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ScreenRouteItem scope = (ScreenRouteItem) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                AppHomeState uiState = (AppHomeState) this.dependency;
                String text = (String) this.callback;
                Context context = (Context) this.context;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    WorkVolumeDto volume = (WorkVolumeDto) ((List) this.items).get(index);
                    composerImpl.startReplaceGroup(1321980424);
                    Integer volumeNo = volume.getVolumeNo();
                    // A volume with no number shows its 1-based list position: the element at
                    // index 2 with a null volumeNo is shown as 3.
                    int number = volumeNo != null ? volumeNo.intValue() : index + 1;
                    // changedInstance compares the Context by identity while the other inputs use
                    // changed; any difference rebuilds the FeedbackAction so it carries the
                    // current context, text, state and volume.
                    boolean actionChanged = composerImpl.changedInstance(context) | composerImpl.changed(text) | composerImpl.changed(uiState) | composerImpl.changed(volume);
                    Object action = composerImpl.rememberedValue();
                    if (actionChanged || action == Composer.Companion.getEmpty()) {
                        action = new FeedbackAction(volume, context, text, uiState, 2);
                        composerImpl.updateRememberedValue(action);
                    }
                    WorkDetailKt.WorkResourceItem(volume, number, (Function0) action, composer, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenRouteItem scope = (ScreenRouteItem) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onSelected = (Function1) this.callback;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    SettingItem item = (SettingItem) ((List) this.items).get(index);
                    composerImpl.startReplaceGroup(753959260);
                    String label = DocumentQueries.localize(composer, item.getName());
                    // A chip is selected when its value equals the current setting's value;
                    // areEqual treats two nulls as equal, so a null current value selects any chip
                    // whose value is also null.
                    boolean selected = Intrinsics.areEqual(item.getValue(), ((SettingItem) this.context).getValue());
                    ChipModifier chipModifier = (ChipModifier) this.dependency;
                    // Only the callback and the item key this action; the chip modifier and
                    // selection state are read fresh on each run and do not rebuild it.
                    boolean selectChanged = composerImpl.changed(onSelected) | composerImpl.changed(item);
                    Object selectAction = composerImpl.rememberedValue();
                    if (selectChanged || selectAction == Composer.Companion.getEmpty()) {
                        selectAction = new TaskRunner(onSelected, item, 6);
                        composerImpl.updateRememberedValue(selectAction);
                    }
                    // Every chip gets weight 1, so it shares the available space equally with its
                    // weight-1 siblings.
                    TranslateState.LanguageChip(label, selected, chipModifier, (Function0) selectAction, ModifierFactory.weight(Modifier.Companion, 1.0f), composer, 24576, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ComposeScope scope = (ComposeScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                ReaderViewModel readerViewModel = (ReaderViewModel) this.dependency;
                Function0 onBack = (Function0) this.context;
                Function1 onItemAction = (Function1) this.callback;
                if ((changed & 6) == 0) {
                    changed |= ((ComposerImpl) composer).changed(scope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changed & 1, (changed & 147) != 146)) {
                    PageBookmarkEntity bookmark = (PageBookmarkEntity) ((List) this.items).get(index);
                    composerImpl.startReplaceGroup(-338253002);
                    // The item action also captures the back action, so a new onBack rebuilds it
                    // even when the bookmark and callback are the same.
                    boolean itemActionChanged = composerImpl.changed(onItemAction) | composerImpl.changed(bookmark) | composerImpl.changed(onBack);
                    Object itemAction = composerImpl.rememberedValue();
                    if (itemActionChanged || itemAction == Composer.Companion.getEmpty()) {
                        itemAction = new ActionRunner(onItemAction, bookmark, onBack, 4);
                        composerImpl.updateRememberedValue(itemAction);
                    }
                    Function0 onClick = (Function0) itemAction;
                    // The view model is compared by identity, so a different instance rebuilds the
                    // second action; it is read after the item action slot, keeping the slot order
                    // fixed.
                    boolean viewModelActionChanged = composerImpl.changedInstance(readerViewModel) | composerImpl.changed(bookmark);
                    Object viewModelAction = composerImpl.rememberedValue();
                    if (viewModelActionChanged || viewModelAction == Composer.Companion.getEmpty()) {
                        viewModelAction = new TaskRunner(readerViewModel, bookmark, 7);
                        composerImpl.updateRememberedValue(viewModelAction);
                    }
                    ReaderSettingsKt.renderBookmarkRow(bookmark, onClick, (Function0) viewModelAction, composer, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
