/*
 * Composable lambda with two uses picked by kind: kind 0 draws the remote library screen for a
 * route entry, and any other kind draws one reader-settings pager page. The untyped items and
 * state fields change meaning with kind. For kind 0 they are an AppHomeState and a
 * RemoteLibraryViewModel; otherwise they are a ReaderTabList and a holder of ReadingSettings. The
 * pager branch emits a scrollable column layout node by hand and places exactly one settings
 * section inside it, picked by the ReaderTab ordinal of the page.
 */
package app.home2;

import app.collections.ReaderTabCollection;
import app.collections.ReaderTabList;
import app.compose.node.ComposableFactory;
import app.compose.node.ComposeNodeHelper;
import app.compose.node.ComposeNodeHolder;
import app.compose.runtime.CaptchaResult;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.CompositionContext;
import app.compose.runtime.ComposerUtils;
import app.filebrowser.RemoteLibraryScreenKt;
import app.filebrowser.RemoteLibraryViewModel;
import app.inject.ReaderViewModel;
import app.insets.Alignment;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.modifier.ColorPalette;
import app.modifier.ComposedModifierHelper;
import app.modifier.Modifier;
import app.navigation.store.CollectionItem;
import app.reader2.ReadingSettings;
import app.reader3.ReaderSettingsKt;
import app.reader3.ReaderTab;
import app.spacing.SpacingUtils;
import app.theme.PagerScope;
import app.translate.stages.Icon2;
import app.translate.stages.ScrollState;
import app.ui.ComposerHelper;
import app.ui.anim.ComposableScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class HomePagerLambda implements Function4 {
    public final int kind;
    /**
     * Cast in invoke to the type the kind expects; a mismatch throws ClassCastException when the
     * lambda runs.
     */
    public final Object items;
    public final ReaderViewModel viewModel;
    public final Object state;

    public HomePagerLambda(Object obj, ReaderViewModel readerViewModel, Object obj2, int i) {
        this.kind = i;
        this.items = obj;
        this.viewModel = readerViewModel;
        this.state = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                ComposableScope composable = (ComposableScope) obj;
                CollectionItem it = (CollectionItem) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                RemoteLibraryScreenKt.RemoteLibraryScreen((AppHomeState) this.items, this.viewModel, (RemoteLibraryViewModel) this.state, composer, 0);
                return Unit.INSTANCE;
            default:
                ReaderTabCollection tabs = (ReaderTabCollection) this.items;
                CaptchaResult settingsState = (CaptchaResult) this.state;
                PagerScope HorizontalPager = (PagerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(HorizontalPager, "$this$HorizontalPager");
                ScrollState scrollStateRememberScrollState = Icon2.rememberScrollState(composer2);
                Modifier modifier = ColorPalette.DEFAULT;
                // The column takes weight 1 of its parent and scrolls vertically with the scroll
                // state, so a long settings section can exceed the page height.
                Modifier modifierSystemBarsPadding = Icon2.verticalScroll(SpacingUtils.applyWeight(modifier, 1.0f), scrollStateRememberScrollState, true);
                Alignment.Horizontal horizontal = Alignment.Horizontal.CenterHorizontally;
                // The measure policy spaces children by 10 and centres them horizontally.
                Alignment alignment = Alignments.columnMeasurePolicy(AlignmentKeys.spacedBy(10), horizontal, composer2, 6);
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // The compound key hash is a long; Long.hashCode folds it to the int stored on the
                // node.
                int currentCompositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionContext currentCompositionLocalScope = composerImpl.getCompositionContext();
                // Modifiers are materialized against this composer before they are set on the
                // node.
                Modifier modifierMaterialize = ComposedModifierHelper.materialize(modifierSystemBarsPadding, composer2);
                ComposeNodeHolder.constructor.getClass();
                ComposableFactory factory = ComposeNodeHelper.factory;
                // The node start, the creation or reuse step, the setters and the closing
                // endGroup(true) must stay in this order and stay paired. The factory builds a
                // node only while the composer is inserting; otherwise the existing node is
                // reused.
                composerImpl.startNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                // Properties are pushed onto the node in a fixed order: measure policy,
                // composition locals, key hash, update block, then modifier.
                ComposerUtils.setValue(ComposeNodeHelper.setAlignment, alignment, composer2);
                ComposerUtils.setValue(ComposeNodeHelper.setCompositionContext, currentCompositionLocalScope, composer2);
                Object value = Integer.valueOf(currentCompositeKeyHash);
                ComposerUtils.setValue(ComposeNodeHelper.setCompoundKeyHash, value, composer2);
                ComposerUtils.applyUpdate(composer2, ComposeNodeHelper.setUpdateBlock);
                ComposerUtils.setValue(ComposeNodeHelper.setModifier, modifierMaterialize, composer2);
                // The tab ordinal picks the section: 0 is reading mode, 1 is reader settings, 2 is
                // AI enhance and 3 is translate, and any other ordinal throws. Page 2, for
                // example, shows whichever ReaderTab sits at index 2 of tabs.
                int ordinal = ((ReaderTab) ((ReaderTabList) tabs).get(intValue)).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                throw ComposerHelper.invalidStateException(composerImpl, 1156414314, false);
                            }
                            composerImpl.startGroup(1156425545);
                            // Every section reads the current ReadingSettings from the state
                            // holder when it is drawn, and also receives the reader model.
                            ReaderSettingsKt.ReadingTranslateSettings(0, composer2, (ReadingSettings) settingsState.getValue(), this.viewModel);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startGroup(1156422471);
                            ReaderSettingsKt.renderAiEnhanceSettings(0, composer2, (ReadingSettings) settingsState.getValue(), this.viewModel);
                            composerImpl.endGroup(false);
                        }
                    } else {
                        composerImpl.startGroup(1156419215);
                        ReaderSettingsKt.readerSettings(0, composer2, (ReadingSettings) settingsState.getValue(), this.viewModel);
                        composerImpl.endGroup(false);
                    }
                } else {
                    // Each section sits in its own keyed group inside the column node.
                    composerImpl.startGroup(1156416230);
                    ReaderSettingsKt.ReadingModeSection(0, composer2, (ReadingSettings) settingsState.getValue(), this.viewModel);
                    composerImpl.endGroup(false);
                }
                // Closes the column node opened by startNode, after the chosen section has been
                // emitted as its child.
                composerImpl.endGroup(true);
                return Unit.INSTANCE;
        }
    }
}
