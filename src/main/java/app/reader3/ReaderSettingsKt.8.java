/*
 * Renders the reader's settings controls through a Compose-style composer. readingSettingsSection
 * draws image scale, continue mode and navigation layout as option groups and immersive mode and
 * hardware page turn as two-way choices, and it adds the hardware pager block only while hardware
 * page turn is on. showBackdropSwitch drives a switch and a dialog from one shared boolean
 * MutableState. selectionList lays out a row of equal-width icon-and-label boxes above a matching
 * row of thin indicator segments. Each of the three methods opens a restart group, merges
 * parameter changes into a dirty bit mask, then either emits content or skips to the group end,
 * and finally attaches a recompose block to the returned scope.
 */
package app.reader3;

import app.arrays.ArrayUtil;
import app.backdrop.BackdropState;
import app.clicks.IndexClickLambda;
import app.collections.CollectionUtils;
import app.common.TextUnits;
import app.common.UploadExecutor;
import app.composeutil.GroupUtils;
import app.function.Function0;
import app.function.Function1;
import app.jvm.PathBuilder;
import app.math.MathUtils;
import app.navigation.DialogDefaults;
import app.nodes.NodeHelpers;
import app.reader.zones.EdgeLayout;
import app.reader.zones.HorizontalLayout;
import app.reader.zones.KindlishLayout;
import app.reader.zones.RegionLayout;
import app.reader.zones.VerticalLayout;
import app.reader2.ContinueModeChoose;
import app.reader2.ContinueModeContinue;
import app.reader2.ContinueModeRestart;
import app.reader2.ImageScale;
import app.reader2.ImageScaleFillScreen;
import app.reader2.ImageScaleFitScreen;
import app.reader2.ImageScaleFitWidth;
import app.reader2.ImageScaleSmartFit;
import app.reader2.ReaderOptionBase;
import app.reader2.ReaderScreenState;
import app.reader2.ReadingSettings;
import app.rows.RowHelpers;
import app.theme.AppThemeKt;
import app.theme.ColorTokens;
import app.ui.compose2.IntCallback;
import app.ui2.ReaderStateUpdater;
import app.ui2.StateUpdateFunction;
import app.viewmodel.ReaderViewModel;
import app.widget.UiHelpers;

import draw.Clipping;
import font.FontWeights;
import foundation.FoundationModifiers;
import foundation.StrokeSpec;
import graphics.Color2;
import graphics.Shapes;
import graphics.SolidColor;
import layout.Arrangements;
import layout.Boxes;
import layout.ColumnMeasurePolicy;
import layout.ColumnPolicies;
import layout.Paddings;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import layout.Sizes;
import layout.WeightElement;
import lambdas.ComposableLambdaFactory;
import lambdas.ContentLambda;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.IconComposables;
import app.ui.ScreenContentLambda2;
import material.TextComposables;
import measure.MeasurePolicy;
import preconditions.Preconditions;
import res.DocumentQueries;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.Composer;
import runtime.CompositionContext;
import runtime.CompositionLocalKey;
import runtime.ComposerUtils;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.RecomposeScope;
import shape.Shape;
import shape.ShapeFactory;
import textstyle.SemanticsBlock;
import ui.Alignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierUtils;
import ui.VerticalAlignment;
import uinode.ComposableFactory;
import uinode.ComposeNodeHolder;
import uinode.ComposeSetter;
import uinode.KeyHashUpdater;
import vector.IconBuilder;
import vector.IconDefaults;
import vector.ToolbarState;

import java.util.Iterator;
import java.util.List;

import net.fenriria.app.R;

/**
 * Static holder for the settings composables; none of the shown code creates an instance of it.
 */
public abstract class ReaderSettingsKt {
    public static final ContentLambda lambdaSingleton;
    public static final ContentLambda cachedLambda;
    public static final ContentLambda defaultLambda;

