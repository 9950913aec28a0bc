/*
 * Draws the translation target-language picker as composable UI and turns failed translation API
 * responses into readable error text. ReaderLanguagePins and TranslateLanguageSetting each
 * remember an expanded flag. The first lays out PinnedLanguageList, a row of LanguageChip items
 * that can end in an add chip, and the second renders a settings row. While the flag holds true,
 * either one also shows PinSelectionDialog with all twelve languages. Each composable gathers
 * three change bits per parameter into a dirty value and passes shouldExecute a test that is false
 * only when all tracked inputs report unchanged. describeHttpFailure summarises status and body,
 * and extractErrorMessage picks the first non-blank message from the parsed envelope, the body's
 * JSON or the status text.
 */
package app.translate;

import app.ui.ThemeKeys;
import app.ui.ComposeDialogView;
import app.ui.DialogComponents;
import app.ui.ComposeLambda2;
import app.ui.ComposeLambdaHost;
import app.ui.UploadGuideLambda;
import app.ui.ColorScheme2;
import app.ui.ComposerHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.insets.RowLayoutHelper;
import app.insets.RowPolicy;
import app.insets.ModifierFactory;
import app.insets.ComposeUpdateLambda;
import app.insets.ColumnPolicy;
import app.insets.AlignmentKeys;
import app.insets.ColumnsAndRows;
import app.insets.BoxLayout;
import app.insets.Alignments;

import app.ui.compose2.PreferenceListCallback;
import app.ui.compose2.ComposableLambdaDispatch;

import app.function.Function0;
import app.function.Function1;
import app.function.Function2;

import java.util.Iterator;
import java.util.List;

import runtime.ComposerImpl;
import runtime.MutableState;
import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEmptyKey;
import runtime.CompositionContext;
import runtime.ComposerUtils;
import runtime.RecomposeScope;
import runtime.TileDecodeRunnable;

import app.reader2.TargetLangChinese;
import app.reader2.TargetLangEnglish;
import app.reader2.LangFrench;
import app.reader2.LangGerman;
import app.reader2.LangItalian;
import app.reader2.TranslateLanguageJa;
import app.reader2.TranslateLangKo;
import app.reader2.TranslateLangPt;
import app.reader2.TranslateLangRu;
import app.reader2.TranslateLangEs;
import app.reader2.TranslateLangTh;
import app.reader2.TranslateLangVi;
import app.reader2.SettingItem;

import app.workdetail.WorkScreenLambdas;
import app.workdetail.StateUpdateAction;

import app.ui2.SettingsScreensKt;
import app.ui2.LabelStyle;
import app.ui2.ItemContentLambda;
import app.ui2.Dimens;

import app.translate.stages.Icon2;
import app.translate.stages.InteractionSource;

import app.source.LambdaDispatch;

import composable.ContentLambda;
import composable.ComposableLambdas;

import res.DocumentQueries;
import node.ComposableFactory;
import node.ComposeNodeHelper;
import node.ComposeNodeHolder;

import lang.Intrinsics;
import collections.ArrayUtil;
import app.text.StringUtils;
import result.Failure;
import api.ApiResponse;
import http3.HttpResponse;
import http3.ResponseBody;

import graphics.Color2;
import shape.CornerRadii;
import shape.CornerShapes;
import shape.PercentSize;
import border.BorderHelper;
import uicore.Alignment;
import uicore.Modifier;
import uicore.ModifierBase;
import uicore.ModifierMaterializer;
import layout.MeasurePolicy;
import app.theme.AppThemeKt;
import text.SemanticsBlock;
import style.ColorPalette;

import net.fenriria.app.R;
import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope;

/**
 * Abstract base of the translation state classes; every member declared here is static and needs
 * no instance.
 */
public abstract class TranslateState {
    public static final ContentLambda pinSelectionContent;
    /**
     * Passed as the fifth argument of AlertDialog in PinSelectionDialog, so every dialog shares
     * this one instance.
     */
    public static final ContentLambda pinListContent;

