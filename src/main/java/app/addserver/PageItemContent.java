/*
 * Renders one item of a lazy list: invoke receives the item scope, the item index, the Composer
 * and a change mask, reads entries at that index and emits its UI, then returns Unit. classId
 * decides how entries is read, 0 as SmbDiscoveredHost items and any other value as TocEntry items,
 * so the list must match the variant or the cast fails. In both branches the shared onClick is
 * paired with the item in a remembered TaskRunner that becomes the click handler.
 */
package app.addserver;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerUtils;
import app.compose.CompositionContext;
import app.compose.CompositionLocalKey;
import app.compose.graphics.Color2;
import app.compose.graphics.ColorFilter;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.compose.layout.ColumnMeasurePolicy;
import app.insets.ColumnsAndRows;
import app.compose.layout.MeasurePolicy;
import app.insets.ModifierFactory;
import app.insets.RowLayoutHelper;
import app.compose.node.ComposableFactory;
import app.compose.node.ComposeNodeHelper;
import app.compose.node.ComposeNodeHolder;
import app.compose.node.ComposeSetter;
import app.compose.node.ComposeUpdater;
import app.compose.node.NodeOwner;
import app.compose.painter.Painter;
import app.compose.ui.Alignment;
import app.compose.ui.EmptyModifier;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierHelper;
import crashreport.event.AppContext;
import app.epub.TocEntry;
import app.events.EventDispatcher;
import app.function.Function0;
import app.function.Function1;
import app.function.Function4;
import app.logging.LogFormatter;
import app.reader.ComposeScope;
import app.coroutines.TaskRunner;
import app.dispatch.TextStyle;
import app.theme.AppThemeKt;
import app.translate.stages.Icon2;
import app.ui.ColorScheme2;
import app.ui.ComposeDialogView;
import app.ui.LocalColorScheme;
import app.ui.LocalTypography;
import app.ui.TextComponent;
import app.ui.Typography;
import app.util.Unit;

import java.util.List;

import net.fenriria.app.R;

// Lazy list item content: variant 0 shows a discovered SMB host (name, address, arrow and divider),
// the other variant shows a clickable text entry.

public final class PageItemContent implements Function4 {
    public final int classId;
    /**
     * Indexed directly by the item index, so that index must be below the list size.
     */
    public final List entries;
    public final Function1 onClick;

