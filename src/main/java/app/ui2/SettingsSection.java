/*
 * Draws one of three settings controls, chosen by kind: a theme selector, a display-style
 * selector, or a row holding a switch. The two selectors share one pattern. They build the option
 * objects and their labels, keep the first label list and a selected-label state in remembered
 * slots, and give the segmented control a remembered SelectionCallback that writes the choice back
 * through the view model. The switch row creates or reuses a layout node, sets its properties,
 * draws the switch from the Boolean in state and routes changes to ScreenActions kind 3. The type
 * of state's value depends on kind: AppThemeState for the selectors and Boolean for the switch.
 */
package app.ui2;

import app.inject.ReaderViewModel;
import app.insets.AlignmentKeys;
import app.insets.LayoutMeasureResult;
import app.insets.RowLayoutHelper;
import app.insets.SpacingUtils;
import app.lists.CollectionUtils;
import app.modifiers.AlignmentValues;
import app.modifiers.ModifierMaterializer;
import app.modifiers.UiModifier;
import app.nodes.ComposableFactory;
import app.nodes.ComposeNodeFactory;
import app.nodes.ComposeNodeHelper;
import app.resources.DocumentQueries;
import app.runtime.CaptchaResult;
import app.runtime.ComposeSession;
import app.runtime.ComposeSessionImpl;
import app.runtime.ComposeSupport;
import app.runtime.CompositionLocalKey;
import app.runtime.EditableState;
import app.runtime.EmptySlot;
import app.runtime.LocalValueMap;
import app.runtime.Slots;
import app.theme.AppTheme;
import app.theme.AppThemeState;
import app.theme.AutoTheme;
import app.theme.DarkTheme;
import app.theme.DisplayStyle;
import app.theme.GridDisplayStyle;
import app.theme.LightTheme;
import app.theme.ListDisplayStyle;
import app.ui.ColorScheme2;
import app.ui.ComposeDialogView;
import app.ui.SwitchControl;
import app.ui.ThemeKeys;
import app.ui.compose2.SegmentedControlKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSection implements Function4 {
    /**
     * 0 draws the theme control, 1 the display-style control, and any other value the switch row.
     */
    public final int kind;
    public final ReaderViewModel viewModel;
    /**
     * Read with getValue on each call. The selectors also pass it to changed, so a state reported
     * as new rebuilds their callback.
     */
    public final CaptchaResult state;

    public SettingsSection(ReaderViewModel readerViewModel, CaptchaResult captchaResult, int i) {
        this.kind = i;
        this.viewModel = readerViewModel;
        this.state = captchaResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Value that rememberedValue is compared against to detect a slot that has not been
        // written yet.
        EmptySlot empty = Slots.EMPTY;
        switch (kind) {
            case 0: {
                // The first argument is not read.
                UiModifier modifier = (UiModifier) obj2;
                String[] names = new String[3];
                ComposeSession composer = (ComposeSession) obj3;
                ((Integer) obj4).getClass();
                Intrinsics.checkNotNullParameter(modifier, "modifier");
                AutoTheme autoTheme = AutoTheme.INSTANCE;
                LightTheme lightTheme = LightTheme.INSTANCE;
                DarkTheme darkTheme = DarkTheme.INSTANCE;
                // The order auto, light, dark must match names, because SelectionCallback maps the
                // chosen index straight into this list.
                ArrayList themes = CollectionUtils.arrayListOf(new AppTheme[]{autoTheme, lightTheme, darkTheme});
                names[0] = DocumentQueries.stringOf(composer, autoTheme.getName());
                names[1] = DocumentQueries.stringOf(composer, lightTheme.getName());
                names[2] = DocumentQueries.stringOf(composer, darkTheme.getName());
                Object labels = CollectionUtils.arrayListOf(names);
                CaptchaResult state = this.state;
                // The current theme's label. It is used only to seed the selected-label state the
                // first time.
                String current = DocumentQueries.stringOf(composer, ((AppThemeState) state.getValue()).theme.getName());
                ComposeSessionImpl composerImpl = (ComposeSessionImpl) composer;
                // The label list is stored on first composition and reused afterwards. Labels
                // resolved on later calls are built but not shown.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    composerImpl.updateRememberedValue(labels);
                } else {
                    labels = remembered;
                }
                ArrayList options = (ArrayList) labels;
                // Seeded only when the slot is empty, with no changed check. Later changes to the
                // stored theme do not reseed it, and afterwards only SelectionCallback writes to
                // it.
                Object rememberedState = composerImpl.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = ComposeSupport.mutableStateOf(current);
                    composerImpl.updateRememberedValue(rememberedState);
                }
                EditableState selected = (EditableState) rememberedState;
                String value = (String) selected.getValue();
                // Fixed width of 180 for the three theme segments.
                UiModifier widthModifier = SpacingUtils.width(modifier, 180);
                boolean themesChanged = composerImpl.changedInstance(themes);
                ReaderViewModel viewModel = this.viewModel;
                // The callback is rebuilt when the theme list, the view model or the state is
                // reported as changed. Otherwise the remembered one is passed again.
                boolean changed = themesChanged | composerImpl.changedInstance(viewModel) | composerImpl.changed(state);
                Object callback = composerImpl.rememberedValue();
                if (changed || callback == empty) {
                    callback = new SelectionCallback(themes, viewModel, selected, state, 0);
                    composerImpl.updateRememberedValue(callback);
                }
                // Passes false as the fifth argument, where OptionsSection passes isChecked, and
                // uses SettingsScreensKt.lambda22 as the sixth.
                SegmentedControlKt.SegmentedControl(options, value, (Function2) callback, widthModifier, false, SettingsScreensKt.lambda22, composer, 196608, 16);
                return unit;
            }
            case 1: {
                UiModifier modifier = (UiModifier) obj2;
                // Two labels, one for the grid style and one for the list style.
                String[] names = new String[2];
                ComposeSession composer = (ComposeSession) obj3;
                ((Integer) obj4).getClass();
                Intrinsics.checkNotNullParameter(modifier, "modifier");
                GridDisplayStyle gridStyle = GridDisplayStyle.INSTANCE;
                ListDisplayStyle listStyle = ListDisplayStyle.INSTANCE;
                // Grid comes first, then list. The index from the control picks from this order,
                // so index 1 means ListDisplayStyle.
                ArrayList styles = CollectionUtils.arrayListOf(new DisplayStyle[]{gridStyle, listStyle});
                names[0] = DocumentQueries.stringOf(composer, gridStyle.getName());
                names[1] = DocumentQueries.stringOf(composer, listStyle.getName());
                Object labels = CollectionUtils.arrayListOf(names);
                CaptchaResult state = this.state;
                // Reads displayStyle from the same AppThemeState that the theme selector reads its
                // theme from.
                String current = DocumentQueries.stringOf(composer, ((AppThemeState) state.getValue()).displayStyle.getName());
                ComposeSessionImpl composerImpl = (ComposeSessionImpl) composer;
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    composerImpl.updateRememberedValue(labels);
                } else {
                    labels = remembered;
                }
                ArrayList options = (ArrayList) labels;
                Object rememberedState = composerImpl.rememberedValue();
                // Seeded once with the current style's label, as in the theme branch.
                if (rememberedState == empty) {
                    rememberedState = ComposeSupport.mutableStateOf(current);
                    composerImpl.updateRememberedValue(rememberedState);
                }
                EditableState selected = (EditableState) rememberedState;
                String value = (String) selected.getValue();
                // Width of 150 for two segments, against 180 for the three theme segments.
                UiModifier widthModifier = SpacingUtils.width(modifier, 150);
                boolean stylesChanged = composerImpl.changedInstance(styles);
                ReaderViewModel viewModel = this.viewModel;
                boolean changed = stylesChanged | composerImpl.changedInstance(viewModel) | composerImpl.changed(state);
                Object callback = composerImpl.rememberedValue();
                if (changed || callback == empty) {
                    // Kind 1 makes the callback replace the display style instead of the theme.
                    SelectionCallback selectionCallback = new SelectionCallback(styles, viewModel, selected, state, 1);
                    composerImpl.updateRememberedValue(selectionCallback);
                    callback = selectionCallback;
                }
                SegmentedControlKt.SegmentedControl(options, value, (Function2) callback, widthModifier, false, SettingsScreensKt.lambda23, composer, 196608, 16);
                return unit;
            }
            default: {
                UiModifier modifier = (UiModifier) obj2;
                ComposeSession composer = (ComposeSession) obj3;
                ((Integer) obj4).getClass();
                Intrinsics.checkNotNullParameter(modifier, "modifier");
                // Row measure policy whose children are centred vertically.
                LayoutMeasureResult measurePolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.forRow, AlignmentValues.centerVertically, composer, 54);
                ComposeSessionImpl composerImpl = (ComposeSessionImpl) composer;
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValueMap localMap = composerImpl.currentLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize(modifier, composer);
                ComposeNodeFactory.companion.getClass();
                ComposableFactory nodeFactory = ComposeNodeHelper.nodeFactory;
                // Paired with the endGroup(true) at the end of this branch. The node is created
                // when the composer is inserting, and reused otherwise.
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // Same property order as in OptionsSection: measure policy, local map, key hash,
                // modifier.
                ComposeSupport.set(ComposeNodeHelper.setMeasurePolicy, measurePolicy, composer);
                ComposeSupport.set(ComposeNodeHelper.setLocalMap, localMap, composer);
                Integer hash = keyHash;
                ComposeSupport.set(ComposeNodeHelper.setKeyHash, hash, composer);
                ComposeSupport.setCompositeKeyHash(composer, ComposeNodeHelper.applyKeyHash);
                ComposeSupport.set(ComposeNodeHelper.setModifier, materialized, composer);
                // For this kind, state must hold a Boolean. A null value would throw on unboxing.
                boolean checked = (Boolean) this.state.getValue();
                ReaderViewModel viewModel = this.viewModel;
                boolean changed = composerImpl.changedInstance(viewModel);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    // ScreenActions kind 3 launches a FlagEmitter with the Boolean it receives.
                    // Toggling the switch therefore reaches the view model through that coroutine.
                    remembered = new ScreenActions(viewModel, 3);
                    composerImpl.updateRememberedValue(remembered);
                }
                Function1 onCheckedChange = (Function1) remembered;
                // The switch's accent and on-accent colours are read from the colour scheme
                // composition local, which is consumed once for each.
                CompositionLocalKey colorSchemeKey = ThemeKeys.colorScheme;
                SwitchControl.render(checked, onCheckedChange, null, false,
                        ComposeDialogView.switchColors(((ColorScheme2) composerImpl.consume(colorSchemeKey)).accentColor(), ((ColorScheme2) composerImpl.consume(colorSchemeKey)).onAccentColor(), composer, 1020), composer, 0, 28);
                // Closes the row node after the switch has been emitted inside it.
                composerImpl.endGroup(true);
                return unit;
            }
        }
    }
}
