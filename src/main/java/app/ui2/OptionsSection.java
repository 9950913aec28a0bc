/*
 * Draws a full-width column, centred horizontally, holding a segmented control for a list of
 * setting options and an optional subtitle below it. Option labels and the selected label live in
 * remembered slots of the ComposeSessionImpl, so they persist across recompositions. The
 * selected-label state is rebuilt whenever the selected option's value is reported as changed.
 * Choosing a segment goes through a remembered ComposeContentLambda built from isChecked, onSelect
 * and the selected-label state. Node setup follows a fixed order: start a reusable node, create or
 * reuse it, set its measure policy, locals, key hash and modifier, then emit the children and
 * close with endGroup(true).
 */
package app.ui2;

import app.inject.SettingOption;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.ColumnMeasureResult;
import app.insets.ColumnsAndRows;
import app.insets.SpacingUtils;
import app.iterables.CollectionUtils;
import app.modifiers.AlignmentValues;
import app.modifiers.ColorPalette;
import app.modifiers.ModifierMaterializer;
import app.modifiers.UiModifier;
import app.nodes.ComposableFactory;
import app.nodes.ComposeNodeFactory;
import app.nodes.ComposeNodeHelper;
import app.resources.DocumentQueries;
import app.runtime.ComposeSession;
import app.runtime.ComposeSessionImpl;
import app.runtime.ComposeSupport;
import app.runtime.EditableState;
import app.runtime.EmptySlot;
import app.runtime.LocalValueMap;
import app.runtime.Slots;
import app.support.EventDispatcher;
import app.text.StringUtils;
import app.ui.ComposeContentLambda;
import app.ui.DialogComponents;
import app.ui.compose2.SegmentedControlKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsSection implements Function4 {
    /**
     * Handed to the segment callback rather than called here.
     */
    public final Function2 onSelect;
    /**
     * Passed to the segmented control, and also hides the subtitle while true.
     */
    public final boolean isChecked;
    public final boolean isLoading;
    public final long color;
    /**
     * Shown under the control only when isChecked is false and the text is non-null and not blank.
     */
    public final String subtitle;
    public final SettingOption selected;
    public final List items;

    public OptionsSection(List list, SettingOption settingOption, boolean z, boolean z2, Function2 function2, int i, String str, long j) {
        this.items = list;
        this.selected = settingOption;
        this.isLoading = z;
        this.isChecked = z2;
        this.onSelect = function2;
        this.subtitle = str;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The first argument is not read. Only the modifier, the composer and the trailing Integer
        // are used.
        UiModifier modifier = (UiModifier) obj2;
        ComposeSession composer = (ComposeSession) obj3;
        ((Integer) obj4).getClass();
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        UiModifier fullWidthModifier = SpacingUtils.fillMaxWidth(modifier, 1.0f);
        ComposeSessionImpl composerImpl = (ComposeSessionImpl) composer;
        // Opens a group that wraps only the label loop and is closed right after it.
        composerImpl.startReplaceGroup(-577921464);
        Iterable items;
        // The list is presized by CollectionUtils.collectionSizeOrDefault, with 10 as the default
        // argument.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items = this.items, 10));
        Object labels = arrayList;
        for (SettingOption settingOption : (Iterable<SettingOption>) items) {
            arrayList.add(DocumentQueries.stringOf(composer, settingOption.getName()));
        }
        composerImpl.endGroup(false);
        // Labels are resolved on every call, but only the list from the first composition is
        // stored, and later calls reuse it. For example, with three options the slot keeps the
        // three labels from the first pass, even if the strings resolve differently later.
        Object remembered = composerImpl.rememberedValue();
        EmptySlot empty = Slots.EMPTY;
        if (remembered == empty) {
            composerImpl.updateRememberedValue(labels);
        } else {
            labels = remembered;
        }
        List options = (List) labels;
        SettingOption selected = this.selected;
        String selectedName = DocumentQueries.stringOf(composer, selected.getName());
        // When changed reports the selected option's value as new, or on first composition, a
        // fresh state seeded with the selected name replaces the old one. This discards any label
        // the segment callback had written.
        boolean valueChanged = composerImpl.changed(selected.getValue());
        Object rememberedState = composerImpl.rememberedValue();
        if (valueChanged || rememberedState == empty) {
            rememberedState = ComposeSupport.mutableStateOf(selectedName);
            composerImpl.updateRememberedValue(rememberedState);
        }
        EditableState selectedLabel = (EditableState) rememberedState;
        // Column measure policy whose children are centred horizontally.
        ColumnMeasureResult measurePolicy = Alignments.columnMeasurePolicy(AlignmentKeys.forColumn, AlignmentValues.centerHorizontally, composer, 0);
        int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
        LocalValueMap localMap = composerImpl.currentLocalMap();
        UiModifier materialized = ModifierMaterializer.materialize(fullWidthModifier, composer);
        ComposeNodeFactory.companion.getClass();
        ComposableFactory nodeFactory = ComposeNodeHelper.nodeFactory;
        // Paired with the endGroup(true) at the end of invoke. The node is created when the
        // composer is inserting, and reused otherwise.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        // Node properties are applied in this order: measure policy, local map, key hash,
        // modifier.
        ComposeSupport.set(ComposeNodeHelper.setMeasurePolicy, measurePolicy, composer);
        ComposeSupport.set(ComposeNodeHelper.setLocalMap, localMap, composer);
        Integer hash = keyHash;
        ComposeSupport.set(ComposeNodeHelper.setKeyHash, hash, composer);
        ComposeSupport.setCompositeKeyHash(composer, ComposeNodeHelper.applyKeyHash);
        ComposeSupport.set(ComposeNodeHelper.setModifier, materialized, composer);
        if (this.isLoading) {
            composerImpl.startReplaceGroup(1920912293);
            Intrinsics.checkNotNull(null);
            throw null;
        }
        composerImpl.startReplaceGroup(1921443292);
        String value = (String) selectedLabel.getValue();
        ColorPalette palette = ColorPalette.INSTANCE;
        UiModifier controlModifier = SpacingUtils.fillMaxWidth(palette, 1.0f);
        boolean checked = this.isChecked;
        // The callback is rebuilt when isChecked, the selected-label state or onSelect is reported
        // as changed. Otherwise the remembered instance is passed again.
        boolean changed = composerImpl.changedFlag(checked) | composerImpl.changed(selectedLabel);
        Function2 onSelect = this.onSelect;
        boolean anyChanged = changed | composerImpl.changed(onSelect);
        Object callback = composerImpl.rememberedValue();
        if (anyChanged || callback == empty) {
            callback = new ComposeContentLambda(checked, onSelect, selectedLabel);
            composerImpl.updateRememberedValue(callback);
        }
        // The options come from the remembered label list, and the current text comes from the
        // selected-label state.
        SegmentedControlKt.SegmentedControl(options, value, (Function2) callback, controlModifier, checked, SettingsScreensKt.lambda29c, composer, 199680, 0);
        composerImpl.endGroup(false);
        String str;
        // The assignment inside the condition reads subtitle once. Text made only of spaces counts
        // as absent.
        if (!checked && (str = this.subtitle) != null && !StringUtils.isBlank(str)) {
            composerImpl.startReplaceGroup(1922070453);
            // Font size derived from 11 through EventDispatcher.sp.
            long fontSize = EventDispatcher.sp(11);
            DialogComponents.text(str, ColumnsAndRows.padding(palette, 0.0f, 6, 0.0f, 0.0f, 13), this.color, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3120, 0, 131056);
            composerImpl.endGroup(false);
        } else {
            // This empty group has its own key, so both branches open and close one group each.
            composerImpl.startReplaceGroup(1922282307);
            composerImpl.endGroup(false);
        }
        // Closes the column node opened by startReusableNode, after the control and subtitle have
        // been emitted inside it.
        composerImpl.endGroup(true);
        return Unit.INSTANCE;
    }
}
