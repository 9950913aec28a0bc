/*
 * Draws a subscription section as Compose content: a padded column holding a header row, made of a
 * localized title at 12 sp in the scheme's content color and a decoration image 16 high, followed
 * by the benefit entries. The kind field is set once by the constructor and picks one of two
 * bodies. Kind 0 emits one benefit row per list element directly. Any other kind emits a
 * fixed-height lazy column whose item content is remembered across recompositions. Both bodies
 * open layout nodes on the same composer in the same order and return Unit.
 */
package app.coroutines;

import app.insets.AlignmentKeys;
import app.insets.Alignments;
import foundation.ColumnMeasurePolicy;
import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import foundation.RowMeasurePolicy;
import foundation.VerticalArrangement;

import app.translate.stages.Icon2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyLists;

import lists.ListContent;

import app.ui.ColorScheme2;
import app.ui.DialogComponents;

import modifier.AlignmentValues;
import modifier.BaseModifier;
import modifier.Modifier;
import modifier.ModifierComposer;

import net.fenriria.app.R;

import node.ComposableFactory;
import node.ComposeNodeHelper;
import node.ComposeNodeHolder;
import node.ComposeSetter;
import node.RemoteLibraryViewModel;

import crashreport.event.AppContext;

import resources.DocumentQueries;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerEngine;
import runtime.ComposerUtils;
import runtime.LocalValues;

import units.EventDispatcher;

import updates.LogFormatter;

/**
 * Invoked by the composer with itself and an integer of change flags; every field is final, so one
 * instance can be recomposed any number of times.
 */
public final class BenefitSectionContent implements Function2 {
    /**
     * Selects the body in invoke: 0 gives the direct row list under the service title, any other
     * value gives the lazy list under the benefit title.
     */
    public final int kind;
    /**
     * In kind 0 each element is unboxed with intValue, so elements must be Numbers; in other kinds
     * the list is handed to ListContent as is.
     */
    public final List benefits;
    /**
     * Only its contentColor is read, for the header title.
     */
    public final ColorScheme2 textColor;

