/*
 * Composable lambda bodies for two slots, chosen by kind. Kind 0 emits a padded column with two
 * lines. The first is a stats line built from the number of book summaries and the sum of their
 * completedCount values, and the second is a fainter hint line. Any other kind treats items as
 * strings and emits one SubtitleText per entry inside a FlowRow scope. Both branches call
 * skipToGroupEnd when the composer's shouldExecute check declines, and both return Unit.INSTANCE.
 */
package app.history.ui;

import app.bookmark2.ComicTranslationBookSummary;
import app.dispatch.TextStyle;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.ColumnLayoutPolicy;
import app.insets.ColumnsAndRows;
import app.insets.DragMover;
import app.reader.ComposeScope;
import app.ui.ColorScheme2;
import app.ui.DialogComponents;
import app.ui.LocalTypography;
import app.ui.ThemeKeys;
import app.ui.Typography;
import app.workdetail.WorkDetailContent2;
import app.function.Function3;
import core.Unit;
import font.ColorPalette;
import graphics.Color2;
import internal.Intrinsics;
import modifiers.Alignment;
import modifiers.Modifier;
import modifiers.ModifierUtils;
import node.ComposableFactory;
import node.ComposeNodeHelper;
import node.ComposeUiNode;
import resources.DocumentQueries;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocalKey;
import runtime.CompositionLocalMap;

import java.util.Iterator;
import java.util.List;

import net.fenriria.app.R;

public final class HistoryFooterContent implements Function3 {
    public final int kind;
    public final List items;

    public HistoryFooterContent(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(composeScope, "$this$item");
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The flag word is tested on bit 0 alone, and on bits 0 and 4 together. For
                // example, 16 gives (16 & 17) == 16, so the second argument is false, while 17 or
                // 0 make it true.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Column node holding the stats line and the hint line
                    Modifier padded = ColumnsAndRows.padding(modifiers.ColorPalette.INSTANCE, 0.0f, 2, 0.0f, 8, 5);
                    ColumnLayoutPolicy measurePolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, Alignment.start, composer, 0);
                    int compoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    CompositionLocalMap locals = composerImpl.getCompositionContext2();
                    Modifier materialized = ModifierUtils.materialize(padded, composer);
                    ComposeUiNode.Companion.getClass();
                    ComposableFactory constructor = ComposeNodeHelper.constructor;
                    composerImpl.startNode2();
                    // While inserting, a new node is built from the constructor. Otherwise the
                    // existing node is reused, and the setters below are applied to it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    // The measure policy, locals, key hash, updater and modifier are applied in
                    // this order between startNode2 and the closing end(true).
                    ComposerUtils.set(ComposeNodeHelper.setAlignment, measurePolicy, composer);
                    ComposerUtils.set(ComposeNodeHelper.setCompositionContext, locals, composer);
                    ComposerUtils.set(ComposeNodeHelper.setCompoundKeyHash, Integer.valueOf(compoundKeyHash), composer);
                    ComposerUtils.init(composer, ComposeNodeHelper.setUpdater);
                    ComposerUtils.set(ComposeNodeHelper.setModifier, materialized, composer);
                    List list = this.items;
                    // count is the number of summaries, and i is the int sum of their
                    // completedCount values. For example, summaries with 3 and 5 completed give
                    // count 2 and i 8, and an empty list gives 0 and 0. Both are passed as format
                    // arguments.
                    Integer count = Integer.valueOf(list.size());
                    Iterator it = list.iterator();
                    int i = 0;
                    while (it.hasNext()) {
                        i += ((ComicTranslationBookSummary) it.next()).completedCount;
                    }
                    String stringResource = DocumentQueries.stringResource(R.string.translation_history_footer_stats, new Object[]{count, i}, composer);
                    CompositionLocalKey compositionLocalKey = LocalTypography.Key;
                    // The stats text uses a copy of the theme's body2 style with
                    // ColorPalette.medium passed into it, while the color argument to Text is the
                    // scheme's onSurface.
                    TextStyle statsStyle = TextStyle.copy(((Typography) composerImpl.consume(compositionLocalKey)).body2, 0L, 0L, ColorPalette.medium, null, 0L, 0L, null, null, 16777211);
                    DialogComponents.Text(stringResource, null, ((ColorScheme2) composerImpl.consume(ThemeKeys.ColorSchemeKey)).onSurface(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statsStyle, composer, 0, 0, 65530);
                    String stringResource2 = DocumentQueries.stringResource(composer, R.string.translation_history_footer_hint);
                    TextStyle textStyle = ((Typography) composerImpl.consume(compositionLocalKey)).caption;
                    // The hint uses the caption style, extra padding and onSurface at 0.62 alpha,
                    // so it reads fainter than the stats line.
                    DialogComponents.Text(stringResource2, ColumnsAndRows.padding(modifiers.ColorPalette.INSTANCE, 0.0f, 2, 0.0f, 0.0f, 13), Color2.withAlpha(((ColorScheme2) composerImpl.consume(ThemeKeys.ColorSchemeKey)).onSurface(), 0.62f), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65528);
                    // Closes the column node opened by startNode2, so both texts above are emitted
                    // as its children.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DragMover dragMover = (DragMover) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(dragMover, "$this$FlowRow");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Each element is cast to String, so a non-String entry throws
                    // ClassCastException. An empty list renders nothing.
                    for (Object str : this.items) {
                        WorkDetailContent2.SubtitleText((String) str, composer2, 0);
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
