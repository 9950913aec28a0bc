/*
 * Draws a store entry for a purchase link. StoreLink normalizes the link's store id and shows a
 * bundled icon for known stores; for any other store it falls back to StoreBadge, which paints a
 * colored square with a short label. Both are composable functions that open a restart group, may
 * skip their body when nothing changed, and register a recompose callback that keeps their
 * arguments. storeIds lists seven store ids, and isDigitalStore checks text for digital-store
 * markers.
 */
package app.workdetail;

import checks.Intrinsics;
import collections.ArrayUtil;
import app.lambda.ComposeLambdaDispatcher;
import draw.Clipping;
import font.ColorPalette;
import app.translate.stages.Icon2;
import graphics.Color2;
import graphics.GraphicsHelper;
import app.tasks.HeroSectionCallback;
import app.insets.BoxLayout;
import app.insets.ColumnsAndRows;
import app.insets.ModifierFactory;
import logging.LogFormatter;
import app.ui.DialogComponents;
import measure.MeasurePolicy;
import measure.ScaleModes;
import node.NodeConstructor;
import node.NodeSetters;
import crashreport.event.AppContext;
import runtime.Composer2;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionContext;
import runtime.RecomposeScope2;
import shape.RoundedShapes;
import app.text.StringUtils;
import uicore.Alignments;
import uicore.Modifier;
import uicore.ModifierCompanion;
import uicore.ModifierMaterializer;
import units.EventDispatcher;

import java.util.Locale;
import java.util.Set;

import net.fenriria.app.R;

public abstract class StoreLinkKt {
    /**
     * Seven lowercase store ids. kadokawa, which StoreLink also maps to a badge and an icon, is
     * not among them.
     */
    public static final Set<String> storeIds = ArrayUtil.toSet(new String[]{"bookwalker", "amazon_jp", "rakuten_kobo", "ebookjapan", "dlsite", "cmoa", "kmanga"});