    static {
        // Both content holders are created once, when the class loads, so they keep the same
        // identity across every composition that uses them.
        WorkScreenLambdas contentLambda = new WorkScreenLambdas(21);
        pinSelectionContent = new ContentLambda(contentLambda, 1695556650, false);
        LambdaDispatch dispatch = new LambdaDispatch(3);
        pinListContent = new ContentLambda(dispatch, -1969731100, false);
    }

    /**
     * Shows an alert dialog whose body is built from the twelve-language list, selected, mode and
     * onPick, and whose confirm button wraps onDismiss. pins is carried only into the restart
     * block at the end.
     */
    public static final void PinSelectionDialog(List pins, SettingItem selected, TranslateContext mode, Function1 onPick, Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(pins, "pins");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(onPick, "onPick");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1776954383);
        // Each parameter owns three bits in dirty; for selected the code adds 32 when impl.changed
        // reports a change and 16 when it does not.
        int dirty = changed;
        // A parameter is compared only when the caller left its three bits at zero; e.g. a caller
        // that passes 384 for mode skips the mode comparison entirely.
        if ((changed & 48) == 0) {
            dirty |= impl.changed(selected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changed(mode.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= impl.changedInstance(onPick) ? 2048 : 1024;
        }
        if ((24576 & changed) == 0) {
            dirty |= impl.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // 9360 is 16+128+1024+8192, the unchanged markers of selected, mode, onPick and onDismiss;
        // the test is false only when all four are unchanged and bit 1 is clear. A false result
        // from shouldExecute sends control to skipToGroupEnd.
        if (impl.shouldExecute(dirty & 1, (9361 & dirty) != 9360)) {
            // Every language that can be pinned
            List languages = ArrayUtil.listOf((Object[]) new SettingItem[]{TargetLangChinese.ZH, TargetLangEnglish.EN, TranslateLanguageJa.JA, TranslateLangKo.KOREAN, LangFrench.FRENCH, LangGerman.GERMAN, TranslateLangEs.SPANISH, TranslateLangRu.RUSSIAN, TranslateLangPt.PORTUGUESE, LangItalian.ITALIAN, TranslateLangVi.VIETNAMESE, TranslateLangTh.THAI});
            // Both lambdas are created with ComposableLambdas.create under fixed keys on the
            // current composer; the body lambda captures languages, selected, mode and onPick.
            ContentLambda confirmButton = ComposableLambdas.create(2036390087, new UploadGuideLambda(14, onDismiss), impl);
            ContentLambda bodyContent = ComposableLambdas.create(989862467, new ComposeLambdaHost(languages, selected, mode, onPick, 27), impl);
            // ((dirty >> 12) & 14) moves onDismiss's bits down to the first slot, where
            // AlertDialog takes onDismiss; e.g. 16384 >> 12 = 4, the changed marker, and 8192 >>
            // 12 = 2, the unchanged one.
            ComposeDialogView.AlertDialog(onDismiss, confirmButton, null, null, pinListContent, bodyContent, null, 0L, 0L, null, impl, ((dirty >> 12) & 14) | 221232, 972);
        } else {
            impl.skipToGroupEnd();
        }
        // A restart block is stored only when endRestartGroup returns a scope; it captures the
        // original arguments and the caller's changed flags, not dirty.
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeUpdateLambda(pins, selected, mode, onPick, onDismiss, changed, 4);
        }
    }

    /**
     * Lays out a horizontal row with a pill-shaped background, holding one LanguageChip per pin
     * and, when the count allows, an add chip wired to onAddClick. The row background comes from
     * mode's ordinal.
     */
    public static final void PinnedLanguageList(final SettingItem selected, final List pins, final TranslateContext mode, Modifier modifier, final Function1 onSelect, final Function0 onAddClick, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(pins, "pins");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        Intrinsics.checkNotNullParameter(onAddClick, "onAddClick");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(347171964);
        // selected and pins are always compared here, whatever bits the caller passed; modifier is
        // compared only when its bits 1024/2048 are clear, and onSelect always adds 8192 or 16384.
        int dirty = (impl.changed(selected) ? 4 : 2) | changed | (impl.changedInstance(pins) ? 32 : 16);
        int dirty2 = ((changed & 3072) == 0 ? dirty | (impl.changed(modifier) ? 2048 : 1024) : dirty) | (impl.changedInstance(onSelect) ? 16384 : 8192);
        // 74898 is 2+16+128+1024+8192+65536; mode's 128 and onAddClick's 65536 can come only from
        // the caller's changed value, because neither is compared in this function.
        if (impl.shouldExecute(dirty2 & 1, (74899 & dirty2) != 74898)) {
            InteractionSource interactionSource = Icon2.rememberInteractionSource(impl);
            CornerRadii shape = CornerShapes.Default;
            PercentSize size = new PercentSize(50);
            // Four corners at 50 percent each give the pill outline used for the row background.
            CornerRadii corners = new CornerRadii(size, size, size, size);
            // Only ordinals 0 and 1 are handled, and any other value throws through
            // ComposerHelper.unexpectedBranch. Ordinal 0 uses black at half alpha; ordinal 1 reads
            // the theme inside its own group and uses the card color at 35 percent alpha.
            long background = switch (mode.ordinal()) {
                case 0 -> {
                    impl.startReplaceableGroup(-1375175538);
                    impl.endReplaceableGroup(false);
                    yield Color2.withAlpha(Color2.Black, 0.5f);
                }
                case 1 -> {
                    impl.startReplaceableGroup(-1375172017);
                    long cardBackground = Color2.withAlpha(AppThemeKt.cardColor((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme)), 0.35f);
                    impl.endReplaceableGroup(false);
                    yield cardBackground;
                }
                default -> throw ComposerHelper.unexpectedBranch(impl, -1375177870, false);
            };
            Modifier modifier2 = Icon2.background(Icon2.withInteractionSource(modifier, interactionSource, false), background, corners);
            float margin = 2;
            // The same 2-unit margin serves both as the row's inner padding and as the gap between
            // chips.
            Modifier modifierPadding = ColumnsAndRows.padding(modifier2, margin);
            RowPolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.spacedBy(margin), Alignment.CenterVertically, impl, 54);
            // The key hash, composition context and materialized modifier are gathered before
            // startNode and applied to the node by the setters below.
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            CompositionContext compositionContext = impl.compositionContext();
            Modifier modifierMaterializer = ModifierMaterializer.materialize(modifierPadding, impl);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.Constructor;
            // A new node is created only while the composer is inserting; otherwise the node
            // already at this position is reused and the setters update it.
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.SetMeasurePolicy, rowPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.SetCompositionContext, compositionContext, impl);
            ComposerUtils.set(ComposeNodeHelper.SetHash, Integer.valueOf(hashCode), impl);
            ComposerUtils.init(impl, ComposeNodeHelper.InitNode);
            ComposerUtils.set(ComposeNodeHelper.SetModifier, modifierMaterializer, impl);
            // The loop has its own replaceable group, so each pin's remembered callback takes the
            // next slot in order; adding or removing pins shifts which pin reads which slot.
            impl.startReplaceableGroup(741339795);
            Iterator it = pins.iterator();
            while (it.hasNext()) {
                SettingItem setting = (SettingItem) it.next();
                String stringResource = DocumentQueries.stringResource(impl, setting.getName());
                // Selection compares getValue() results, not object identity, so any pin whose
                // value equals selected's value is highlighted.
                boolean isSelected = Intrinsics.areEqual(setting.getValue(), selected.getValue());
                // (57344 & dirty2) isolates onSelect's three bits. The callback is rebuilt when
                // this pin differs from the one stored at the slot or when those bits equal 16384,
                // the changed marker.
                boolean invalid = impl.changed(setting) | ((57344 & dirty2) == 16384);
                Object callback = impl.rememberedValue();
                // On first composition the slot holds ComposerEmpty.Empty, so a callback is always
                // created then; after that the stored instance is reused, keeping the same object
                // for LanguageChip.
                if (invalid || callback == ComposerEmpty.Empty) {
                    callback = new TileDecodeRunnable(onSelect, setting, 29);
                    impl.updateRememberedValue(callback);
                }
                // 384 marks mode as static, so LanguageChip skips comparing it, and 16 in
                // defaultsChanged makes the chip use its default modifier in place of the null
                // passed.
                LanguageChip(stringResource, isSelected, mode, (Function0) callback, null, impl, 384, 16);
            }
            impl.endReplaceableGroup(false);
            LanguagePins languagePins = LanguagePins.INSTANCE;
            // Offer the "more" chip only while some languages are not pinned yet
            if (pins.size() < ArrayUtil.listOf((Object[]) new SettingItem[]{TargetLangChinese.ZH, TargetLangEnglish.EN, TranslateLanguageJa.JA, TranslateLangKo.KOREAN, LangFrench.FRENCH, LangGerman.GERMAN, TranslateLangEs.SPANISH, TranslateLangRu.RUSSIAN, TranslateLangPt.PORTUGUESE, LangItalian.ITALIAN, TranslateLangVi.VIETNAMESE, TranslateLangTh.THAI}).size()) {
                impl.startReplaceableGroup(1507032060);
                // 3504 = 2048+1024+384+48 presets the isSelected, mode and onClick slots, so the
                // chip compares only its label.
                LanguageChip(DocumentQueries.stringResource(impl, R.string.setting_reading_translate_target_lang_more), false, mode, onAddClick, null, impl, 3504, 16);
                impl.endReplaceableGroup(false);
            } else {
                // An empty group under its own key keeps the two branches distinct, so toggling
                // the add chip replaces one group with the other.
                impl.startReplaceableGroup(1507291530);
                impl.endReplaceableGroup(false);
            }
            // Passing true here closes the node opened by startNode; no startReplaceableGroup is
            // left open at this point.
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures modifier as the caller passed it.
            scope.updateBlock = new ComposeLambda2(selected, pins, mode, modifier, onSelect, onAddClick, changed);
        }
    }

    /**
     * Draws one pill-shaped clickable chip with a minimum height of 48 and a minimum width of 32,
     * bordered only when selected. Its background and label color come from isSelected, mode and
     * the theme, and onClick is attached through Icon2.clickable.
     */
    public static final void LanguageChip(final String label, final boolean isSelected, final TranslateContext mode, final Function0 onClick, Modifier modifier, Composer composer, int changed, int defaultsChanged) {
        Modifier materialize;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-851468562);
        int dirty = changed | (impl.changed(label) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= impl.changed(isSelected) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.changed(mode.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        // Bit 16 of defaultsChanged means the caller omitted modifier: its slot is set to 24576
        // (both bits, static) so it is never compared, and the body swaps in the default modifier.
        if ((defaultsChanged & 16) != 0) {
            dirty |= 24576;
            materialize = modifier;
        } else {
            materialize = modifier;
            if ((changed & 24576) == 0) {
                dirty |= impl.changed(modifier) ? 16384 : 8192;
            }
        }
        // 9362 is 2+16+128+1024+8192, the unchanged markers of all five parameters; a defaulted
        // modifier's 24576 masks to 8192, so it counts as unchanged.
        if (impl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            Modifier modifierOuter = ModifierBase.Default;
            if ((defaultsChanged & 16) != 0) {
                // materialize is reassigned only when the body runs; when the body is skipped, the
                // restart block gets the caller's modifier.
                materialize = modifierOuter;
            }
            CornerRadii shape = CornerShapes.Default;
            PercentSize size = new PercentSize(50);
            CornerRadii corners = new CornerRadii(size, size, size, size);
            // The minimum height of 48 is applied before the minimum width of 32; a 4-unit border,
            // shaped like the pill corners, is chained on only for a selected chip.
            Modifier modifier2 = ModifierFactory.minWidth(ModifierFactory.minHeight(materialize, 48, Float.NaN), 32).then(isSelected ? BorderHelper.border(modifierOuter, 4, corners, false, 28) : modifierOuter);
            long background;
            // Unselected chips are transparent; a selected chip in Settings uses the scheme's
            // primary color, and a selected chip in any other mode uses the sheet color. Each case
            // has its own group key.
            if (!isSelected) {
                impl.startReplaceableGroup(2077480921);
                impl.endReplaceableGroup(false);
                background = Color2.Transparent;
            } else if (mode == TranslateContext.Settings) {
                impl.startReplaceableGroup(2077484053);
                background = ((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme)).primaryColor();
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(2077485777);
                background = AppThemeKt.sheetColor((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme));
                impl.endReplaceableGroup(false);
            }
            // The modifier chain runs size, optional border, background, clickable, then symmetric
            // padding with 10 as its first amount.
            Modifier modifierPaddingSymmetric = ColumnsAndRows.paddingSymmetric(Icon2.clickable(Icon2.background(modifier2, background, corners), false, null, onClick, 15), 10, 0.0f, 2);
            // The box policy centers the label inside the chip.
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false);
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            CompositionContext compositionContext = impl.compositionContext();
            Modifier modifierMaterializer = ModifierMaterializer.materialize(modifierPaddingSymmetric, impl);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory constructor = ComposeNodeHelper.Constructor;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.SetMeasurePolicy, boxPolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.SetCompositionContext, compositionContext, impl);
            ComposerUtils.set(ComposeNodeHelper.SetHash, Integer.valueOf(hashCode), impl);
            ComposerUtils.init(impl, ComposeNodeHelper.InitNode);
            ComposerUtils.set(ComposeNodeHelper.SetModifier, modifierMaterializer, impl);
            // Ordinal 0 uses the accent color when selected and the content color at 85 percent
            // alpha otherwise; ordinal 1 uses the theme's selected or plain text color. Any other
            // ordinal throws.
            switch (mode.ordinal()) {
                case 0: {
                    impl.startReplaceableGroup(-701601716);
                    long textColor;
                    if (isSelected) {
                        impl.startReplaceableGroup(-701517458);
                        textColor = ((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme)).accentColor();
                        impl.endReplaceableGroup(false);
                    } else {
                        impl.startReplaceableGroup(-701435432);
                        textColor = Color2.withAlpha(((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme)).contentColor(), 0.85f);
                        impl.endReplaceableGroup(false);
                    }
                    // (dirty & 14) forwards the label's own change bits into the first slot of
                    // Text, so Text sees whether the label string changed.
                    DialogComponents.Text(label, null, textColor, Dimens.SmallSize, null, isSelected ? ColorPalette.Highlighted : ColorPalette.Plain, 0L, null, new SemanticsBlock(3), 0L, 0, false, 1, 0, null, null, impl, (dirty & 14) | 3072, 3072, 122322);
                    impl.endReplaceableGroup(false);
                    break;
                }
                case 1: {
                    impl.startReplaceableGroup(-700997371);
                    long textColor;
                    if (isSelected) {
                        impl.startReplaceableGroup(-700912648);
                        textColor = AppThemeKt.selectedTextColor((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme));
                        impl.endReplaceableGroup(false);
                    } else {
                        impl.startReplaceableGroup(-700809945);
                        textColor = AppThemeKt.textColor((ColorScheme2) impl.consume(ThemeKeys.LocalColorScheme));
                        impl.endReplaceableGroup(false);
                    }
                    DialogComponents.Text(label, null, textColor, Dimens.SmallSize, null, isSelected ? ColorPalette.Highlighted : ColorPalette.Plain, 0L, null, new SemanticsBlock(3), 0L, 0, false, 1, 0, null, null, impl, (dirty & 14) | 3072, 3072, 122322);
                    impl.endReplaceableGroup(false);
                    break;
                }
                default:
                    throw ComposerHelper.unexpectedBranch(impl, -576823093, false);
            }
            // Closes the box node opened by startNode above.
            impl.endReplaceableGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new com.skydoves.landscapist.crossfade.a_2(label, isSelected, mode, onClick, materialize, changed, defaultsChanged);
        }
    }

    /**
     * Renders a settings row whose content lambda receives selected, pins, onUpdate and the
     * remembered expanded state; while expanded holds true it also shows PinSelectionDialog in
     * Settings mode, with a PinToggleCallback as the pick handler.
     */
    public static final void TranslateLanguageSetting(final LabelStyle state, final SettingItem selected, final List pins, final Function2 onUpdate, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(pins, "pins");
        Intrinsics.checkNotNullParameter(onUpdate, "onUpdate");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-193935799);
        // All four parameters are compared unconditionally, and each adds its changed or unchanged
        // marker; 1170 = 2+16+128+1024 is the all-unchanged pattern.
        int dirty = changed | (impl.changed(state) ? 4 : 2) | (impl.changed(selected) ? 32 : 16) | (impl.changedInstance(pins) ? 256 : 128) | (impl.changedInstance(onUpdate) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // The first remembered slot holds the expanded flag, created once as false; no input
            // is compared against it, so it keeps its value across recompositions.
            Object rememberedValue = impl.rememberedValue();
            ComposerEmptyKey empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(rememberedValue);
            }
            MutableState expanded = (MutableState) rememberedValue;
            SettingsScreensKt.SettingsItemRow(state, 2, null, false, ComposableLambdas.create(152708506, new ItemContentLambda(selected, pins, onUpdate, expanded), impl), impl, (dirty & 14) | 196656, 28);
            // The dialog is composed only while expanded is true; when it is false, an empty group
            // under a separate key takes its place.
            if (((Boolean) expanded.getValue()).booleanValue()) {
                impl.startReplaceableGroup(-809575180);
                TranslateContext mode = TranslateContext.Settings;
                // The pick callback is rebuilt when pins is a different instance or when
                // onUpdate's bits (dirty & 7168) equal 2048, the changed marker.
                boolean invalidCallback = impl.changedInstance(pins) | ((dirty & 7168) == 2048);
                Object callback = impl.rememberedValue();
                if (invalidCallback || callback == empty) {
                    callback = new PinToggleCallback(pins, onUpdate, expanded, 1);
                    impl.updateRememberedValue(callback);
                }
                Function1 onSelect = (Function1) callback;
                // The dismiss action depends only on expanded, whose instance is remembered once,
                // so it is created on first use and then reused.
                Object invalid = impl.rememberedValue();
                if (invalid == empty) {
                    invalid = new StateUpdateAction(expanded, 24);
                    impl.updateRememberedValue(invalid);
                }
                // ((dirty >> 6) & 14) moves pins from this function's third slot down to the
                // dialog's first, e.g. 256 >> 6 = 4. (dirty & 112) reuses selected's slot as is,
                // and 24960 = 384 + 24576 presets mode and onDismiss, so the dialog skips
                // comparing them.
                PinSelectionDialog(pins, selected, mode, onSelect, (Function0) invalid, impl, ((dirty >> 6) & 14) | 24960 | (dirty & 112));
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(-809170599);
                impl.endReplaceableGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposeLambdaHost(changed, 28, state, selected, pins, onUpdate);
        }
    }

    /**
     * Lays out a full-width column holding PinnedLanguageList in Reader mode, with a remembered
     * StateUpdateAction as its add-chip handler. While expanded holds true, PinSelectionDialog is
     * composed after the column closes, using a separate pick callback.
     */
    public static final void ReaderLanguagePins(SettingItem selected, List pins, Function2 onUpdate, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(pins, "pins");
        Intrinsics.checkNotNullParameter(onUpdate, "onUpdate");
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(259673022);
        // Every parameter is compared unconditionally; 146 = 2+16+128 is the all-unchanged pattern
        // for selected, pins and onUpdate.
        int dirty = changed | (impl.changed(selected) ? 4 : 2) | (impl.changedInstance(pins) ? 32 : 16) | (impl.changedInstance(onUpdate) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object rememberedValue = impl.rememberedValue();
            ComposerEmptyKey empty = ComposerEmpty.Empty;
            if (rememberedValue == empty) {
                rememberedValue = ComposerUtils.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(rememberedValue);
            }
            MutableState expanded = (MutableState) rememberedValue;
            ModifierBase modifier = ModifierBase.Default;
            Modifier modifierMateriailized = ModifierFactory.fillWidth(modifier, 1.0f);
            // Children stack from the top and align to the start edge.
            ColumnPolicy columnMeasurePolicy = Alignments.columnPolicy(AlignmentKeys.Top, Alignment.Start, impl, 0);
            int hashCode = Long.hashCode(impl.compositeKeyHash);
            CompositionContext compositionContext = impl.compositionContext();
            Modifier modifierWeight = ModifierMaterializer.materialize(modifierMateriailized, impl);
            ComposeNodeHolder.Companion.getClass();
            ComposableFactory composeNodeHelper = ComposeNodeHelper.Constructor;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(composeNodeHelper);
            } else {
                impl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.SetMeasurePolicy, columnMeasurePolicy, impl);
            ComposerUtils.set(ComposeNodeHelper.SetCompositionContext, compositionContext, impl);
            ComposerUtils.set(ComposeNodeHelper.SetHash, Integer.valueOf(hashCode), impl);
            ComposerUtils.init(impl, ComposeNodeHelper.InitNode);
            ComposerUtils.set(ComposeNodeHelper.SetModifier, modifierWeight, impl);
            TranslateContext mode = TranslateContext.Reader;
            // A second fillWidth modifier makes the chip row span the column's width.
            Modifier modifierMateriailized2 = ModifierFactory.fillWidth(modifier, 1.0f);
            // 896 covers onUpdate's three bits (128, 256, 512); exactly 256 means onUpdate was
            // reported changed, and both pick callbacks below use this to decide whether to
            // rebuild.
            int onUpdateBits = dirty & 896;
            boolean invalidCallback = (onUpdateBits == 256) | impl.changedInstance(pins);
            // Remembered slots are read in a fixed order (expanded, row callback, add action, then
            // the dialog's two when shown), so a new remembered value placed between them would
            // shift every later one.
            Object callback = impl.rememberedValue();
            if (invalidCallback || callback == empty) {
                callback = new PreferenceListCallback(1, onUpdate, pins);
                impl.updateRememberedValue(callback);
            }
            Function1 onSelect = (Function1) callback;
            Object invalid = impl.rememberedValue();
            if (invalid == empty) {
                invalid = new StateUpdateAction(expanded, 22);
                impl.updateRememberedValue(invalid);
            }
            // 200064 = 196608 + 3072 + 384 presets onAddClick, modifier and mode; selected and
            // pins keep their own slots through (dirty & 14) and (dirty & 112).
            PinnedLanguageList(selected, pins, mode, modifierMateriailized2, onSelect, (Function0) invalid, impl, (dirty & 14) | 200064 | (dirty & 112));
            // Closes the column node started by startNode before the dialog is composed, so the
            // dialog is not a child of the column.
            impl.endReplaceableGroup(true);
            if (((Boolean) expanded.getValue()).booleanValue()) {
                impl.startReplaceableGroup(683642401);
                boolean invalidCallback2 = impl.changedInstance(pins) | (onUpdateBits == 256);
                Object callback2 = impl.rememberedValue();
                if (invalidCallback2 || callback2 == empty) {
                    callback2 = new PinToggleCallback(pins, onUpdate, expanded, 0);
                    impl.updateRememberedValue(callback2);
                }
                Function1 onPick = (Function1) callback2;
                Object invalid2 = impl.rememberedValue();
                if (invalid2 == empty) {
                    invalid2 = new StateUpdateAction(expanded, 23);
                    impl.updateRememberedValue(invalid2);
                }
                // The dialog takes pins then selected, the reverse of this function's order:
                // (dirty >> 3) & 14 moves pins from 16/32 down to 2/4, and (dirty << 3) & 112
                // moves selected from 2/4 up to 16/32.
                PinSelectionDialog(pins, selected, mode, onPick, (Function0) invalid2, impl, ((dirty << 3) & 112) | (((dirty >> 3) & 14) | 24960));
                impl.endReplaceableGroup(false);
            } else {
                impl.startReplaceableGroup(684045060);
                impl.endReplaceableGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ComposableLambdaDispatch(selected, pins, onUpdate, changed, 27);
        }
    }

    /**
     * Builds text of the form "HTTP <code> <message>" and, when the body can be read, appends "
     * body=" and the body text after StringUtils.truncate with 8000.
     */
    public static final String describeHttpFailure(ApiResponse apiResponse) {
        Object bodyResult;
        try {
            ResponseBody responseBody = apiResponse.body;
            bodyResult = responseBody != null ? responseBody.string() : null;
        } catch (Throwable e) {
            bodyResult = com.bumptech.glide.e_2.k(e);
        }
        // A null body or a failed read leaves truncated null, so no " body=" suffix is appended.
        String body = (String) (bodyResult instanceof Failure ? null : bodyResult);
        String truncated = body != null ? StringUtils.truncate(8000, body) : null;
        StringBuilder sb = new StringBuilder("HTTP ");
        HttpResponse httpResponse = apiResponse.http;
        // Example: code 502 and message "Bad Gateway" with no body give "HTTP 502 Bad Gateway".
        sb.append(httpResponse.code);
        sb.append(' ');
        sb.append(httpResponse.message);
        sb.append(truncated != null ? " body=".concat(truncated) : "");
        return sb.toString();
    }

    // Prefers the envelope's message, then the body's "errorMessage" field, then the HTTP status text.
    public static final String extractErrorMessage(ApiResponse apiResponse, String fallback) {
        // A null response is rejected before any field is read.
        Intrinsics.checkNotNullParameter(apiResponse, "response");
        HttpResponse httpResponse = apiResponse.http;
        Object parsed = apiResponse.parsed;
        // parsed counts only when it is a HubTranslateApiEnvelope; any other parsed type, or null,
        // skips this first source.
        HubTranslateApiEnvelope envelope = parsed instanceof HubTranslateApiEnvelope ? (HubTranslateApiEnvelope) parsed : null;
        String envelopeMessage = envelope != null ? envelope.getErrorMessage() : null;
        if (envelopeMessage != null) {
            // A blank envelope message falls through to the body and is not returned.
            String message = StringUtils.isBlank(envelopeMessage) ? null : envelopeMessage;
            if (message != null) {
                return message;
            }
        }
        Object bodyResult;
        try {
            ResponseBody responseBody = apiResponse.body;
            // The body is read here separately from describeHttpFailure, with the same handling: a
            // read error yields no body text.
            bodyResult = responseBody != null ? responseBody.string() : null;
        } catch (Throwable e) {
            bodyResult = com.bumptech.glide.e_2.k(e);
        }
        String body = (String) (bodyResult instanceof Failure ? null : bodyResult);
        String truncated = body != null ? StringUtils.truncate(8000, body) : null;
        // Missing or blank body text skips the JSON step and goes straight to the status text.
        String bodyText = (truncated == null || StringUtils.isBlank(truncated)) ? null : truncated;
        if (bodyText != null) {
            Object parseResult;
            try {
                // A body that is not a JSON object, or an errorMessage that cannot be read as a
                // string, throws here; the catch turns that into a Failure and control falls
                // through to the status text.
                JsonElement jsonElement = JsonParser.parseString(bodyText).getAsJsonObject().get("errorMessage");
                // A JSON null errorMessage counts as absent, the same as a missing key.
                jsonElement = (jsonElement == null || jsonElement.isJsonNull()) ? null : jsonElement;
                String asString = jsonElement != null ? jsonElement.getAsString() : null;
                parseResult = (asString == null || StringUtils.isBlank(asString)) ? null : asString;
            } catch (Throwable e) {
                parseResult = com.bumptech.glide.e_2.k(e);
            }
            String bodyMessage = (String) (parseResult instanceof Failure ? null : parseResult);
            if (bodyMessage != null) {
                return bodyMessage;
            }
        }
        String statusMessage = httpResponse.message;
        // checkNotNull throws when the status message is null, so this last step needs non-null
        // status text.
        Intrinsics.checkNotNull(statusMessage);
        String status = StringUtils.isBlank(statusMessage) ? null : statusMessage;
        // Blank status text yields the fallback plus the code: fallback "Translation failed" with
        // code 503 gives "Translation failed (HTTP 503)".
        return status == null ? fallback + " (HTTP " + httpResponse.code + ")" : status;
    }
}
