/*
 * Builds a membership upsell bottom sheet through a Compose-style composer. membershipUpsellSheet
 * picks a light or dark UpsellColors palette from the theme, remembers it, and passes onDismiss,
 * SheetOptions and a remembered content lambda to f_2.d; the lambda carries the palette and both
 * callbacks. header, featureList, priceCard, unlockButton and trustFooter each draw one section
 * and read their colors from that palette object. Every composable here opens a restart group
 * keyed by a fixed integer and may skip its body when its inputs are reported unchanged. Each
 * layout node is created or reused, configured by setters, and closed by end(true) in the reverse
 * order of opening.
 */
package app.membership.ui;

import callbacks.ContentLambda;
import callbacks.RestartLambda;

import material.ActionRestartLambda;
import app.ui.ColorScheme2;
import material.IconKt;
import app.ui.TextKt;
import app.ui.ThemeKeys;

import compose.Alignment;
import compose.HorizontalAlignment;
import compose.Modifier;
import compose.ModifierCompanion;
import compose.ModifierSupport;
import compose.VerticalAlignment;

import node.ComposableFactory;
import node.ComposeNodeHelper;
import node.NodeHook;
import node.NodeSetter;

import helpers.SpacedText;

import dialog.SheetOptions;

import com.bumptech.glide.f_2;
import com.xiaomi.push.service.d1;

import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.BoxLayout;
import layout.ColumnMeasureResult;
import app.insets.ColumnsAndRows;
import app.insets.LayoutMeasureResult;
import app.insets.RowLayoutHelper;
import layout.SpacingUtils;
import layout.VerticalArrangement;
import layout.WeightModifier;

import draw.DrawModifiers;

import checks.Preconditions;

import graphics.Color2;
import graphics.ColorFactory;

import internal.Intrinsics;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.RecomposeScope;

import text.AnnotatedBuilder;
import text.AnnotatedText;
import text.TextSpanStyle;

import net.fenriria.app.R;

import lambdas.ComposableLambdas;

import ui.Triple;

import foundation.BasicModifiers;

import measure.ContentScales;
import measure.MeasurePolicy;

import membership.MembershipInfo;

import app.function.Function0;

import app.filebrowser.UiUtils;

import collections.ArrayUtil;

import shapes.Shapes;

import keys.CompositeKeyHelper;

import font.FontWeight;

import units.TextUnits;

import vectors.ToolbarState;

import crashreport.event.AppContext;

import style.TextAlign;
import style.TextDecorations;

import groups.NodeEnds;

/**
 * Every member shown is static, so the class serves only as a holder for the shared colors and
 * composables.
 */
public abstract class MembershipUpsellKt {
    /**
     * Each ARGB literal is turned into a packed color long. goldColor fills two slots of the dark
     * palette and is the second stop of the unlock button gradient.
     */
    public static final long goldColor = ColorFactory.fromArgb(4282084597L);
    /**
     * First stop of the unlock button gradient, before goldColor.
     */
    public static final long primaryColor = ColorFactory.fromArgb(4281292011L);
    /**
     * The light palette puts this in the two slots where the dark palette uses goldColor.
     */
    public static final long surfaceColor = ColorFactory.fromArgb(4285238527L);

