/*
 * Renders the monthly order summary as a composable function object whose behaviour depends on
 * variant, which is fixed by the constructor used. Variant 0 emits one full-width row layout node
 * and, inside it, four OrderSummaryRow entries for month spend, order count, member spend and
 * quota spend, each with an icon, tint and localized label. The wallet and receipt icons are built
 * from vector paths only while their static caches are null, then stored for reuse. Any other
 * variant calls OrderHistoryUi.MonthSummary with the same summary.
 */
package app.orderhistory;

import app.filebrowser.UiUtils;

import app.function.Function2;

import app.graphics.Color2;
import app.graphics.ColorKt;
import app.graphics.SolidColor;

import app.icons.receipt.ReceiptIconCache;
import app.icons.wallet.WalletIconCache;

import app.insets.AlignmentKeys;
import app.insets.ColumnsAndRows;
import app.insets.LayoutMeasureResult;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;

import app.lang.PathBuilder;

import app.layoutnode.ComposableFactory;
import app.layoutnode.ComposeNodeHelper;

import app.modifier.Alignment;
import app.modifier.ColorPalette;
import app.modifier.ComposedModifiers;
import app.modifier.Modifier;

import app.resources.DocumentQueries;

import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;

import app.vector.CloseNode;
import app.vector.RelativeHorizontalTo;
import app.vector.RelativeMoveTo;
import app.vector.RelativeVerticalTo;
import app.vector.ToolbarState;
import app.vector.VectorBuilder;
import app.vector.VectorDefaults;

import net.fenriria.app.R;

import ui.Unit;

import java.util.ArrayList;

public final class SummaryComposable implements Function2 {
    /**
     * 0 draws the summary rows; any other value re-enters OrderHistoryUi.MonthSummary.
     */
    public final int variant;
    public final MonthOrderSummary summary;

    /**
     * The int argument is not stored; this constructor always selects variant 1.
     */
    public SummaryComposable(MonthOrderSummary monthOrderSummary, int i) {
        this.variant = 1;
        this.summary = monthOrderSummary;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Low two bits equal to 2 mean no parameter changed, and together with stableFlag,
                // shouldExecute decides between emitting and skipping. For example, changed 2
                // gives false and 0, while changed 3 gives true and 1.
                boolean parametersChanged = (changed & 3) != 2;
                int stableFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(stableFlag, parametersChanged)) {
                    // Full-width row modifier with padding values 8 and 14; it is materialized
                    // against the composer below before being set on the node.
                    Modifier rowModifier = ColumnsAndRows.padding(ModifierFactory.fillMaxWidth(ColorPalette.INSTANCE, 1.0F), 8, 14);
                    LayoutMeasureResult measurePolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.rowArrangement, Alignment.rowAlignment, composer, 6);
                    // The compound key hash and the current composition locals are captured before
                    // the node starts, so they can be written onto it.
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionContext localMap = composerImpl.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifiers.materialize(rowModifier, composer);
                    ComposableFactory constructor = ComposeNodeHelper.constructor;
                    // While inserting, a fresh layout node is created from the constructor.
                    // Otherwise the node already in the slot table is reused, and the setters
                    // below update it either way.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node receives its measure policy, locals and key hash, runs
                    // applyKeyHash, and then gets the materialized modifier. The four rows below
                    // are emitted as its children.
                    ComposerUtils.setNodeValue(ComposeNodeHelper.setMeasurePolicy, measurePolicy, composer);
                    ComposerUtils.setNodeValue(ComposeNodeHelper.setLocalMap, localMap, composer);
                    ComposerUtils.setNodeValue(ComposeNodeHelper.setCompositeKeyHash, keyHash, composer);
                    ComposerUtils.applyNodeSetter(composer, ComposeNodeHelper.applyKeyHash);
                    ComposerUtils.setNodeValue(ComposeNodeHelper.setModifier, materialized, composer);