    public PageItemContent(List list, Function1 function1, int i) {
        this.classId = i;
        this.entries = list;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.classId) {
            case 0:
                ComposeScope scope = (ComposeScope) obj;
                int i = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int flags;
                // When the bits in 6 (values 2 and 4) are clear, the scope's state is unknown, so
                // the composer is asked and 4 (changed) or 2 (unchanged) is recorded.
                if ((changed & 6) == 0) {
                    flags = (((ComposerImpl) composer).changed(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // Same for the index, using the values 16 and 32 (48 together).
                if ((changed & 48) == 0) {
                    flags |= ((ComposerImpl) composer).changedInt(i) ? 32 : 16;
                }
                // 147 is 1+2+16+128 and 146 is 2+16+128, so the body is skipped only when scope
                // and index are both unchanged, bit 128 is set and bit 1 is clear; for example,
                // changed = 0 with nothing new gives flags 18, and 18 & 147 = 18, so the body
                // runs.
                boolean shouldCompose = (flags & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                NodeOwner applier = composerImpl.applier;
                if (composerImpl.shouldRun(flags & 1, shouldCompose)) {
                    SmbDiscoveredHost host = (SmbDiscoveredHost) this.entries.get(i);
                    composerImpl.startGroup(53241256);
                    EmptyModifier baseModifier = EmptyModifier.instance;
                    Modifier fillModifier = ModifierFactory.fillFraction(baseModifier, 1.0f);
                    Function1 function1 = this.onClick;
                    // The non-short-circuit | makes both changed calls run on every pass, whatever
                    // the first one returns.
                    boolean changedInputs = composerImpl.changed(function1) | composerImpl.changed(host);
                    Object remembered = composerImpl.rememberedValue();
                    // The handler is rebuilt only when onClick or the host has changed or nothing
                    // is stored yet (the empty marker); otherwise the stored instance is reused.
                    if (changedInputs || remembered == ComposerEmpty.marker) {
                        remembered = new TaskRunner(function1, host, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The whole full-width row is the click target, padded by 14 and 10 around its
                    // content.
                    Modifier paddedModifier = ColumnsAndRows.padding(Icon2.clickable(fillModifier, false, null, (Function0) remembered, 15), 14, 10);
                    MeasurePolicy policy = RowLayoutHelper.rowPolicy(AlignmentKeys.rowArrangement, Alignment.rowItemAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composerImpl.keyHash);
                    CompositionContext rowContext = composerImpl.currentContext();
                    Modifier rowModifier = ModifierHelper.resolve(paddedModifier, composer);
                    ComposeNodeHolder.instance.getClass();
                    ComposableFactory composeNodeFactory = ComposeNodeHelper.factory;
                    // Opens the row node, created when inserting and reused otherwise; it is
                    // closed by the second end(true).
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSetter policySetter = ComposeNodeHelper.policySetter;
                    ComposerUtils.applyValue(policySetter, policy, composer);
                    ComposeSetter localsSetter = ComposeNodeHelper.localsSetter;
                    ComposerUtils.applyValue(localsSetter, rowContext, composer);
                    Integer rowKeyHashValue = rowKeyHash;
                    ComposeSetter hashSetter = ComposeNodeHelper.hashSetter;
                    ComposerUtils.applyValue(hashSetter, rowKeyHashValue, composer);
                    ComposeUpdater hashUpdater = ComposeNodeHelper.hashUpdater;
                    ComposerUtils.applyKeyHash(composer, hashUpdater);
                    ComposeSetter modifierSetter = ComposeNodeHelper.modifierSetter;
                    ComposerUtils.applyValue(modifierSetter, rowModifier, composer);
                    ColumnMeasurePolicy columnPolicy = Alignments.columnPolicy(AlignmentKeys.columnArrangement, Alignment.columnItemAlignment, composer, 0);
                    int columnKeyHash = Long.hashCode(composerImpl.keyHash);
                    CompositionContext columnContext = composerImpl.currentContext();
                    Modifier columnModifier = ModifierHelper.resolve(baseModifier, composer);
                    // Second node, a column inside the row holding the two text lines, closed by
                    // the first end(true) after the address.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.applyValue(policySetter, columnPolicy, composer);
                    ComposerUtils.applyValue(localsSetter, columnContext, composer);
                    LogFormatter.applyHash(columnKeyHash, composer, hashSetter, composer, hashUpdater);
                    ComposerUtils.applyValue(modifierSetter, columnModifier, composer);
                    String str2 = host.name;
                    CompositionLocalKey typographyKey = LocalTypography.key;
                    // Host name in the typography's primary style.
                    TextComponent.text(str2, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composerImpl.consume(typographyKey)).primaryStyle, composer, 0, 0, 65534);
                    String ip = host.ip;
                    TextStyle secondaryStyle = ((Typography) composerImpl.consume(typographyKey)).secondaryStyle;
                    CompositionLocalKey colorSchemeKey = LocalColorScheme.key;
                    // The address uses the secondary style and the scheme's hint colour, which
                    // sets it apart from the name above.
                    TextComponent.text(ip, null, AppThemeKt.hintColor((ColorScheme2) composerImpl.consume(colorSchemeKey)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer, 0, 0, 65530);
                    composerImpl.end(true);
                    // Emitted after the column closes, so the arrow is the row's last child.
                    Painter painter = AppContext.loadPainter(R.drawable.arrow_right, composer, 0);
                    // Tinted with the current content colour at 38% alpha, so it follows the
                    // active colour scheme.
                    long iconTint = Color2.withAlpha(((ColorScheme2) composerImpl.consume(colorSchemeKey)).contentColor(), 0.38f);
                    Icon2.icon(painter, "next icon", null, null, null, 0.0f, new ColorFilter(iconTint, 5), composer, 56, 60);
                    composerImpl.end(true);
                    // Comes after the row node has closed, so the divider is a sibling below the
                    // row and outside its click area.
                    ComposeDialogView.divider(null, 0L, 0.0f, 0.0f, composer, 0, 15);
                    // Closes the group opened by startGroup(53241256), after both nodes are
                    // closed.
                    composerImpl.end(false);
                } else {
                    // Nothing relevant changed, so the earlier output is kept as is.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.instance;
            default:
                ComposeScope scope2 = (ComposeScope) obj;
                int i2 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int changed2 = ((Number) obj4).intValue();
                int flags2;
                // Same mask handling as the host branch above.
                if ((changed2 & 6) == 0) {
                    flags2 = (((ComposerImpl) composer2).changed(scope2) ? 4 : 2) | changed2;
                } else {
                    flags2 = changed2;
                }
                if ((changed2 & 48) == 0) {
                    flags2 |= ((ComposerImpl) composer2).changedInt(i2) ? 32 : 16;
                }
                boolean shouldCompose2 = (flags2 & 147) != 146;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldRun(flags2 & 1, shouldCompose2)) {
                    TocEntry entry = (TocEntry) this.entries.get(i2);
                    composerImpl2.startGroup(1918732909);
                    String label = entry.label;
                    Modifier fillModifier2 = ModifierFactory.fillFraction(EmptyModifier.instance, 1.0f);
                    Function1 function12 = this.onClick;
                    // The entry is compared with changedInstance rather than changed; the handler
                    // is rebuilt only when it or onClick differ, or nothing is stored yet.
                    boolean changedInputs2 = composerImpl2.changed(function12) | composerImpl2.changedInstance(entry);
                    Object remembered2 = composerImpl2.rememberedValue();
                    if (changedInputs2 || remembered2 == ComposerEmpty.marker) {
                        remembered2 = new TaskRunner(function12, entry, 4);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    // One full-width clickable text line with the entry label at text size 15;
                    // clicking runs the remembered handler built from onClick and this entry.
                    TextComponent.text(label, ColumnsAndRows.paddingDefault(Icon2.clickable(fillModifier2, false, null, (Function0) remembered2, 15), 0.0f, 10, 1), 0L, EventDispatcher.textUnit(15), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131060);
                    composerImpl2.end(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.instance;
        }
    }
}
