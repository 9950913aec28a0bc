/*
 * Supplies Compose function objects for the app theme. The two-argument invoke receives the
 * composer and an Integer of flags, and the variant field, fixed by whichever constructor ran,
 * picks the path. The three-argument constructor yields the restart block that AppThemeKt.AppTheme
 * stores in its RecomposeScope, so a recomposition calls AppTheme again with the same darkTheme
 * and content. The two-argument constructor yields a box body that reads the scheme from
 * ThemeKeys.localColors and provides a content color before running content.
 */
package app.theme;

import base.Unit;

import composable.ComposableLambdas;
import composable.ContentLambda;

import app.function.Function2;

import graphics.Color2;

import app.insets.BoxLayout;

import app.ui.ColorScheme2;
import material.ContentColors;
import material.ContentInvoker;
import app.ui.ThemeKeys;

import measure.MeasurePolicy;

import modifiers.Alignment;
import modifiers.ComposedModifiers;
import modifiers.Modifier;
import modifiers.Modifiers;

import nodes.NodeFactory;
import nodes.NodeSetters;
import nodes.UiNode;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.CompositionLocal;
import runtime.LocalValueMap;

// Variant 0 restarts AppTheme on recomposition; variant 1 lays out the content in a box
// that provides the theme's content color.
public final class AppThemeContent implements Function2 {
    /**
     * Fixed by the constructor used: 0 from the three-argument one, 1 from the two-argument one.
     */
    public final int variant;
    public final boolean darkTheme;
    public final ContentLambda content;

    public AppThemeContent(boolean z, ContentLambda contentLambda) {
        this.variant = 1;
        this.darkTheme = z;
        this.content = contentLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                // Throws on a null flags value; the value is not used otherwise, because fixed
                // flags are passed on to AppTheme.
                num.getClass();
                int changedFlags = ComposerUtils.updateChangedFlags(49);
                AppThemeKt.AppTheme(this.darkTheme, this.content, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = num;
                // z is false only when the low two bits equal 2, and i is bit 0: flags 2 gives z
                // false and i 0; flags 3 gives z true and i 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignment.contentAlignment, false);
                    int hashCode = Long.hashCode(composerImpl.compositeKeyHash);
                    LocalValueMap localValueMap = composerImpl.currentLocalMap();
                    Modifier modifier = ComposedModifiers.materialize(Modifiers.EMPTY, composer);
                    UiNode.COMPANION.getClass();
                    NodeFactory nodeFactory = NodeSetters.factory;
                    // The node group opened here is closed by endGroup(true) below. On first
                    // insertion a new node is created; otherwise the existing one is reused.
                    // Either way this happens before the setters run.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUtils.updateNode(NodeSetters.setMeasurePolicy, measurePolicy, composer);
                    ComposerUtils.updateNode(NodeSetters.setLocalMap, localValueMap, composer);
                    Integer keyHash = hashCode;
                    ComposerUtils.updateNode(NodeSetters.setKeyHash, keyHash, composer);
                    ComposerUtils.applyToNode(composer, NodeSetters.applyKeyHash);
                    ComposerUtils.updateNode(NodeSetters.setModifier, modifier, composer);
                    long contentColor;
                    // Each branch opens and closes its own replace group with a distinct key,
                    // which keeps group nesting balanced inside the node group.
                    if (this.darkTheme) {
                        composerImpl.startReplaceGroup(1187229735);
                        CompositionLocal localColors = ThemeKeys.localColors;
                        contentColor = ((ColorScheme2) ((ComposerImpl) composer).consume(localColors)).darkModeContent();
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1187305127);
                        CompositionLocal localColors = ThemeKeys.localColors;
                        contentColor = ((ColorScheme2) ((ComposerImpl) composer).consume(localColors)).lightModeContent();
                        composerImpl.endGroup(false);
                    }
                    // Runs content through a remembered ContentInvoker, with localContentColor set
                    // to the chosen color wrapped in Color2.
                    ComposerUtils.provideLocal(ContentColors.localContentColor.provides(new Color2(contentColor)), ComposableLambdas.rememberLambda(-1483168171, new ContentInvoker(this.content, 15), composer), composer, 56);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is ignored; it only selects this overload, which sets variant 0.
     */
    public AppThemeContent(boolean z, ContentLambda contentLambda, int i) {
        this.variant = 0;
        this.darkTheme = z;
        this.content = contentLambda;
    }
}
