/*
 * Draws one purchasable commodity as Compose content inside a full-size box. The box holds an
 * optional background image, a padded column with the name, a price row and a discount line, and a
 * label strip along the bottom. The five constructor values are read on each invocation.
 * highlighted toggles the background image, accented swaps the text color for accentColor, and the
 * commodity supplies name, price, discount and type. Amounts are stored in hundredths and divided
 * by 100 for display, and the label tier is chosen from the undiscounted price.
 */
package app.coroutines;

import app.filebrowser.UiUtils;

import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.BoxLayout;
import foundation.BoxScopeInstance;
import foundation.ColumnMeasurePolicy;
import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import foundation.RowMeasurePolicy;
import app.insets.ScopeHolder;

import graphics.Color2;
import graphics.ColorFactory;

import app.translate.stages.Icon2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ContentScales;
import app.insets.LayoutMeasureResult;

import app.ui.ColorScheme2;
import app.ui.DialogComponents;

import modifier.AlignmentValues;
import modifier.BaseModifier;
import modifier.HorizontalAlignment;
import modifier.Modifier;
import modifier.ModifierComposer;
import modifier.VerticalAlignment;

import net.fenriria.app.R;
import net.fenriria.app.ui.subscription.model.Commodity;

import node.ComposableFactory;
import node.ComposeNodeHelper;
import node.ComposeNodeHolder;
import node.ComposeSetter;
import node.RemoteLibraryViewModel;

import crashreport.event.AppContext;

import resources.DocumentQueries;

import runtime.Composer;
import runtime.ComposerEngine;
import runtime.ComposerUtils;
import runtime.LocalValues;

import style.SemanticsBlock;

import text.FontWeights;

import units.EventDispatcher;

import updates.LogFormatter;

/**
 * Invoked with a composer and change flags; it always returns Unit.
 */
public final class CommodityCard implements Function2 {
    public final boolean highlighted;
    public final Commodity commodity;
    public final boolean accented;
    /**
     * This color is used for the name, the currency symbol and the price when accented is true;
     * the discount line and the label keep fixed colors.
     */
    public final long accentColor;
    public final ColorScheme2 textColor;