    /**
     * Fills the available space with the style's background color and centers the style's label in
     * small light text.
     */
    public static final void StoreBadge(final WorkDetailStoreStyle workDetailStoreStyle, Composer2 composer2, final int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.startRestartGroup(-1492128868);
        // The dirty flags use 4 when the style changed and 2 when it did not, merged with the
        // caller's flags. For example, with changed 0 and an equal style, dirty is 2, so (dirty &
        // 3) != 2 is false and the composer may skip to the group end. If the caller sets bit 1,
        // that bit is passed as the first argument.
        int dirty = (composerImpl.changed(workDetailStoreStyle) ? 4 : 2) | changed;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier background = Icon2.background(ModifierFactory.fillMaxSize, workDetailStoreStyle.backgroundColor, GraphicsHelper.rectangleShape);
            MeasurePolicy measurePolicy = BoxLayout.boxPolicy(Alignments.center, false);
            // The key hash, current locals, measure policy and materialized modifier are all
            // gathered before the node starts, then written to the node in the order below.
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localContext = composerImpl.currentLocals();
            Modifier materializedModifier = ModifierMaterializer.materialize(background, composerImpl);
            NodeConstructor nodeConstructor = NodeSetters.nodeConstructor;
            composerImpl.startReusableNode();
            // A new layout node is created only while the composer is inserting; otherwise the
            // node already at this position is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.update(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl);
            ComposerUtils.update(NodeSetters.setLocals, localContext, composerImpl);
            Integer keyHashValue = keyHash;
            ComposerUtils.update(NodeSetters.setKeyHash, keyHashValue, composerImpl);
            // The initializer runs after measure policy, locals and key hash are set, and before
            // the modifier is written.
            ComposerUtils.applyInitializer(composerImpl, NodeSetters.initializer);
            ComposerUtils.update(NodeSetters.setModifier, materializedModifier, composerImpl);
            DialogComponents.text(workDetailStoreStyle.label, null, Color2.lightColor, EventDispatcher.textSize(11), null, ColorPalette.labelWeight, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 200064, 3072, 122834);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a scope is returned, its block becomes a callback holding the same style and caller
        // flags so StoreBadge can be rerun later.
        RecomposeScope2 recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new HeroSectionCallback(workDetailStoreStyle, changed, 24);
        }
    }

    /**
     * Shows a rounded light tile, size 36. If the store id is one of eight known keys, the tile
     * holds that store's bundled icon; otherwise it holds a StoreBadge with store-specific or
     * computed initials and a color.
     */
    public static final void StoreLink(final WorkPurchaseLinkDto link, Modifier modifier, Composer2 composer2, final int changed) {
        Intrinsics.checkNotNullParameter(link, "link");
        ComposerImpl composerImpl = (ComposerImpl) composer2;
        composerImpl.startRestartGroup(-846541736);
        // The modifier argument is always treated as defaulted.
        int dirty = changed | (composerImpl.changed(link) ? 4 : 2) | 0x30;
        Modifier resolvedModifier;
        // 0x13 keeps bits 1, 2 and 16. With bit 16 always set, a value of 18 means the link is
        // unchanged and bit 1 is clear, which is the only case where the composer may skip. A
        // changed link gives 4 | 16 = 20, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // storeKey is the id trimmed and lowercased with Locale.ROOT, so matching does not
            // depend on the device locale or on surrounding spaces.
            String trimmedStoreId = StringUtils.trim(link.getStoreId()).toString();
            Locale locale = Locale.ROOT;
            String storeKey = LogFormatter.lowerCase(locale, "ROOT", trimmedStoreId, locale, "toLowerCase(...)");
            String storeName = link.getStoreName();
            // Fallback label: StringUtils.take(2, ...) on the store name, or on the store id when
            // the name is blank. A blank result is replaced with ? and then uppercased with
            // Locale.ROOT.
            String initials = StringUtils.take(2, StringUtils.isBlank(storeName) ? link.getStoreId() : storeName);
            String upperCase = (StringUtils.isBlank(initials) ? "?" : initials).toUpperCase(locale);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            // Known keys get fixed short labels (one letter for kadokawa) and fixed colors; any
            // other key uses the computed initials on a default color. This style is drawn only
            // when the icon lookup below returns null.
            WorkDetailStoreStyle dlsteBadge = switch (storeKey) {
                case "dlsite" -> new WorkDetailStoreStyle("DL", GraphicsHelper.color(4294278144L));
                case "kmanga" -> new WorkDetailStoreStyle("KM", GraphicsHelper.color(4293467747L));
                case "bookwalker" -> new WorkDetailStoreStyle("BW", GraphicsHelper.color(4278231016L));
                case "ebookjapan" -> new WorkDetailStoreStyle("eJ", GraphicsHelper.color(4293263378L));
                case "cmoa" -> new WorkDetailStoreStyle("CM", GraphicsHelper.color(4278231273L));
                case "kadokawa" -> new WorkDetailStoreStyle("K", GraphicsHelper.color(4278206616L));
                case "amazon_jp" -> new WorkDetailStoreStyle("az", GraphicsHelper.color(4294940928L));
                case "rakuten_kobo" -> new WorkDetailStoreStyle("Ko", GraphicsHelper.color(4290707456L));
                default -> new WorkDetailStoreStyle(upperCase, GraphicsHelper.color(4287270808L));
            };
            String storeId = link.getStoreId();
            Intrinsics.checkNotNullParameter(storeId, "storeId");
            // The icon lookup recomputes the same trimmed, lowercased key from the store id, so
            // this switch and the badge switch see identical keys.
            String iconKey = StringUtils.trim(storeId).toString().toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(iconKey, "toLowerCase(...)");
            // Covers the same eight keys as the badge switch; a null result selects the badge
            // branch.
            Integer iconRes = switch (iconKey) {
                case "dlsite" -> R.drawable.ic_store_dlsite;
                case "kmanga" -> R.drawable.ic_store_kmanga;
                case "bookwalker" -> R.drawable.ic_store_bookwalker;
                case "ebookjapan" -> R.drawable.ic_store_ebookjapan;
                case "cmoa" -> R.drawable.ic_store_cmoa;
                case "kadokawa" -> R.drawable.ic_store_kadokawa;
                case "amazon_jp" -> R.drawable.ic_store_amazon;
                case "rakuten_kobo" -> R.drawable.ic_store_rakuten_kobo;
                default -> null;
            };
            float iconSize = 36;
            // The tile is built from the empty ModifierCompanion, not from the modifier argument.
            // After a full run, this same empty modifier is what the recompose callback receives.
            resolvedModifier = ModifierCompanion.INSTANCE;
            // The size is set to 36, the shape is clipped to rounded corners of radius 10, and
            // then a light background is applied.
            Modifier boxModifier = Icon2.background(Clipping.clip(ModifierFactory.size(resolvedModifier, iconSize), RoundedShapes.rounded(10)), Color2.lightColor, GraphicsHelper.rectangleShape);
            MeasurePolicy measurePolicy = BoxLayout.boxPolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionContext localContext = composerImpl.currentLocals();
            Modifier materializedModifier = ModifierMaterializer.materialize(boxModifier, composerImpl);
            NodeConstructor nodeConstructor = NodeSetters.nodeConstructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.update(NodeSetters.setMeasurePolicy, measurePolicy, composerImpl);
            ComposerUtils.update(NodeSetters.setLocals, localContext, composerImpl);
            Integer keyHashValue = keyHash;
            ComposerUtils.update(NodeSetters.setKeyHash, keyHashValue, composerImpl);
            ComposerUtils.applyInitializer(composerImpl, NodeSetters.initializer);
            ComposerUtils.update(NodeSetters.setModifier, materializedModifier, composerImpl);
            // Each branch uses its own replace group with a distinct key, so the icon and the
            // badge do not share slot state when a link switches between them.
            if (iconRes != null) {
                composerImpl.startReplaceGroup(-1176129735);
                // The icon fills the tile inside padding of 4, is scaled to fit, and has no
                // content description.
                Icon2.image(AppContext.painterResource(iconRes, composerImpl, 0), null, ColumnsAndRows.padding(ModifierFactory.fillMaxSize, 4), null, ScaleModes.fit, 0.0f, null, composerImpl, 25016, 104);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1175834677);
                StoreBadge(dlsteBadge, composerImpl, 0);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            // When the body is skipped, the incoming modifier is kept and passed on to the
            // recompose callback.
            resolvedModifier = modifier;
        }
        RecomposeScope2 recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            // The callback captures the caller's flags, the link and the resolved modifier so
            // StoreLink can be rerun later.
            recomposeScope.block = new ComposeLambdaDispatcher(changed, 14, link, resolvedModifier);
        }
    }

    /**
     * Returns true when the string contains any of four markers: "digital-text", "/kindle/",
     * "ebook" or an escaped two-character non-ASCII marker. The checks stop at the first match.
     */
    public static final boolean isDigitalStore(String str) {
        return StringUtils.contains(str, "digital-text", false) || StringUtils.contains(str, "/kindle/", false) || StringUtils.contains(str, "ebook", false) || StringUtils.contains(str, "\u96fb\u5b50", false);
    }
}