    /**
     * Entry composable for the sheet. onViewPlans and onDismiss must be non-null. membershipInfo
     * is not read in the body and is only handed to the restart lambda. The changed bits from the
     * caller are merged with this call's own checks to decide whether the body runs again.
     */
    public static final void membershipUpsellSheet(MembershipInfo membershipInfo, Function0 onViewPlans,
            Function0 onDismiss, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onViewPlans, "onViewPlans");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Paired with endRestartGroup below on both branches. A return between the two would leave
        // the composer's groups unbalanced.
        composerImpl.startRestartGroup(-2007180227);
        // Each callback adds one of two bits. onViewPlans adds 32 if its instance changed and 16
        // if not; onDismiss adds 256 or 128. With changed = 0 and both callbacks the same as last
        // time, dirty = 16 | 128 = 144.
        int dirty = changed | (composerImpl.changedInstance(onViewPlans) ? 32 : 16)
                | (composerImpl.changedInstance(onDismiss) ? 256 : 128);
        // dirty & 0x91 keeps the two unchanged bits plus bit 0. It equals 144 only when both
        // callbacks are unchanged and bit 0 is clear, and only then may the body be skipped.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x91) != 144)) {
            // Only the dark flag of the current color scheme is used to choose the palette.
            boolean isDark = ((ColorScheme2) composerImpl.consume(ThemeKeys.localColorScheme)).isDark();
            // The flag check runs before rememberedValue on every pass, so both composer slots are
            // read in the same order each time.
            boolean isDarkChanged = composerImpl.changedBoolean(isDark);
            Object colors = composerImpl.rememberedValue();
            // The palette is remembered and rebuilt only when the theme flag changes.
            if (isDarkChanged || colors == ComposerEmpty.EMPTY) {
                // In the dark palette, white fills two slots and goldColor fills two others.
                if (isDark) {
                    long white = Color2.white;
                    colors = new UpsellColors(white, ColorFactory.fromArgb(4293587199L), white,
                            ColorFactory.fromArgb(4279905116L), goldColor, ColorFactory.fromArgb(4285231744L),
                            goldColor, ColorFactory.fromArgb(4288324530L), ColorFactory.fromArgb(4294178815L),
                            ColorFactory.fromArgb(4292273407L), ColorFactory.fromArgb(4294964164L),
                            ColorFactory.fromArgb(4287257088L), ColorFactory.fromArgb(4293455091L),
                            ColorFactory.fromArgb(4287271843L), ColorFactory.fromArgb(4291152595L),
                            ColorFactory.fromArgb(4289771459L));
                } else {
                    // The light palette keeps the same slot order. surfaceColor takes goldColor's
                    // two slots, and one literal repeats in the first and third slots.
                    colors = new UpsellColors(ColorFactory.fromArgb(4279901479L), ColorFactory.fromArgb(4280561750L),
                            ColorFactory.fromArgb(4279901479L), ColorFactory.fromArgb(4293455096L), surfaceColor,
                            ColorFactory.fromArgb(4288324533L), surfaceColor, ColorFactory.fromArgb(4286219416L),
                            ColorFactory.fromArgb(4280428602L), ColorFactory.fromArgb(4282009190L),
                            ColorFactory.fromArgb(4282201120L), ColorFactory.fromArgb(4294957450L),
                            ColorFactory.fromArgb(4281086272L), ColorFactory.fromArgb(4289771459L),
                            ColorFactory.fromArgb(4285232005L), ColorFactory.fromArgb(4287271843L));
                }
                // Stores the palette so later passes reuse it until the dark flag flips.
                composerImpl.updateRememberedValue(colors);
            }
            // The slot holds either the palette just built or the one stored earlier, so the cast
            // holds on both paths.
            UpsellColors upsellColors = (UpsellColors) colors;
            // The content lambda captures the same palette object chosen above. Worked flags:
            // dirty >> 6 moves onDismiss's bit (128 or 256) down to 2 or 4, & 0xe keeps it, and |
            // 0x1b0 adds fixed bits, so an unchanged onDismiss yields 0x1b2.
            f_2.d(onDismiss, new SheetOptions(3), ComposableLambdas.rememberComposableLambda(189081876,
                    new ContentLambda(upsellColors, onDismiss, onViewPlans, 24), composerImpl), composerImpl,
                    dirty >> 6 & 0xe | 0x1b0, 0);
        } else {
            // Even when skipping, the group must still be closed by endRestartGroup below.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means no restart block is needed. Otherwise the block set below reruns this
        // composable.
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The block keeps the original changed value rather than dirty, so a restart works out
            // the callback bits again from scratch.
            scope.block = new ContentLambda(membershipInfo, onViewPlans, onDismiss, changed, 25);
        }
    }

    /**
     * Full-width gradient button that calls onClick when tapped. It shows a bold label followed by
     * an icon inside a translucent circle.
     */
    public static final void unlockButton(Function0 onClick, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(186379495);
        // A changed onClick adds 4 and an unchanged one adds 2. dirty & 3 == 2 means unchanged
        // with bit 0 clear, the only case where the body may skip.
        int dirty = changed | (composerImpl.changedInstance(onClick) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier fillWidth = SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F);
            float edgePadding = 16;
            // Applies edgePadding through paddingWithDefaults and fixes the button height at 50.
            Modifier sized = SpacingUtils.height(ColumnsAndRows.paddingWithDefaults(fillWidth, edgePadding, 0.0F, 2), 50);
            // Half of the 50 height, so each end of the button is a full semicircle.
            float cornerRadius = 25;
            // Order in the chain matters. The shadow comes first, then clip to the same rounded
            // shape so the gradient stays inside it, then the gradient, then clickable. The second
            // edgePadding comes after clickable, so it pads the label and icon inside the button
            // rather than the button itself.
            Modifier buttonModifier = ColumnsAndRows.paddingWithDefaults(BasicModifiers.clickable(
                    BasicModifiers.backgroundBrush(DrawModifiers.clip(DrawModifiers.shadow(sized, 6,
                    Shapes.rounded(cornerRadius), false, 24), Shapes.rounded(cornerRadius)),
                    d1.l(ArrayUtil.listOf(new Color2[]{new Color2(primaryColor), new Color2(goldColor)})), null, 6),
                    false, null, onClick, 15), edgePadding, 0.0F, 2);
            VerticalAlignment centerVertically = Alignment.centerVertically;
            // The row centers its children both horizontally and vertically.
            LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.center, centerVertically,
                    composerImpl, 54);
            // The key hash, local map and materialized modifier are read before the node opens, so
            // they describe this position in the tree.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(buttonModifier, composerImpl);
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            // On the first composition a node is created; on later passes the existing node is
            // reused and only the setters below update it.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            // Node properties are set in a fixed order: measure policy, local map, key hash with
            // the deactivation hook, then modifier. Nested nodes below repeat this order through
            // CompositeKeyHelper.setKeyHash.
            ComposerUtils.set(setMeasurePolicy, rowPolicy, composerImpl);
            NodeSetter setLocalMap = ComposeNodeHelper.setCompositionLocalMap;
            ComposerUtils.set(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setKeyHash, keyHashValue, composerImpl);
            NodeHook onDeactivated = ComposeNodeHelper.applyOnDeactivated;
            ComposerUtils.applyHook(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, composerImpl);
            // The label comes from a string resource and is drawn bold at 15sp in white.
            String label = UiUtils.stringResource(composerImpl, R.string.membership_upsell_cta_unlock);
            long white = Color2.white;
            FontWeight bold = FontWeight.bold;
            TextKt.text(label, null, white, TextUnits.sp(15), null, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 200064, 0, 131026);
            ColumnsAndRows.spacer(SpacingUtils.width(modifierCompanion, 8), composerImpl);
            // A 22-unit circle filled with white at 0.22 alpha sits behind the icon.
            Modifier iconCircle = BasicModifiers.background(DrawModifiers.clip(SpacingUtils.size(modifierCompanion, 22),
                    Shapes.circle), Color2.withAlpha(white, 0.22F), ColorFactory.rectangleShape);
            // The box centers the icon inside the circle.
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false);
            int iconKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext iconLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier iconMaterialized = ModifierSupport.materialize(iconCircle, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, boxPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, iconLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(iconKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, iconMaterialized, composerImpl);
            // The icon size reuses edgePadding, so the icon is 16 inside the 22 circle.
            IconKt.icon(f_2.p(), null, SpacingUtils.size(modifierCompanion, edgePadding), white, composerImpl, 3504, 0);
            // The first end closes the icon box and the second closes the button row. Dropping or
            // swapping one would attach later siblings to the wrong parent.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores onClick with the original changed bits for a restart.
            scope.block = new ActionRestartLambda(changed, 2, onClick);
        }
    }

    /**
     * Column of five feature rows. Each row holds an icon, a weighted column with a title and
     * subtitle, and a trailing check icon tinted from the palette.
     */
    public static final void featureList(UpsellColors colors, Composer composer, int changed) {
        HorizontalAlignment start = Alignment.start;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1015685422);
        // The palette adds 4 if it changed and 2 if not. The body may skip only when dirty & 3 ==
        // 2.
        int dirty = changed | (composerImpl.changed(colors) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // Each entry holds an icon, a title and a subtitle resource.
            Iterable features = ArrayUtil.listOf(new Triple[]{new Triple(R.drawable.ic_membership_upsell_cloud,
                    R.string.membership_upsell_feat_cloud_title, R.string.membership_upsell_feat_cloud_sub),
                    new Triple(R.drawable.ic_membership_upsell_hd, R.string.membership_upsell_feat_hd_title,
                    R.string.membership_upsell_feat_hd_sub),
                    new Triple(R.drawable.ic_membership_upsell_heart, R.string.membership_upsell_feat_no_ads_title,
                    R.string.membership_upsell_feat_no_ads_sub),
                    new Triple(R.drawable.ic_membership_upsell_medal, R.string.membership_upsell_feat_lifetime_title,
                    R.string.membership_upsell_feat_lifetime_sub),
                    new Triple(R.drawable.ic_membership_upsell_rocket, R.string.membership_upsell_feat_update_title,
                    R.string.membership_upsell_feat_update_sub)});
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            // The list spans the full width, with 12 passed as padding through
            // paddingWithDefaults.
            Modifier listModifier = ColumnsAndRows.paddingWithDefaults(SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F),
                    12, 0.0F, 2);
            // Rows stack from the top and align to the start edge.
            ColumnMeasureResult columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(listModifier, composerImpl);
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, columnPolicy, composerImpl);
            ComposerUtils.set(ComposeNodeHelper.setCompositionLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, keyHashValue, composerImpl);
            ComposerUtils.applyHook(composerImpl, ComposeNodeHelper.applyOnDeactivated);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, composerImpl);
            // This replace group wraps the whole loop. It is a group rather than a node, so it is
            // closed with end(false) after the loop.
            composerImpl.startReplaceGroup(-171332585);
            // Each iteration opens one row node and one nested column node. The rows have no
            // per-item key, so they are matched by their position in the list.
            for (Triple feature : (Iterable<Triple>) features) {
                // Triple holds its values as objects, so each resource id is read back through
                // Number.
                int iconRes = ((Number) feature.first).intValue();
                int titleRes = ((Number) feature.second).intValue();
                int subtitleRes = ((Number) feature.third).intValue();
                Modifier rowModifier = ColumnsAndRows.padding(SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F), 4, 8);
                VerticalAlignment centerVertically = Alignment.centerVertically;
                // Each row starts at the leading edge and centers its children vertically.
                LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, centerVertically,
                        composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
                Modifier rowMaterialized = ModifierSupport.materialize(rowModifier, composerImpl);
                ComposableFactory rowConstructor = ComposeNodeHelper.constructor;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
                ComposerUtils.set(setMeasurePolicy, rowPolicy, composerImpl);
                NodeSetter setLocalMap = ComposeNodeHelper.setCompositionLocalMap;
                ComposerUtils.set(setLocalMap, rowLocalMap, composerImpl);
                Integer rowKeyHashValue = rowKeyHash;
                NodeSetter setKeyHash = ComposeNodeHelper.setCompositeKeyHash;
                ComposerUtils.set(setKeyHash, rowKeyHashValue, composerImpl);
                NodeHook onDeactivated = ComposeNodeHelper.applyOnDeactivated;
                ComposerUtils.applyHook(composerImpl, onDeactivated);
                NodeSetter setModifier = ComposeNodeHelper.setModifier;
                ComposerUtils.set(setModifier, rowMaterialized, composerImpl);
                // A 30-unit icon drawn from this entry's drawable id.
                BasicModifiers.image(AppContext.painterResource(iconRes, composerImpl, 0), null,
                        SpacingUtils.size(modifierCompanion, 30), null, null, 0.0F, null, composerImpl, 440, 120);
                ColumnsAndRows.spacer(SpacingUtils.width(modifierCompanion, 10), composerImpl);
                // A weight must be greater than zero. The constant 1.0 always passes, so this
                // branch never throws here.
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                // With weight 1 and fill true, the text column takes whatever width is left after
                // the icon, spacer and check icon.
                WeightModifier weight = new WeightModifier(1.0F, true);
                ColumnMeasureResult textColumnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, start,
                        composerImpl, 0);
                int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext textLocalMap = composerImpl.currentCompositionLocalMap();
                // Only the weight modifier is materialized for the text column; there is no
                // fillMaxWidth here.
                Modifier textMaterialized = ModifierSupport.materialize(weight, composerImpl);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(rowConstructor);
                } else {
                    composerImpl.useNode();
                }
                ComposerUtils.set(setMeasurePolicy, textColumnPolicy, composerImpl);
                ComposerUtils.set(setLocalMap, textLocalMap, composerImpl);
                CompositeKeyHelper.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
                ComposerUtils.set(setModifier, textMaterialized, composerImpl);
                // The title is drawn at 14sp, semi-bold, in the palette's titleText color.
                String title = UiUtils.stringResource(composerImpl, titleRes);
                long titleColor = colors.titleText;
                FontWeight semiBold = FontWeight.semiBold;
                TextKt.text(title, null, titleColor, TextUnits.sp(14), null, semiBold, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composerImpl, 199680, 0, 131026);
                // The subtitle uses 11sp text with a 15sp line height in secondaryText.
                TextKt.text(UiUtils.stringResource(composerImpl, subtitleRes), null, colors.secondaryText,
                        TextUnits.sp(11), null, null, 0L, null, null, TextUnits.sp(15), 0, false, 0, 0, null, null,
                        composerImpl, 3072, 6, 130034);
                // Closes the text column, so the check icon that follows becomes the row's last
                // child.
                composerImpl.end(true);
                ToolbarState checkIcon = f_2.p();
                long checkTint = colors.checkIcon;
                // A 20-unit check icon tinted with the palette's checkIcon color.
                IconKt.icon(checkIcon, null, SpacingUtils.size(modifierCompanion, 20), checkTint, composerImpl, 432, 0);
                // Closes this feature's row before the next iteration opens another.
                composerImpl.end(true);
            }
            // end(false) closes the replace group opened before the loop, then end(true) closes
            // the outer column.
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Keeps the palette and the original changed bits. The trailing 0 differs from the 2
            // and 1 passed by priceCard and trustFooter.
            scope.block = new ColorsRestartLambda(colors, changed, 0);
        }
    }

    /**
     * Header on a two-stop gradient. A top-aligned row puts a badge image, title and subtitle on
     * the left. On the right is a column with a circular close button above a chest illustration.
     */
    public static final void header(UpsellColors colors, Function0 onClose, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-963442507);
        // colors adds 4 or 2 and onClose adds 32 or 16. With changed = 0 and both unchanged, dirty
        // = 2 | 16 = 18, and dirty & 0x13 == 18 allows a skip.
        int dirty = changed | (composerImpl.changed(colors) ? 4 : 2) | (composerImpl.changedInstance(onClose) ? 32 : 16);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier fillWidth = SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F);
            // The gradient stops are headerGradientStart then headerGradientEnd, in that order.
            Color2[] gradientColors = new Color2[2];
            long gradientStart = colors.headerGradientStart;
            gradientColors[0] = new Color2(gradientStart);
            long gradientEnd = colors.headerGradientEnd;
            gradientColors[1] = new Color2(gradientEnd);
            Modifier background = BasicModifiers.backgroundBrush(fillWidth, d1.n(ArrayUtil.listOf(gradientColors)), null, 6);
            // smallGap is used twice: as the last padding value of the header box and as the
            // spacer height between the close button and the chest image.
            float smallGap = 4;
            // Padding follows the background in the chain, so the gradient also covers the padded
            // area.
            Modifier headerModifier = ColumnsAndRows.paddingEach(background, 18, 14, 12, smallGap);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(headerModifier, composerImpl);
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, boxPolicy, composerImpl);
            NodeSetter setLocalMap = ComposeNodeHelper.setCompositionLocalMap;
            ComposerUtils.set(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setKeyHash, keyHashValue, composerImpl);
            NodeHook onDeactivated = ComposeNodeHelper.applyOnDeactivated;
            ComposerUtils.applyHook(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, composerImpl);
            Modifier rowModifier = SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F);
            // The row aligns its children to the top, so the text column and the close column
            // start at the same height.
            LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, Alignment.top,
                    composerImpl, 0);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierSupport.materialize(rowModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, rowLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, rowMaterialized, composerImpl);
            // Same positive-weight guard as in featureList; the constant 1.0 passes.
            if (!(1.0F > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The weighted text column takes the width the close column leaves.
            WeightModifier weight = new WeightModifier(1.0F, true);
            VerticalArrangement top = AlignmentKeys.top;
            ColumnMeasureResult textColumnPolicy = Alignments.columnMeasurePolicy(top, Alignment.start, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext textLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier textMaterialized = ModifierSupport.materialize(weight, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, textColumnPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, textLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, textMaterialized, composerImpl);
            // The badge image has a fixed height of 26 and is scaled with ContentScales.inside.
            BasicModifiers.image(AppContext.painterResource(R.drawable.ic_membership_upsell_limited, composerImpl, 0),
                    null, SpacingUtils.height(modifierCompanion, 26), null, ContentScales.inside, 0.0F, null,
                    composerImpl, 25016, 104);
            // spacerThenString is given a gap of 10 and the title resource, and its returned
            // string becomes the title text.
            String title = SpacedText.spacerThenString(modifierCompanion, 10, composerImpl,
                    R.string.membership_upsell_title, composerImpl);
            long titleColor = colors.titleText;
            FontWeight bold = FontWeight.bold;
            // The title is 20sp bold with a 26sp line height.
            TextKt.text(title, null, titleColor, TextUnits.sp(20), null, bold, 0L, null, null, TextUnits.sp(26), 0,
                    false, 0, 0, null, null, composerImpl, 199680, 6, 130002);
            // The subtitle uses a gap of 6, 12sp text and an 18sp line height, in subtitleText.
            TextKt.text(SpacedText.spacerThenString(modifierCompanion, 6, composerImpl,
                    R.string.membership_upsell_subtitle, composerImpl), null, colors.subtitleText, TextUnits.sp(12),
                    null, null, 0L, null, null, TextUnits.sp(18), 0, false, 0, 0, null, null, composerImpl, 3072, 6,
                    130034);
            // Closes the text column; the close column then becomes the row's second child.
            composerImpl.end(true);
            // This column aligns its children to the end edge.
            ColumnMeasureResult closeColumnPolicy = Alignments.columnMeasurePolicy(top, Alignment.end, composerImpl, 48);
            int closeColumnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext closeColumnLocalMap = composerImpl.currentCompositionLocalMap();
            // Only the bare companion modifier is used, so the column is sized by its children.
            Modifier closeColumnMaterialized = ModifierSupport.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, closeColumnPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, closeColumnLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(closeColumnKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, closeColumnMaterialized, composerImpl);
            // A 28-unit circle, clipped before the background so the fill is round, with onClose
            // attached through clickable.
            Modifier closeButton = BasicModifiers.clickable(BasicModifiers.background(DrawModifiers.clip(
                    SpacingUtils.size(modifierCompanion, 28), Shapes.circle), colors.closeBackground,
                    ColorFactory.rectangleShape), false, null, onClose, 15);
            MeasurePolicy closeBoxPolicy = BoxLayout.boxMeasurePolicy(Alignment.center, false);
            int closeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext closeLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier closeMaterialized = ModifierSupport.materialize(closeButton, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, closeBoxPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, closeLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(closeKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, closeMaterialized, composerImpl);
            // A 16-unit icon inside the 28 circle. It is the only icon or image in this file with
            // a content description; all the others pass null.
            ToolbarState closeIcon = com.facebook.imagepipeline.nativecode.b_2.y();
            String closeDescription = UiUtils.stringResource(composerImpl, R.string.membership_upsell_close_cd);
            long closeTint = colors.closeIcon;
            IconKt.icon(closeIcon, closeDescription, SpacingUtils.size(modifierCompanion, 16), closeTint, composerImpl,
                    384, 0);
            // Closes only the close-button box.
            composerImpl.end(true);
            ColumnsAndRows.spacer(SpacingUtils.height(modifierCompanion, smallGap), composerImpl);
            // The chest illustration is fixed at 118 wide by 120 high and scaled with
            // ContentScales.fit.
            BasicModifiers.image(AppContext.painterResource(R.drawable.illust_membership_upsell_chest, composerImpl, 0),
                    null, SpacingUtils.height(SpacingUtils.width(modifierCompanion, 118), 120), null, ContentScales.fit,
                    0.0F, null, composerImpl, 25016, 104);
            // Closes the close-button column, the row and the header box.
            NodeEnds.endNodes(composerImpl, true, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores colors and onClose together with the original changed bits.
            scope.block = new RestartLambda(changed, 25, colors, onClose);
        }
    }

    /**
     * A bordered, rounded card with a current price and a struck-through original price in one
     * row, and a savings badge below them.
     */
    public static final void priceCard(UpsellColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1288889093);
        int dirty = changed | (composerImpl.changed(colors) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier padded = ColumnsAndRows.paddingWithDefaults(SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F), 16,
                    0.0F, 2);
            long borderColor = colors.cardBorder;
            float cornerRadius = 14;
            // The border comes before the background in the chain, and both use the same radius of
            // 14. cornerRadius is then reused as the first inner padding value, with 12 as the
            // second.
            Modifier cardModifier = ColumnsAndRows.padding(BasicModifiers.background(BasicModifiers.border(padded, 1,
                    borderColor, Shapes.rounded(cornerRadius)), colors.cardBackground, Shapes.rounded(cornerRadius)),
                    cornerRadius, 12);
            ColumnMeasureResult columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, Alignment.start,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(cardModifier, composerImpl);
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeHelper.setMeasurePolicy;
            ComposerUtils.set(setMeasurePolicy, columnPolicy, composerImpl);
            NodeSetter setLocalMap = ComposeNodeHelper.setCompositionLocalMap;
            ComposerUtils.set(setLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeHelper.setCompositeKeyHash;
            ComposerUtils.set(setKeyHash, keyHashValue, composerImpl);
            NodeHook onDeactivated = ComposeNodeHelper.applyOnDeactivated;
            ComposerUtils.applyHook(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeNodeHelper.setModifier;
            ComposerUtils.set(setModifier, materialized, composerImpl);
            VerticalAlignment bottom = Alignment.bottom;
            // The row aligns children by their bottom edges, so the 13sp original price lines up
            // with the bottom of the 32sp price.
            LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.start, bottom, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext rowLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierSupport.materialize(modifierCompanion, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, rowLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, rowMaterialized, composerImpl);
            // The price is drawn at 32sp, bold, in accentText.
            String price = UiUtils.stringResource(composerImpl, R.string.membership_upsell_price);
            long priceColor = colors.accentText;
            FontWeight bold = FontWeight.bold;
            TextKt.text(price, null, priceColor, TextUnits.sp(32), null, bold, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 199680, 0, 131026);
            // gap sets the 10 spacer here and is reused as the badge's first padding value.
            float gap = 10;
            ColumnsAndRows.spacer(SpacingUtils.width(modifierCompanion, gap), composerImpl);
            String originalPrice = UiUtils.stringResource(composerImpl, R.string.membership_upsell_price_original);
            long originalColor = colors.originalPriceText;
            long originalSize = TextUnits.sp(13);
            // The original price is 13sp in originalPriceText and drawn with a line-through
            // decoration.
            TextKt.text(originalPrice, ColumnsAndRows.paddingEachWithDefaults(modifierCompanion, 0.0F, 0.0F, 0.0F, 6, 7),
                    originalColor, originalSize, null, null, 0L, TextDecorations.lineThrough, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 100666416, 0, 130800);
            // Closes the price row before the badge is added to the card column.
            composerImpl.end(true);
            ColumnsAndRows.spacer(SpacingUtils.height(modifierCompanion, 8), composerImpl);
            // The badge is a pill with a rounded 20 background. The padding of gap (10) and 5
            // comes after the background in the chain, so the fill also covers the padding.
            Modifier badgeModifier = ColumnsAndRows.padding(BasicModifiers.background(modifierCompanion,
                    colors.badgeBackground, Shapes.rounded(20)), gap, 5);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignment.topStart, false);
            int badgeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext badgeLocalMap = composerImpl.currentCompositionLocalMap();
            Modifier badgeMaterialized = ModifierSupport.materialize(badgeModifier, composerImpl);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, boxPolicy, composerImpl);
            ComposerUtils.set(setLocalMap, badgeLocalMap, composerImpl);
            CompositeKeyHelper.setKeyHash(badgeKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            ComposerUtils.set(setModifier, badgeMaterialized, composerImpl);
            TextKt.text(UiUtils.stringResource(composerImpl, R.string.membership_upsell_save_badge), null,
                    colors.badgeText, TextUnits.sp(12), null, FontWeight.semiBold, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 199680, 0, 131026);
            // The first end closes the badge box and the second closes the card column.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Keeps the palette and the original changed bits, with 2 as the trailing argument.
            scope.block = new ColorsRestartLambda(colors, changed, 2);
        }
    }

    /**
     * A centered row with a 14-unit shield icon followed by one annotated text made of two styled
     * runs.
     */
    public static final void trustFooter(UpsellColors colors, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2073686287);
        // Same 4-or-2 palette flag as the other sections; the order of the OR does not change the
        // result.
        int dirty = (composerImpl.changed(colors) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.instance;
            Modifier rowModifier = SpacingUtils.fillMaxWidth(modifierCompanion, 1.0F);
            LayoutMeasureResult rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.center,
                    Alignment.centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localMap = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(rowModifier, composerImpl);
            ComposableFactory constructor = ComposeNodeHelper.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.set(ComposeNodeHelper.setMeasurePolicy, rowPolicy, composerImpl);
            ComposerUtils.set(ComposeNodeHelper.setCompositionLocalMap, localMap, composerImpl);
            Integer keyHashValue = keyHash;
            ComposerUtils.set(ComposeNodeHelper.setCompositeKeyHash, keyHashValue, composerImpl);
            ComposerUtils.applyHook(composerImpl, ComposeNodeHelper.applyOnDeactivated);
            ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, composerImpl);
            BasicModifiers.image(AppContext.painterResource(R.drawable.ic_membership_upsell_trust_shield, composerImpl,
                    0), null, SpacingUtils.size(modifierCompanion, 14), null, null, 0.0F, null, composerImpl, 440, 120);
            ColumnsAndRows.spacer(SpacingUtils.width(modifierCompanion, 4), composerImpl);
            // An outer replace group brackets building the string, with one inner group per styled
            // run. Each is closed by end(false) because these are groups, not nodes.
            composerImpl.startReplaceGroup(82061328);
            AnnotatedBuilder builder = new AnnotatedBuilder();
            composerImpl.startReplaceGroup(82062301);
            // pushStyle returns the index that pop needs later. This run uses accentText at 11sp.
            int safeStyle = builder.pushStyle(new TextSpanStyle(colors.accentText, TextUnits.sp(11), null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, 65532));
            // The finally pops the style even if reading the string throws, which keeps the
            // builder's style stack balanced.
            try {
                builder.append(UiUtils.stringResource(composerImpl, R.string.membership_upsell_trust_safe));
            } finally {
                builder.pop(safeStyle);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(82068258);
            // The second run covers both the separator and the footer string, so the separator
            // takes footerText rather than accentText.
            int footerStyle = builder.pushStyle(new TextSpanStyle(colors.footerText, TextUnits.sp(11), null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, 65532));
            try {
                builder.append("  |  ");
                builder.append(UiUtils.stringResource(composerImpl, R.string.membership_upsell_trust_footer));
            } finally {
                builder.pop(footerStyle);
            }
            composerImpl.end(false);
            // Built only after both runs are popped, so no style is left open.
            AnnotatedText footerText = builder.toAnnotatedString();
            // Closes the outer replace group.
            composerImpl.end(false);
            // Styling comes from the two spans built above; the text gets only its alignment here.
            TextKt.annotatedText(footerText, null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, null, null,
                    composerImpl, 0, 0, 261630);
            // Closes the footer row.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Keeps the palette and the original changed bits, with 1 as the trailing argument.
            scope.block = new ColorsRestartLambda(colors, changed, 1);
        }
    }
}
