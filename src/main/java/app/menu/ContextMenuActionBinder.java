/*
 * Acts as one callback whose behaviour is picked by kind. Kind 0 re-runs
 * ContextMenuItemList.Render, kind 1 fills a MenuBuilder with text-selection actions, and any
 * other kind re-runs ReaderPages.readerPager. The two stored objects are cast according to kind,
 * so each kind must be built with the matching pair. For kind 1, it reads editability, text and
 * selection from the TextFieldState, reuses a cached TextClassification when one matches, adds
 * classified and fallback items, and then passes the builder to ClassificationBinder.bind.
 */
package app.menu;

import android.app.RemoteAction;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import java.util.List;

import app.database.query.FallbackMenuAction;
import app.dispatch.PackedRange;
import app.dispatch.PackedRangeUtils;
import app.dispatch.SelectionInfo;
import app.reader2.ReaderViewModel;
import app.reader3.PagerSource;
import app.reader3.ReaderPages;

import classification.ClassificationBinder;

import classify.ClassificationHolder;
import classify.ClassificationLocals;
import classify.ClassificationValue;
import classify.TextFieldState;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import menuactions.ActionItem;

import menubuilder.MenuBuilder;

import remote.RemoteActionHelper;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;

import sync.Lock;

public final class ContextMenuActionBinder implements Function2 {
    /**
     * Any value other than 0 or 1 takes the reader pager branch in invoke.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ContextMenuActionBinder(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ContextMenuItemList contextMenuItemList = (ContextMenuItemList) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ContextMenuItemList.Render stores a kind-0 binder as its recompose block, so
                // this is how that list gets redrawn.
                contextMenuItemList.Render(contextMenuColors, composer, ComposerUtils.updateChangedFlags(1));
                return unit;
            case 1:
                TextFieldState textFieldState = (TextFieldState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                MenuBuilder menuBuilder = (MenuBuilder) obj;
                Context context = (Context) obj2;
                boolean editable = textFieldState.isEditable();
                SelectionInfo selectionInfo = textFieldState.currentText();
                String text = selectionInfo != null ? selectionInfo.text : null;
                PackedRange packedRange = textFieldState.selectionRange;
                // The selection is packed with the start in the high 32 bits and the end in the
                // low 32. Each half goes through layoutEngine.mapOffset and is packed again, so
                // start 3 and end 7 become mapOffset(3) and mapOffset(7). A null selection leaves
                // range null, which sends the code to the plain fallback path.
                PackedRange range = packedRange != null ? new PackedRange(PackedRangeUtils.pack(textFieldState.layoutEngine.mapOffset((int) (packedRange.packed >> 32)), textFieldState.layoutEngine.mapOffset((int) (packedRange.packed & 4294967295L)))) : null;
                ClassificationHolder classificationHolder = textFieldState.classifier;
                // Every path below invokes this at least once to add the fallback items, so it is
                // built up front.
                FallbackMenuAction fallbackMenuAction = new FallbackMenuAction(textFieldState, coroutineScope, context, 10);
                CompositionLocalKey localKey = ClassificationLocals.key;
                TextClassification textClassification = null;
                // The cached classification is consulted only on API 28 or newer, and only when
                // text, range and holder all exist.
                if ((Build.VERSION.SDK_INT < 28 || text == null || range == null || classificationHolder == null || !(classificationHolder instanceof ClassificationHolder)) ? false : true) {
                    long packed = range.packed;
                    Object owner = classificationHolder.owner;
                    Lock lock = classificationHolder.lock;
                    // tryLock does not wait. If another thread holds the lock, textClassification
                    // stays null and only fallback items are added.
                    if (lock.tryLock()) {
                        ClassificationValue classificationValue = (ClassificationValue) classificationHolder.state.getValue();
                        // A cached value is reused only if it was computed for the same packed
                        // range and the same text; otherwise it is dropped.
                        if (classificationValue == null ? false : !PackedRange.equalsPacked(packed, classificationValue.range) || !Intrinsics.areEqual(text, classificationValue.text)) {
                            classificationValue = null;
                        }
                        textClassification = classificationValue != null ? classificationValue.classification : null;
                        lock.unlock(null);
                    }
                    if (textClassification == null) {
                        fallbackMenuAction.invoke(menuBuilder);
                    } else {
                        // The first RemoteAction becomes item index 0. With no actions, a
                        // classification that has an icon or label, plus an intent or click
                        // listener, gets a single item with index -1.
                        if (!textClassification.getActions().isEmpty()) {
                            menuBuilder.items.add(new ActionItem(owner, textClassification, 0));
                        } else if ((textClassification.getIcon() != null || !TextUtils.isEmpty(textClassification.getLabel())) && (textClassification.getIntent() != null || textClassification.getOnClickListener() != null)) {
                            menuBuilder.items.add(new ActionItem(owner, textClassification, -1));
                        }
                        // Fallback items land after the primary classified item and before the
                        // secondary actions, which sets the menu order.
                        fallbackMenuAction.invoke(menuBuilder);
                        List<RemoteAction> actions = textClassification.getActions();
                        int size = actions.size();
                        // Every action is passed to RemoteActionHelper.check, but index 0 is not
                        // added again because it is already the primary item.
                        for (int i2 = 0; i2 < size; i2++) {
                            RemoteActionHelper.check(actions.get(i2));
                            if (i2 > 0) {
                                menuBuilder.items.add(new ActionItem(owner, textClassification, i2));
                            }
                        }
                    }
                    ClassificationBinder.bind(menuBuilder, context, editable, text, range.packed);
                } else {
                    fallbackMenuAction.invoke(menuBuilder);
                    // Binding needs both text and a range, so without them the menu holds only
                    // fallback items.
                    if (text != null && range != null) {
                        ClassificationBinder.bind(menuBuilder, context, editable, text, range.packed);
                    }
                }
                return unit;
            default:
                ReaderViewModel readerViewModel = (ReaderViewModel) this.first;
                PagerSource pagerSource = (PagerSource) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ReaderPages.readerPager(readerViewModel, pagerSource, composer2, ComposerUtils.updateChangedFlags(1));
                return unit;
        }
    }

    public ContextMenuActionBinder(TextFieldState textFieldState, CoroutineScope coroutineScope) {
        this.kind = 1;
        this.first = textFieldState;
        this.second = coroutineScope;
    }
}