    public BenefitSectionContent(List list, ColorScheme2 colorScheme2, int i) {
        this.kind = i;
        this.benefits = list;
        this.textColor = colorScheme2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                {
                    // The low two bits decide skipping: shouldRun is false only when they equal 2.
                    // For example, changed = 2 gives false and changed = 3 gives true. Bit 0 alone
                    // is passed on as the force flag.
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    RemoteLibraryViewModel applier = engine.applier;
                    // When the engine reports that no work is needed, the else branch skips to the
                    // group end and the earlier output is kept.
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        float padding = SubscriptionDimens.sectionPadding;
                        BaseModifier base = BaseModifier.INSTANCE;
                        Modifier columnModifier = ColumnsAndRows.padding(base, padding);
                        ColumnMeasurePolicy columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.TOP, AlignmentValues.START, composer, 0);
                        // Folds the 64-bit compound key into an int by XORing its high and low
                        // halves.
                        int columnKeyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValues columnLocals = engine.currentLocalMap();
                        Modifier columnMaterialized = ModifierComposer.materialize(columnModifier, composer);
                        ComposableFactory nodeFactory = ComposeNodeHelper.NODE_FACTORY;
                        // Order matters here: the node is started, then either created on first
                        // insertion or reused on recomposition, and only then are the setters
                        // below applied to it.
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(nodeFactory);
                        } else {
                            engine.useNode();
                        }
                        ComposeSetter setMeasurePolicy = ComposeNodeHelper.SET_MEASURE_POLICY;
                        // Measure policy, local map, key hash and modifier are applied in this
                        // sequence; the header row node repeats the same sequence.
                        ComposerUtils.set(setMeasurePolicy, columnPolicy, composer);
                        ComposeSetter setLocalMap = ComposeNodeHelper.SET_LOCAL_MAP;
                        ComposerUtils.set(setLocalMap, columnLocals, composer);
                        Integer columnKeyHashValue = columnKeyHash;
                        ComposeSetter setKeyHash = ComposeNodeHelper.SET_KEY_HASH;
                        ComposerUtils.set(setKeyHash, columnKeyHashValue, composer);
                        ComposeNodeHolder keyHashBlock = ComposeNodeHelper.KEY_HASH_BLOCK;
                        ComposerUtils.applyBlock(composer, keyHashBlock);
                        ComposeSetter setModifier = ComposeNodeHelper.SET_MODIFIER;
                        ComposerUtils.set(setModifier, columnMaterialized, composer);
                        // The header row spans the full width and uses space-between, so with two
                        // children the title sits at the start and the decoration image at the
                        // end, both centered vertically.
                        Modifier rowModifier = ModifierFactory.fillMaxWidth(base, 1.0F);
                        RowMeasurePolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.SPACE_BETWEEN, AlignmentValues.CENTER_VERTICALLY, composer, 54);
                        int rowKeyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValues rowLocals = engine.currentLocalMap();
                        Modifier rowMaterialized = ModifierComposer.materialize(rowModifier, composer);
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(nodeFactory);
                        } else {
                            engine.useNode();
                        }
                        ComposerUtils.set(setMeasurePolicy, rowPolicy, composer);
                        ComposerUtils.set(setLocalMap, rowLocals, composer);
                        // Applies the row's key hash through a helper that receives the same
                        // setter and block the column used directly.
                        LogFormatter.updateKeyHash(rowKeyHash, composer, setKeyHash, composer, keyHashBlock);
                        ComposerUtils.set(setModifier, rowMaterialized, composer);
                        String s = DocumentQueries.string(composer, R.string.subscription_recharge_service_title);
                        long v = EventDispatcher.sp(12);
                        // The title is 12 sp text in the scheme's content color; the other style
                        // arguments are passed as null, zero or false.
                        DialogComponents.text(s, null, this.textColor.contentColor(), v, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        // The decoration image is sized to a height of 16 through its modifier.
                        Icon2.image(AppContext.painterResource(R.drawable.title_decoration, composer, 0), null, ModifierFactory.height(base, 16), null, null, 0.0F, null, composer, 440, 120);
                        // Closes the row node. Each startReusableNode in this method is matched by
                        // an endGroup(true), and each startReplaceGroup by an endGroup(false).
                        engine.endGroup(true);
                        ColumnsAndRows.spacer(ModifierFactory.height(base, 8), composer);
                        // The loop sits inside its own fixed-key group; an empty benefits list
                        // leaves that group with no rows.
                        engine.startReplaceGroup(523990221);
                        for (Object object0 : this.benefits) {
                            // A non-Number element throws ClassCastException at this cast.
                            SubscriptionScreens.benefitRow(((Number) object0).intValue(), composer, 0);
                        }
                        engine.endGroup(false);
                        // Closes the outer column node opened at the start of this branch.
                        engine.endGroup(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = (Integer) obj2;
                    boolean shouldRun = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    ComposerEngine engine = (ComposerEngine) composer;
                    RemoteLibraryViewModel applier = engine.applier;
                    if (engine.shouldExecute(forceFlag, shouldRun)) {
                        // Column and header are built exactly as in kind 0; only the title string
                        // resource differs.
                        float padding = SubscriptionDimens.sectionPadding;
                        BaseModifier base = BaseModifier.INSTANCE;
                        Modifier columnModifier = ColumnsAndRows.padding(base, padding);
                        ColumnMeasurePolicy columnPolicy = Alignments.columnMeasurePolicy(AlignmentKeys.TOP, AlignmentValues.START, composer, 0);
                        int columnKeyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValues columnLocals = engine.currentLocalMap();
                        Modifier columnMaterialized = ModifierComposer.materialize(columnModifier, composer);
                        ComposableFactory nodeFactory = ComposeNodeHelper.NODE_FACTORY;
                        engine.startReusableNode();
                        if (engine.inserting) {
                            engine.createNode(nodeFactory);
                        } else {
                            engine.useNode();
                        }
                        ComposeSetter setMeasurePolicy = ComposeNodeHelper.SET_MEASURE_POLICY;
                        ComposerUtils.set(setMeasurePolicy, columnPolicy, composer);
                        ComposeSetter setLocalMap = ComposeNodeHelper.SET_LOCAL_MAP;
                        ComposerUtils.set(setLocalMap, columnLocals, composer);
                        Integer columnKeyHashValue = columnKeyHash;
                        ComposeSetter setKeyHash = ComposeNodeHelper.SET_KEY_HASH;
                        ComposerUtils.set(setKeyHash, columnKeyHashValue, composer);
                        ComposeNodeHolder keyHashBlock = ComposeNodeHelper.KEY_HASH_BLOCK;
                        ComposerUtils.applyBlock(composer, keyHashBlock);
                        ComposeSetter setModifier = ComposeNodeHelper.SET_MODIFIER;
                        ComposerUtils.set(setModifier, columnMaterialized, composer);
                        Modifier rowModifier = ModifierFactory.fillMaxWidth(base, 1.0F);
                        RowMeasurePolicy rowPolicy = RowLayoutHelper.rowMeasurePolicy(AlignmentKeys.SPACE_BETWEEN, AlignmentValues.CENTER_VERTICALLY, composer, 54);
                        int rowKeyHash = Long.hashCode(engine.compoundKeyHash);
                        LocalValues rowLocals = engine.currentLocalMap();
                        Modifier rowMaterialized = ModifierComposer.materialize(rowModifier, composer);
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
                        String s1 = DocumentQueries.string(composer, R.string.subscription_recharge_benefit_title);
                        long v1 = EventDispatcher.sp(12);
                        DialogComponents.text(s1, null, this.textColor.contentColor(), v1, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        Icon2.image(AppContext.painterResource(R.drawable.title_decoration, composer, 0), null, ModifierFactory.height(base, 16), null, null, 0.0F, null, composer, 440, 120);
                        engine.endGroup(true);
                        // Here the spacer between header and list is 12 high, against 8 in kind 0.
                        ColumnsAndRows.spacer(ModifierFactory.height(base, 12), composer);
                        // Items are spaced by benefitSpacing, and the list's height is fixed at
                        // benefitListHeight whatever the number of benefits.
                        VerticalArrangement arrangement = AlignmentKeys.spacedBy(SubscriptionDimens.benefitSpacing);
                        Modifier listModifier = ModifierFactory.height(base, SubscriptionDimens.benefitListHeight);
                        List list0 = this.benefits;
                        // changedInstance reports whether the list object differs from the last
                        // one seen. Together with the empty-marker check below, it decides whether
                        // the remembered content is reused or rebuilt.
                        boolean listChanged = engine.changedInstance(list0);
                        Object content = engine.rememberedValue();
                        // Rebuilds the list content only when the benefits list changes
                        if (listChanged || content == ComposerEmpty.VALUE) {
                            // The item builder is a ListContent made from the constant 2 and the
                            // list; it is cast to Function1 when handed to the lazy column.
                            content = new ListContent(2, list0);
                            engine.updateRememberedValue(content);
                        }
                        LazyLists.column(listModifier, null, null, arrangement, null, null, false, null, (Function1) content, composer, 24582, 494);
                        // Closes the outer column node; the lazy column needs no explicit close
                        // here.
                        engine.endGroup(true);
                    } else {
                        engine.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