                    // The icons are built once and cached.
                    ToolbarState walletIcon = WalletIconCache.icon;
                    if (walletIcon == null) {
                        // Uses a 24 by 24 viewport. The path outlines a rounded wallet body
                        // between 3 and 21, a pocket edge from (12,16) through (22,16) to (22,8),
                        // and a dot of radius 1.5 centred on (16,12).
                        VectorBuilder builder = new VectorBuilder("Filled.AccountBalanceWallet", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                false, 96);
                        int fillType = VectorDefaults.fillType;
                        SolidColor fill = new SolidColor(Color2.iconFill);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(21.0F, 18.0F);
                        path.verticalLineToRelative(1.0F);
                        path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                        path.lineTo(5.0F, 21.0F);
                        path.curveToRelative(-1.11F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                        path.lineTo(3.0F, 5.0F);
                        path.curveToRelative(0.0F, -1.1F, 0.89F, -2.0F, 2.0F, -2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                        path.verticalLineToRelative(1.0F);
                        path.horizontalLineToRelative(-9.0F);
                        path.curveToRelative(-1.11F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(8.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(9.0F);
                        path.close();
                        path.moveTo(12.0F, 16.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.lineTo(22.0F, 8.0F);
                        UiUtils.lineToAndClose(path, 12.0F, 8.0F, 8.0F);
                        path.moveTo(16.0F, 13.5F);
                        path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                        path.reflectiveCurveToRelative(0.67F, -1.5F, 1.5F, -1.5F);
                        path.reflectiveCurveToRelative(1.5F, 0.67F, 1.5F, 1.5F);
                        path.reflectiveCurveToRelative(-0.67F, 1.5F, -1.5F, 1.5F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        walletIcon = builder.build();
                        // Stored in the static cache, so later compositions skip the path building
                        // above.
                        WalletIconCache.icon = walletIcon;
                    }
                    // First row: wallet icon, fixed tint, localized label, and summary.monthSpend
                    // shown as given; 48 is the changed-flags argument.
                    OrderHistoryUi.OrderSummaryRow(walletIcon, ColorKt.color(4280391411L),
                            DocumentQueries.stringResource(composer, R.string.order_history_summary_month_spend),
                            this.summary.monthSpend, composer, 48);

                    // Built only while ReceiptIconCache.icon is null, as with the wallet icon.
                    ToolbarState receiptIcon = ReceiptIconCache.icon;
                    if (receiptIcon == null) {
                        // Same 24 by 24 viewport. The first path is a receipt with a zigzag top
                        // edge between y 2 and 3.5 and a rounded foot, plus an inner cut-out whose
                        // top edge runs from (8,5) to (19,5).
                        VectorBuilder builder = new VectorBuilder("Filled.ReceiptLong", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long fillColor = Color2.iconFill;
                        SolidColor fill = new SolidColor(fillColor);
                        PathBuilder path = new PathBuilder();
                        path.moveTo(19.5F, 3.5F);
                        path.lineTo(18.0F, 2.0F);
                        path.lineToRelative(-1.5F, 1.5F);
                        path.lineTo(15.0F, 2.0F);
                        path.lineToRelative(-1.5F, 1.5F);
                        path.lineTo(12.0F, 2.0F);
                        path.lineToRelative(-1.5F, 1.5F);
                        path.lineTo(9.0F, 2.0F);
                        path.lineTo(7.5F, 3.5F);
                        path.lineTo(6.0F, 2.0F);
                        path.verticalLineToRelative(14.0F);
                        path.horizontalLineTo(3.0F);
                        path.verticalLineToRelative(3.0F);
                        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
                        path.verticalLineTo(2.0F);
                        path.lineTo(19.5F, 3.5F);
                        path.close();
                        path.moveTo(19.0F, 19.0F);
                        path.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.horizontalLineTo(8.0F);
                        path.verticalLineTo(5.0F);
                        path.horizontalLineToRelative(11.0F);
                        path.verticalLineTo(19.0F);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        // Four separate bars follow, each its own path in the same colour. They
                        // are 6 or 2 units wide and 2 high, sit at y 7 and y 10, and start at x 9
                        // and 16.
                        SolidColor upperLeftFill = new SolidColor(fillColor);
                        ArrayList upperLeftBar = new ArrayList<>(32);
                        upperLeftBar.add(new RelativeMoveTo(9.0F, 7.0F));
                        upperLeftBar.add(new RelativeHorizontalTo(6.0F));
                        upperLeftBar.add(new RelativeVerticalTo(2.0F));
                        upperLeftBar.add(new RelativeHorizontalTo(-6.0F));
                        // One CloseNode instance ends all four bar paths.
                        CloseNode close = CloseNode.INSTANCE;
                        upperLeftBar.add(close);
                        VectorBuilder.addPath(builder, upperLeftBar, upperLeftFill);
                        SolidColor upperRightFill = new SolidColor(fillColor);
                        ArrayList upperRightBar = new ArrayList<>(32);
                        upperRightBar.add(new RelativeMoveTo(16.0F, 7.0F));
                        upperRightBar.add(new RelativeHorizontalTo(2.0F));
                        upperRightBar.add(new RelativeVerticalTo(2.0F));
                        upperRightBar.add(new RelativeHorizontalTo(-2.0F));
                        upperRightBar.add(close);
                        VectorBuilder.addPath(builder, upperRightBar, upperRightFill);
                        SolidColor lowerLeftFill = new SolidColor(fillColor);
                        ArrayList lowerLeftBar = new ArrayList<>(32);
                        lowerLeftBar.add(new RelativeMoveTo(9.0F, 10.0F));
                        lowerLeftBar.add(new RelativeHorizontalTo(6.0F));
                        lowerLeftBar.add(new RelativeVerticalTo(2.0F));
                        lowerLeftBar.add(new RelativeHorizontalTo(-6.0F));
                        lowerLeftBar.add(close);
                        VectorBuilder.addPath(builder, lowerLeftBar, lowerLeftFill);
                        SolidColor lowerRightFill = new SolidColor(fillColor);
                        ArrayList lowerRightBar = new ArrayList<>(32);
                        lowerRightBar.add(new RelativeMoveTo(16.0F, 10.0F));
                        lowerRightBar.add(new RelativeHorizontalTo(2.0F));
                        lowerRightBar.add(new RelativeVerticalTo(2.0F));
                        lowerRightBar.add(new RelativeHorizontalTo(-2.0F));
                        lowerRightBar.add(close);
                        VectorBuilder.addPath(builder, lowerRightBar, lowerRightFill);
                        receiptIcon = builder.build();
                        ReceiptIconCache.icon = receiptIcon;
                    }
                    // orderCount is an integer, so String.valueOf turns it into text; the other
                    // three values are passed as strings directly.
                    OrderHistoryUi.OrderSummaryRow(receiptIcon, ColorKt.color(4283215696L),
                            DocumentQueries.stringResource(composer, R.string.order_history_summary_order_count),
                            String.valueOf(this.summary.orderCount), composer, 48);
                    // Third row: member spend, using the icon from DocumentQueries.memberIcon().
                    OrderHistoryUi.OrderSummaryRow(DocumentQueries.memberIcon(), ColorKt.color(4288423856L),
                            DocumentQueries.stringResource(composer, R.string.order_history_summary_member_spend),
                            this.summary.memberSpend, composer, 48);
                    // Last row: quota spend label and summary.quotaSpend, with its own icon and
                    // tint.
                    OrderHistoryUi.OrderSummaryRow(com.bumptech.glide.g_2.p(), ColorKt.color(4294951175L),
                            DocumentQueries.stringResource(composer, R.string.order_history_summary_quota_spend),
                            this.summary.quotaSpend, composer, 48);
                    // Closes the node opened by startReusableNode, after all four rows have been
                    // emitted into it.
                    composerImpl.end(true);
                } else {
                    // Skipping leaves the previously composed row and its children in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                // Re-runs MonthSummary with the captured summary; the incoming flags are read but
                // replaced by updateChangedFlags(1).
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
                OrderHistoryUi.MonthSummary(this.summary, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects variant 0, the body that draws the four rows.
     */
    public SummaryComposable(MonthOrderSummary monthOrderSummary) {
        this.variant = 0;
        this.summary = monthOrderSummary;
    }
}