    public CommodityCard(boolean highlighted, Commodity commodity, boolean accented, long accentColor, ColorScheme2 textColor) {
        this.highlighted = highlighted;
        this.commodity = commodity;
        this.accented = accented;
        this.accentColor = accentColor;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs the content unless the composer may skip unchanged parameters
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerEngine engine = (ComposerEngine) composer;
        RemoteLibraryViewModel applier = engine.applier;
        if (engine.shouldExecute(forceFlag, shouldRun)) {
            ScopeHolder fillMaxSize = ModifierFactory.FILL_MAX_SIZE;
            // The outer box aligns its content top-start and, through the modifier below, fills
            // all available space.
            LayoutMeasureResult boxPolicy = BoxLayout.measurePolicy(AlignmentValues.TOP_START, false);
            int boxKeyHash = Long.hashCode(engine.compoundKeyHash);
            LocalValues boxLocals = engine.currentLocalMap();
            Modifier boxModifier = ModifierComposer.materialize(fillMaxSize, composer);
            ComposableFactory nodeFactory = ComposeNodeHelper.NODE_FACTORY;
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(nodeFactory);
            } else {
                engine.useNode();
            }
            ComposeSetter setMeasurePolicy = ComposeNodeHelper.SET_MEASURE_POLICY;
            ComposerUtils.set(setMeasurePolicy, boxPolicy, composer);
            ComposeSetter setLocalMap = ComposeNodeHelper.SET_LOCAL_MAP;
            ComposerUtils.set(setLocalMap, boxLocals, composer);
            Integer boxKeyHashValue = boxKeyHash;
            ComposeSetter setKeyHash = ComposeNodeHelper.SET_KEY_HASH;
            ComposerUtils.set(setKeyHash, boxKeyHashValue, composer);
            ComposeNodeHolder keyHashBlock = ComposeNodeHelper.KEY_HASH_BLOCK;
            ComposerUtils.applyBlock(composer, keyHashBlock);
            ComposeSetter setModifier = ComposeNodeHelper.SET_MODIFIER;
            ComposerUtils.set(setModifier, boxModifier, composer);
            boolean highlighted = this.highlighted;
            BaseModifier base = BaseModifier.INSTANCE;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Both branches open and close a group with their own fixed key; the group in the
            // unhighlighted branch is empty.
            if (highlighted) {
                engine.startReplaceGroup(1200756731);
                // The background image is aligned to the box's center-end, stretched to full
                // height and scaled to fill that height.
                Icon2.image(AppContext.painterResource(R.drawable.commodity_background, composer, 0), null,
                        ModifierFactory.fillMaxHeight(boxScope.align(base, AlignmentValues.CENTER_END), 1.0F), null,
                        ContentScales.FILL_HEIGHT, 0.0F, null, composer, 24632, 104);
                engine.endGroup(false);
            } else {
                engine.startReplaceGroup(1201119028);
                engine.endGroup(false);
            }
            // The column fills the box with padding 14 and arranges its children centered
            // vertically, aligned to the start edge.
            Modifier columnModifier = ColumnsAndRows.padding(fillMaxSize, 14);
            HorizontalAlignment start = AlignmentValues.START;
            ColumnMeasurePolicy columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.CENTER, start, composer, 54);
            int columnKeyHash = Long.hashCode(engine.compoundKeyHash);
            LocalValues columnLocals = engine.currentLocalMap();
            Modifier columnMaterialized = ModifierComposer.materialize(columnModifier, composer);
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(nodeFactory);
            } else {
                engine.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, columnPolicy, composer);
            ComposerUtils.set(setLocalMap, columnLocals, composer);
            LogFormatter.updateKeyHash(columnKeyHash, composer, setKeyHash, composer, keyHashBlock);
            ComposerUtils.set(setModifier, columnMaterialized, composer);
            Commodity commodity = this.commodity;
            String name = commodity.getName();
            long nameSize = EventDispatcher.sp(12);
            boolean accented = this.accented;
            long accentColor = this.accentColor;
            ColorScheme2 textColor = this.textColor;
            // The same accented test picks the color for the name here and for the symbol and
            // price below.
            DialogComponents.text(name, null, accented ? accentColor : textColor.contentColor(), nameSize, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            VerticalAlignment bottom = AlignmentValues.BOTTOM;
            // Symbol and price share a row aligned to the bottom, so the 14 sp symbol rests on the
            // same baseline area as the 24 sp price.
            RowMeasurePolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.START, bottom, composer, 48);
            int rowKeyHash = Long.hashCode(engine.compoundKeyHash);
            LocalValues rowLocals = engine.currentLocalMap();
            Modifier rowMaterialized = ModifierComposer.materialize(base, composer);
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(nodeFactory);
            } else {
                engine.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, rowPolicy, composer);
            ComposerUtils.set(setLocalMap, rowLocals, composer);
            LogFormatter.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashBlock);
            ComposerUtils.set(setModifier, rowMaterialized, composer);
            long symbolSize = EventDispatcher.sp(14);
            FontWeights symbolWeight = FontWeights.W600;
            // A fixed yen sign is drawn at 14 sp with weight 600, ahead of a 4-wide spacer.
            DialogComponents.text("\u00a5", null, accented ? accentColor : textColor.contentColor(), symbolSize, null,
                    symbolWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            ColumnsAndRows.spacer(ModifierFactory.width(base, 4), composer);
            // Price minus discount, in hundredths, is shown as a double. For example, price 3000
            // with discount 500 gives 2500 / 100.0 = 25.0, shown as "25.0", and 1999 with no
            // discount gives "19.99".
            String price = String.valueOf((commodity.getPrice() - commodity.getDiscount()) / 100.0);
            long priceSize = EventDispatcher.sp(24);
            FontWeights priceWeight = FontWeights.W500;
            DialogComponents.text(price, null, accented ? accentColor : textColor.contentColor(), priceSize, null,
                    priceWeight, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            engine.endGroup(true);
            String discountText;
            // Three cases apply. A positive discount is formatted as discount / 100.0 into a
            // localized string. Otherwise type 1 gets a fixed hint read through a helper with its
            // own group key. Otherwise the text is empty. Each case sits in a group with a
            // distinct key.
            if (commodity.getDiscount() > 0) {
                engine.startReplaceGroup(237493545);
                discountText = DocumentQueries.formattedString(R.string.subscription_discount_amount,
                        new Object[]{commodity.getDiscount() / 100.0}, composer);
                engine.endGroup(false);
            } else if (commodity.getType() == 1) {
                discountText = UiUtils.groupedString(engine, 237651335, R.string.subscription_discount_hint, composer, false);
            } else {
                engine.startReplaceGroup(237753976);
                engine.endGroup(false);
                discountText = "";
            }
            long discountSize = EventDispatcher.sp(10);
            // The discount line is 10 sp in a fixed ARGB color whether or not accented is set; the
            // empty case still emits the text.
            DialogComponents.text(discountText, null, ColorFactory.fromArgb(4294937740L), discountSize, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Closes the padded column.
            engine.endGroup(true);
            // The label tier uses the undiscounted price: below 5000 gives small, below 10000
            // gives medium, and anything else gives large. For example, price 5000 with discount
            // 1000 still picks medium.
            int labelRes = commodity.getPrice() < 5000 ? R.string.subscription_discount_label_small
                    : commodity.getPrice() < 10000 ? R.string.subscription_discount_label_medium
                    : R.string.subscription_discount_label_large;
            // The label strip is aligned to the box's bottom center, spans its full width at
            // height 28, and has a dark gray rectangle background at alpha 0.2.
            Modifier labelModifier = Icon2.background(
                    ModifierFactory.height(ModifierFactory.fillMaxWidth(boxScope.align(base, AlignmentValues.BOTTOM_CENTER), 1.0F), 28),
                    Color2.withAlpha(Color2.DARK_GRAY, 0.2F), ColorFactory.RECTANGLE_SHAPE);
            LayoutMeasureResult labelPolicy = BoxLayout.measurePolicy(AlignmentValues.CENTER, false);
            int labelKeyHash = Long.hashCode(engine.compoundKeyHash);
            LocalValues labelLocals = engine.currentLocalMap();
            Modifier labelMaterialized = ModifierComposer.materialize(labelModifier, composer);
            engine.startReusableNode();
            if (engine.inserting) {
                engine.createNode(nodeFactory);
            } else {
                engine.useNode();
            }
            ComposerUtils.set(setMeasurePolicy, labelPolicy, composer);
            ComposerUtils.set(setLocalMap, labelLocals, composer);
            LogFormatter.updateKeyHash(labelKeyHash, composer, setKeyHash, composer, keyHashBlock);
            ComposerUtils.set(setModifier, labelMaterialized, composer);
            // The label text is read from the tier chosen above and drawn white at 10 sp.
            String label = DocumentQueries.string(composer, labelRes);
            long labelSize = EventDispatcher.sp(10);
            DialogComponents.text(label, null, Color2.WHITE, labelSize, null, null, 0L, null, new SemanticsBlock(3), 0L,
                    0, false, 0, 0, null, null, composer, 3456, 0, 130546);
            // Closes the label box; the next call closes the outer box.
            engine.endGroup(true);
            engine.endGroup(true);
        } else {
            engine.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