    /**
     * Draws the reading section for one ReadingSettings snapshot. Each control reads its current
     * value from settings and reports a new value through a callback built from settings and
     * viewModel. changed holds the caller's per-parameter status bits, which are merged with this
     * method's own checks into dirty.
     */
    public static final void readingSettingsSection(int changed, Composer composer, ReadingSettings settings, ReaderViewModel viewModel) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-277673063);
        // settings takes the low status bits (4 means changed, 2 means unchanged) and viewModel
        // the next ones (32 means changed, 16 means unchanged), added on top of whatever the
        // caller already set in changed.
        int dirty = changed | (composerImpl.changedInstance(settings) ? 4 : 2) | (composerImpl.changed(viewModel) ? 32 : 16);
        // 0x13 keeps bit 0 plus the 2 and 16 flags. The masked value equals 18 (2 + 16) only when
        // both parameters carry their unchanged flag and bit 0 is clear. In every other case the
        // condition handed to shouldExecute is true.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String imageScaleTitle = DocumentQueries.stringResource(composerImpl, R.string.setting_reading_image_scale);
            ToolbarState imageScaleIcon = com.bumptech.glide.i_2.p();
            // The list order is the order the choices are offered, and settings.imageScale is
            // passed beside it as the current value.
            List imageScales = ArrayUtil.listOf(new ImageScale[]{ImageScaleFitScreen.INSTANCE, ImageScaleFillScreen.INSTANCE, ImageScaleFitWidth.INSTANCE, ImageScaleSmartFit.INSTANCE});
            ImageScale imageScale = settings.imageScale;
            boolean changed2 = composerImpl.changed(viewModel);
            // settingsBits isolates the settings status bits, and the value 4 means settings was
            // reported changed. It is computed once and reused by every callback below, so each
            // callback is rebuilt when settings or viewModel changes and never keeps an older pair
            // captured.
            int settingsBits = dirty & 0xe;
            boolean changed3 = changed2 | settingsBits == 4;
            Object objRememberedValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            // The remembered slot holds EMPTY on first composition, so the updater is created then
            // and later only when an input changed. Otherwise the same Function1 instance is
            // handed down, which keeps the callback argument stable across recompositions.
            if (changed3 || objRememberedValue == empty) {
                objRememberedValue = new ReaderStateUpdater(5, settings, viewModel);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            drawChunkedOptions(imageScaleTitle, imageScaleIcon, null, imageScales, imageScale, (Function1) objRememberedValue, 2, false, null, composerImpl, 1572864, 388);
            String continueModeTitle = DocumentQueries.stringResource(composerImpl, R.string.reading_continue_mode_title);
            // The icon vector is built once and cached
            ToolbarState continueModeIcon = UiHelpers.playCircleOutlineIcon;
            if (continueModeIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("Outlined.PlayCircleOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultTint = IconDefaults.DEFAULT_TINT;
                SolidColor fill = new SolidColor(Color2.BLACK);
                PathBuilder pathBuilder = new PathBuilder();
                // Each moveTo starts a new subpath and close ends it. All nodes are added in one
                // addPath call with a solid black fill.
                pathBuilder.moveTo(10.0f, 16.5f);
                pathBuilder.relativeLineTo(6.0f, -4.5f);
                pathBuilder.relativeLineTo(-6.0f, -4.5f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 2.0f);
                pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                pathBuilder.arcTo(4.48f, 10.0f, 10.0f, 10.0f);
                pathBuilder.arcTo(10.0f, -4.48f, 10.0f, -10.0f);
                pathBuilder.quadTo(17.52f, 2.0f, 12.0f, 2.0f);
                pathBuilder.close();
                pathBuilder.moveTo(12.0f, 20.0f);
                pathBuilder.relativeCurveTo(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                pathBuilder.arcTo(3.59f, -8.0f, 8.0f, -8.0f);
                pathBuilder.arcTo(8.0f, 3.59f, 8.0f, 8.0f);
                pathBuilder.arcTo(-3.59f, 8.0f, -8.0f, 8.0f);
                pathBuilder.close();
                IconBuilder.addPath(iconBuilder, pathBuilder.nodes, fill);
                continueModeIcon = iconBuilder.build();
                UiHelpers.playCircleOutlineIcon = continueModeIcon;
            }
            List listOf = ArrayUtil.listOf(new ReaderOptionBase[]{ContinueModeChoose.INSTANCE, ContinueModeContinue.INSTANCE, ContinueModeRestart.INSTANCE});
            ReaderOptionBase readerOptionBase = settings.continueMode;
            // Same rebuild rule as the image-scale callback: a changed viewModel or a settings
            // status of 4 recreates the updater.
            boolean changed4 = composerImpl.changed(viewModel) | settingsBits == 4;
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (changed4 || objRememberedValue2 == empty) {
                objRememberedValue2 = new ReaderStateUpdater(6, settings, viewModel);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            drawChunkedOptions(continueModeTitle, continueModeIcon, null, listOf, readerOptionBase, (Function1) objRememberedValue2, 3, false, null, composerImpl, 1572864, 388);
            String navigationTitle = DocumentQueries.stringResource(composerImpl, R.string.reader_view_navigation);
            // Cached the same way as the continue-mode icon, but in MathUtils.navigationIcon.
            ToolbarState navigationIcon = MathUtils.navigationIcon;
            if (navigationIcon == null) {
                IconBuilder iconBuilder = new IconBuilder("Outlined.Navigation", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultTint = IconDefaults.DEFAULT_TINT;
                SolidColor fill = new SolidColor(Color2.BLACK);
                PathBuilder pathBuilder = new PathBuilder();
                pathBuilder.moveTo(12.0f, 7.27f);
                pathBuilder.relativeLineTo(4.28f, 10.43f);
                pathBuilder.relativeLineTo(-3.47f, -1.53f);
                pathBuilder.relativeLineTo(-0.81f, -0.36f);
                pathBuilder.relativeLineTo(-0.81f, 0.36f);
                pathBuilder.relativeLineTo(-3.47f, 1.53f);
                pathBuilder.lineTo(12.0f, 7.27f);
                pathBuilder.moveTo(12.0f, 2.0f);
                pathBuilder.lineTo(4.5f, 20.29f);
                pathBuilder.relativeLineTo(0.71f, 0.71f);
                pathBuilder.lineTo(12.0f, 18.0f);
                pathBuilder.relativeLineTo(6.79f, 3.0f);
                pathBuilder.relativeLineTo(0.71f, -0.71f);
                pathBuilder.lineTo(12.0f, 2.0f);
                pathBuilder.close();
                IconBuilder.addPath(iconBuilder, pathBuilder.nodes, fill);
                navigationIcon = iconBuilder.build();
                MathUtils.navigationIcon = navigationIcon;
            }
            List listOf2 = ArrayUtil.listOf(new RegionLayout[]{HorizontalLayout.INSTANCE, EdgeLayout.INSTANCE, KindlishLayout.INSTANCE, VerticalLayout.INSTANCE});
            RegionLayout regionLayout = settings.navigationLayout;
            boolean changed5 = composerImpl.changed(viewModel) | settingsBits == 4;
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (changed5 || objRememberedValue3 == empty) {
                objRememberedValue3 = new ReaderStateUpdater(7, settings, viewModel);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            drawChunkedOptions(navigationTitle, navigationIcon, null, listOf2, regionLayout, (Function1) objRememberedValue3, 3, false, null, composerImpl, 1572864, 388);
            String immersiveTitle = DocumentQueries.stringResource(composerImpl, R.string.setting_reading_immersive);
            ToolbarState immersiveIcon = com.bumptech.glide.i_2.p();
            boolean immersive = settings.immersive;
            // The boolean settings get the same remembered-callback treatment before being passed
            // to renderChoiceGroup together with their hint text and two label resource ids.
            boolean changed7 = composerImpl.changed(viewModel) | settingsBits == 4;
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (changed7 || objRememberedValue4 == empty) {
                objRememberedValue4 = new ReaderStateUpdater(8, settings, viewModel);
                composerImpl.updateRememberedValue(objRememberedValue4);
            }
            renderChoiceGroup(immersiveTitle, immersiveIcon, immersive, (Function1) objRememberedValue4, false, null, DocumentQueries.stringResource(composerImpl, R.string.setting_reading_immersive_hint),
                    R.string.setting_reading_immersive_on, R.string.setting_reading_immersive_off, composerImpl, 0, 48);
            String hardwarePageTurnTitle = DocumentQueries.stringResource(composerImpl, R.string.setting_reading_hardware_page_turn);
            ToolbarState hardwarePageTurnIcon = DocumentQueries.hardwareIcon();
            boolean hardwarePageTurn = settings.hardwarePageTurn;
            boolean changed9 = composerImpl.changed(viewModel) | settingsBits == 4;
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (changed9 || objRememberedValue5 == empty) {
                objRememberedValue5 = new ReaderStateUpdater(9, settings, viewModel);
                composerImpl.updateRememberedValue(objRememberedValue5);
            }
            renderChoiceGroup(hardwarePageTurnTitle, hardwarePageTurnIcon, hardwarePageTurn, (Function1) objRememberedValue5, false, null, DocumentQueries.stringResource(composerImpl, R.string.setting_reading_hardware_page_turn_hint),
                    R.string.setting_reading_hardware_page_turn_on, R.string.setting_reading_hardware_page_turn_off,
                    composerImpl, 0, 48);
            // The pager options exist only while settings.hardwarePageTurn is true. Both branches
            // open a replaceable group with its own key, so toggling the flag swaps one group for
            // the other rather than matching the new content against the slots of the old branch.
            if (settings.hardwarePageTurn) {
                composerImpl.startReplaceableGroup(-48752783);
                // dirty & 0x7e forwards bits 1 through 6, which are the status bits of settings
                // and viewModel, and drops bit 0.
                BuildHardwarePager(dirty & 0x7e, composerImpl, settings, viewModel);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-48668215);
                composerImpl.endReplaceableGroup(false);
            }
        } else {
            // Reached when shouldExecute declines, so the content emitted earlier for this group
            // is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        // When a scope comes back, its block is given the same arguments and the caller's original
        // changed value, so this section can be run again on its own.
        RecomposeScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new StateUpdateFunction(settings, viewModel, changed, 3);
        }
    }

    /**
     * Shows a switch and a dialog whose visibility both come from display, and builds the dialog
     * content from screenState, viewModel and backdrop. display gets no change check of its own,
     * so its status bits in dirty come only from changed.
     */
    public static final void showBackdropSwitch(MutableState display, ReaderScreenState screenState, ReaderViewModel viewModel, BackdropState backdrop, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(870004879);
        // Status bit pairs: screenState uses 32 and 16, viewModel 256 and 128, and backdrop 2048
        // and 1024, each ORed onto the caller's changed.
        int dirty = (composerImpl.changed(screenState) ? 32 : 16) | changed | (composerImpl.changed(viewModel) ? 256 : 128) | (composerImpl.changedInstance(backdrop) ? 2048 : 1024);
        // 0x493 selects bit 0 plus the 2, 16, 128 and 1024 flags, and 1170 is the sum of those
        // four flags. The condition is therefore false only when all four parameters carry their
        // unchanged flag and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The cast unboxes the state value, so display must hold a non-null Boolean. It is
            // read separately for the switch and for the dialog.
            boolean zBooleanValue = (Boolean) display.getValue();
            Object objRememberedValue = composerImpl.rememberedValue();
            EmptyValue empty = ComposerEmpty.EMPTY;
            // These actions are remembered with no inputs. The instance created on first
            // composition, which captures display, is kept for as long as the slot exists.
            if (objRememberedValue == empty) {
                objRememberedValue = new ClearFlagAction(display, 0);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            UploadExecutor.showSwitch(zBooleanValue, (Function0) objRememberedValue, composerImpl, 0);
            boolean zBooleanValue2 = (Boolean) display.getValue();
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new ClearFlagAction(display, 1);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            // The dialog body is wrapped by composableLambda around a ScreenContentLambda2 that
            // holds screenState, viewModel and backdrop.
            DialogDefaults.showDialog(zBooleanValue2, 420, 0.72f, (Function0) objRememberedValue2, false,
                    ComposableLambdaFactory.composableLambda(-1962027933, new ScreenContentLambda2(screenState, viewModel, backdrop, 20), composerImpl), composerImpl, 221616, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The recompose block keeps all four arguments and the original changed value.
            scopeUpdateScopeEndRestartGroup.block = new RenderLambda(display, screenState, viewModel, backdrop, changed, 1);
        }
    }

    /**
     * Lays out a padded column holding a row of option boxes, each an icon over a label, and below
     * it a row of thin segments, one per option. selectedIndex marks the highlighted box and
     * segment by position. A value outside 0..size-1 highlights none: with three options and
     * selectedIndex 3, all boxes and segments use the unselected styling. Every element must be a
     * WeightPair, or the cast throws. An empty list leaves both rows empty.
     */
    public static final void selectionList(List options, int selectedIndex, long indicatorColor, Function1 onSelect, Composer composer, int changed) {
        VerticalAlignment top = Alignment.TOP;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(254700841);
        // Status bit pairs: options uses 4 and 2, selectedIndex 32 and 16, indicatorColor 256 and
        // 128, and onSelect 2048 and 1024.
        int dirty = changed | (composerImpl.changed(options) ? 4 : 2) | (composerImpl.changedInt(selectedIndex) ? 32 : 16)
                | (composerImpl.changedLong(indicatorColor) ? 256 : 128) | (composerImpl.changed(onSelect) ? 2048 : 1024);
        // Same rule as in showBackdropSwitch: the condition is false only when all four unchanged
        // flags are set and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierFillMaxWidth = Sizes.fillMaxWidth(companion, 1.0f);
            float spacing = 6;
            Modifier modifierPadding = Paddings.padding(modifierFillMaxWidth, spacing);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignment.START, composerImpl, 0);
            // Every layout node here is emitted the same way. The key hash, composition locals and
            // materialized modifier are captured first. The node is then created on first
            // insertion or reused otherwise, and finally receives its measure policy, locals, key
            // hash and modifier. Reusing instead of creating is what lets recomposition update the
            // existing node in place.
            int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContext = composerImpl.compositionContext();
            Modifier modifierMaterialize = ModifierUtils.materialize(modifierPadding, composerImpl);
            ComposableFactory composableFactory = ComposeNodeHolder.CONSTRUCTOR;
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHolder.SET_MEASURE_POLICY;
            ComposerUtils.setValue(setMeasurePolicy, columnPolicy, composerImpl);
            ComposeSetter setLocalMap = ComposeNodeHolder.SET_LOCAL_MAP;
            ComposerUtils.setValue(setLocalMap, compositionContext, composerImpl);
            Integer keyHashValue = currentCompositeKeyHash;
            ComposeSetter setKeyHash = ComposeNodeHolder.SET_KEY_HASH;
            ComposerUtils.setValue(setKeyHash, keyHashValue, composerImpl);
            KeyHashUpdater updateKeyHash = ComposeNodeHolder.UPDATE_KEY_HASH;
            ComposerUtils.updateKeyHash(composerImpl, updateKeyHash);
            ComposeSetter setModifier = ComposeNodeHolder.SET_MODIFIER;
            ComposerUtils.setValue(setModifier, modifierMaterialize, composerImpl);

            // Row with an icon and a label for each option
            Modifier modifierFillMaxWidth2 = Sizes.fillMaxWidth(companion, 1.0f);
            // Both this row and the indicator row use spacedBy(6) and give each child weight 1, so
            // the segments share out their row the way the boxes share out this one.
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), top, composerImpl, 6);
            int currentCompositeKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext compositionContext2 = composerImpl.compositionContext();
            Modifier modifierMaterialize2 = ModifierUtils.materialize(modifierFillMaxWidth2, composerImpl);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setValue(setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUtils.setValue(setLocalMap, compositionContext2, composerImpl);
            NodeHelpers.setKeyHash(currentCompositeKeyHash2, composerImpl, setKeyHash, composerImpl, updateKeyHash);
            ComposerUtils.setValue(setModifier, modifierMaterialize2, composerImpl);
            composerImpl.startReplaceableGroup(1688356231);
            Iterator iterator = options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only if the int wraps past Integer.MAX_VALUE items. This
                // branch ends in a throw either way.
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                WeightPair weightPair = (WeightPair) obj;
                boolean selected = index == selectedIndex;
                long iconTint;
                // Colors come from whether the current color scheme is dark. Each branch opens its
                // own replaceable group, so an item moving between selected and unselected does
                // not reuse the other branch's slots.
                if (selected) {
                    composerImpl.startReplaceableGroup(-1221382384);
                    ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME);
                    ColorScheme baseScheme = AppThemeKt.baseColorScheme;
                    if (colorScheme.isDark()) {
                        iconTint = ColorTokens.selectedIconDark;
                    } else {
                        iconTint = ColorTokens.selectedIconLight;
                    }
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-1221288082);
                    ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME);
                    ColorScheme baseScheme = AppThemeKt.baseColorScheme;
                    iconTint = colorScheme.isDark() ? ColorTokens.unselectedDark : ColorTokens.unselectedLight;
                    composerImpl.endReplaceableGroup(false);
                }
                long textColor;
                if (selected) {
                    composerImpl.startReplaceableGroup(-1221148241);
                    textColor = AppThemeKt.selectedTextColor((ColorScheme) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME));
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-1221052978);
                    ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME);
                    textColor = colorScheme.isDark() ? ColorTokens.unselectedDark : ColorTokens.unselectedLight;
                    composerImpl.endReplaceableGroup(false);
                }
                Shape itemShape = ShapeFactory.rounded(10);
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Each box takes an equal share of the row width (weight 1 with fill true) at a
                // fixed height of 52.
                Modifier weightedModifier = Sizes.height(new WeightElement(1.0f, true), 52);
                Modifier selectionModifier;
                // A selected box gets a 1-wide border in a dark- or light-scheme color plus the
                // selected background, both drawn in the rounded itemShape. An unselected box adds
                // only the bare companion modifier.
                if (selected) {
                    composerImpl.startReplaceableGroup(-1220677444);
                    float borderWidth = 1;
                    CompositionLocalKey colorSchemeLocal = ColorSchemeLocals.LOCAL_COLOR_SCHEME;
                    ColorScheme colorScheme = (ColorScheme) composerImpl.consume(colorSchemeLocal);
                    StrokeSpec stroke = FoundationModifiers.borderStroke(colorScheme.isDark() ? ColorTokens.borderDark : ColorTokens.borderLight, borderWidth);
                    selectionModifier = FoundationModifiers.background(FoundationModifiers.border(companion, stroke.width, stroke.brush, itemShape),
                            AppThemeKt.selectedBackgroundColor((ColorScheme) composerImpl.consume(colorSchemeLocal)), itemShape);
                    composerImpl.endReplaceableGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-1220010975);
                    composerImpl.endReplaceableGroup(false);
                    selectionModifier = companion;
                }
                // Size comes first, then decoration, and clickable is applied afterwards, so the
                // border, background and click area all cover the full weighted box.
                Modifier itemModifier = weightedModifier.then(selectionModifier);
                // (dirty & 0x1c00) == 2048 is true when onSelect was reported changed. The
                // non-short-circuit | always runs changedInt(index), so every item reads the same
                // slots. The click action is rebuilt when either the position or the callback
                // changed, and it always pairs onSelect with the box's own index.
                boolean onSelectChanged = (dirty & 0x1c00) == 2048;
                boolean clickChanged = composerImpl.changedInt(index) | onSelectChanged;
                Object objRememberedValue = composerImpl.rememberedValue();
                if (clickChanged || objRememberedValue == ComposerEmpty.EMPTY) {
                    objRememberedValue = new IndexClickLambda(onSelect, index, 2);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                Modifier clickableModifier = FoundationModifiers.clickable(itemModifier, false, null, (Function0) objRememberedValue, 15);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(Alignment.CENTER, false);
                int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext boxContext = composerImpl.compositionContext();
                Modifier boxModifier = ModifierUtils.materialize(clickableModifier, composerImpl);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composableFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.setValue(setMeasurePolicy, boxPolicy, composerImpl);
                ComposerUtils.setValue(setLocalMap, boxContext, composerImpl);
                Integer boxKeyHashValue = boxKeyHash;
                ComposerUtils.setValue(setKeyHash, boxKeyHashValue, composerImpl);
                ComposerUtils.updateKeyHash(composerImpl, updateKeyHash);
                ComposerUtils.setValue(setModifier, boxModifier, composerImpl);
                // The inner column centers the icon and label both vertically and horizontally
                // inside the box.
                ColumnMeasurePolicy itemPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.CENTER, Alignment.CENTER_HORIZONTALLY, composerImpl, 54);
                int itemKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext itemContext = composerImpl.compositionContext();
                Modifier itemColumnModifier = ModifierUtils.materialize(companion, composerImpl);
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(composableFactory);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.setValue(setMeasurePolicy, itemPolicy, composerImpl);
                ComposerUtils.setValue(setLocalMap, itemContext, composerImpl);
                NodeHelpers.setKeyHash(itemKeyHash, composerImpl, setKeyHash, composerImpl, updateKeyHash);
                ComposerUtils.setValue(setModifier, itemColumnModifier, composerImpl);
                ToolbarState toolbarState = weightPair.icon;
                int label = weightPair.label;
                // The same label resource id feeds the icon's content description and the text
                // call below it. The text is 11 sp and switches to the emphasized weight when the
                // item is selected.
                IconComposables.icon(toolbarState, DocumentQueries.stringResource(composerImpl, label), Sizes.size(companion, 22), iconTint, composerImpl, 384, 0);
                TextComposables.text(RowHelpers.spaceAndLabel(companion, 2, composerImpl, label, composerImpl), null, textColor, TextUnits.sp(11), null,
                        selected ? FontWeights.EMPHASIZED : FontWeights.REGULAR, 0L, null, new SemanticsBlock(3), 0L, 0, false, 1, 0, null, null,
                        composerImpl, 3072, 3072, 122322);
                // Closes the item column and then the box node, in the reverse of the order they
                // were opened.
                composerImpl.endReplaceableGroup(true);
                composerImpl.endReplaceableGroup(true);
                index = nextIndex;
            }
            // Closes the option loop group first and then the option row node, which leaves only
            // the outer column open.
            composerImpl.endReplaceableGroup(false);
            composerImpl.endReplaceableGroup(true);

            // Row of indicator segments, the selected one in the indicator color
            float indicatorPadding = 4;
            Modifier indicatorRowModifier = Paddings.symmetricPadding(RowHelpers.spaceAndFillWidth(companion, indicatorPadding, composerImpl, companion, 1.0f), indicatorPadding, 0.0f, 2);
            RowMeasurePolicy indicatorPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), top, composerImpl, 6);
            int indicatorKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext indicatorContext = composerImpl.compositionContext();
            Modifier indicatorMaterialized = ModifierUtils.materialize(indicatorRowModifier, composerImpl);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(composableFactory);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setValue(setMeasurePolicy, indicatorPolicy, composerImpl);
            ComposerUtils.setValue(setLocalMap, indicatorContext, composerImpl);
            Integer indicatorKeyHashValue = indicatorKeyHash;
            ComposerUtils.setValue(setKeyHash, indicatorKeyHashValue, composerImpl);
            ComposerUtils.updateKeyHash(composerImpl, updateKeyHash);
            ComposerUtils.setValue(setModifier, indicatorMaterialized, composerImpl);
            composerImpl.startReplaceableGroup(-1588831960);
            // A second pass over the same list, with the same overflow guard, so the number of
            // segments always equals the number of boxes.
            Iterator iterator2 = options.iterator();
            int segmentIndex = 0;
            while (iterator2.hasNext()) {
                Object obj2 = iterator2.next();
                int nextSegmentIndex = segmentIndex + 1;
                if (segmentIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                WeightPair segmentOption = (WeightPair) obj2;
                boolean segmentSelected = segmentIndex == selectedIndex;
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // Each segment gets weight 1 and height 3 and is clipped to a corner radius of 2.
                // That is why its background can use a plain rectangle.
                Modifier segmentModifier = Clipping.clip(Sizes.height(new WeightElement(1.0f, true), 3), ShapeFactory.rounded(2));
                long segmentColor;
                // The selected segment takes indicatorColor. The others take the scheme's muted
                // color at 0.35 alpha, so with three options and selectedIndex 1, only the middle
                // bar is fully colored.
                if (segmentSelected) {
                    composerImpl.startReplaceableGroup(189817243);
                    composerImpl.endReplaceableGroup(false);
                    segmentColor = indicatorColor;
                } else {
                    composerImpl.startReplaceableGroup(189820131);
                    segmentColor = Color2.withAlpha(AppThemeKt.mutedColor((ColorScheme) composerImpl.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)), 0.35f);
                    composerImpl.endReplaceableGroup(false);
                }
                Boxes.box(FoundationModifiers.background(segmentModifier, segmentColor, Shapes.RECTANGLE), composerImpl, 0);
                segmentIndex = nextSegmentIndex;
            }
            // At this point the segment loop group, the indicator row node and the outer column
            // are still open, and the three flags follow that order.
            GroupUtils.endGroups(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scopeUpdateScopeEndRestartGroup = composerImpl.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The block keeps every argument and the caller's changed value so the list can be
            // recomposed alone.
            scopeUpdateScopeEndRestartGroup.block = new IntCallback(options, selectedIndex, indicatorColor, onSelect, changed);
        }
    }
}
