/*
 * Supplies the body of an AnimatedVisibility block. Each call emits one column layout node,
 * aligned top and start, and fills it with the detail section followed by the progress indicator.
 * The seven constructor values are stored unchanged and passed through to
 * ReaderSettingsKt.renderDetailSection on every call, so the node's content depends only on them
 * and on the composer passed in. The node is opened, configured and closed within a single invoke,
 * so callers need no setup beyond supplying the scope and the composer.
 */
package app.reader3;

import app.animation.AnimatedScope;
import app.backdrop.BackdropState;
import app.function.Function0;
import app.function.Function3;
import app.home2.AppHomeState;
import app.inject.SettingsViewModel;
import app.insets.AlignmentKeys;
import app.insets.Alignments;
import app.insets.MeasurePolicy;
import app.lang.Intrinsics;
import app.modifier.Alignment;
import app.modifier.Modifier;
import app.modifier.ModifierUtils;
import app.node.ComposableFactory;
import app.node.ComposeNodeHelper;
import app.node.ComposeNodeHolder;
import app.reader2.ReaderViewModel;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.ComposerUtils;
import app.runtime.CompositionContext;
import ui.Unit;

public final class AnimatedMenuContent implements Function3 {
    public final BackdropState onSelect;
    public final int index;
    public final String title;
    public final AppHomeState pageSource;
    public final SettingsViewModel option;
    public final ReaderViewModel options;
    public final Function0 content;

    public AnimatedMenuContent(int i, String str, AppHomeState appHomeState, SettingsViewModel settingsViewModel, ReaderViewModel readerViewModel, BackdropState backdropState, Function0 function0) {
        this.index = i;
        this.title = str;
        this.pageSource = appHomeState;
        this.option = settingsViewModel;
        this.options = readerViewModel;
        this.onSelect = backdropState;
        this.content = function0;
    }

    @Override // app.function.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedScope animatedScope = (AnimatedScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // The receiver scope must be non-null even though the body never reads it, and the third
        // argument is only unboxed.
        Intrinsics.checkNotNullParameter(animatedScope, "$this$AnimatedVisibility");
        MeasurePolicy measurePolicy = Alignments.columnMeasurePolicy(AlignmentKeys.top, Alignment.start, composer, 0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
        CompositionContext m = composerImpl.currentCompositionLocalMap();
        Modifier c = ModifierUtils.materialize(Modifier.Companion.INSTANCE, composer);
        ComposeNodeHolder.Companion.getClass();
        ComposableFactory composableFactory = ComposeNodeHelper.constructor;
        // During recomposition the existing layout node is reused. A new one is created from
        // ComposeNodeHelper.constructor only while the composer is inserting new content.
        composerImpl.startReusableNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(composableFactory);
        } else {
            composerImpl.useNode();
        }
        // The measure policy, composition locals, key hash and modifier are applied to the node
        // after it is created or reused and before any child is emitted.
        ComposerUtils.updateNode(ComposeNodeHelper.setMeasurePolicy, measurePolicy, composer);
        ComposerUtils.updateNode(ComposeNodeHelper.setLocalMap, m, composer);
        ComposerUtils.updateNode(ComposeNodeHelper.setKeyHash, Integer.valueOf(hashCode), composer);
        ComposerUtils.applyUpdate(composer, ComposeNodeHelper.keyHashUpdate);
        ComposerUtils.updateNode(ComposeNodeHelper.setModifier, c, composer);
        int i2 = this.index;
        String str = this.title;
        AppHomeState appHomeState = this.pageSource;
        SettingsViewModel settingsViewModel = this.option;
        ReaderViewModel readerViewModel = this.options;
        ReaderSettingsKt.renderDetailSection(i2, str, appHomeState, settingsViewModel, readerViewModel, this.onSelect, this.content, composer, 0);
        ReaderSettingsKt.ProgressIndicator(readerViewModel, composer, 0);
        // Closes the node opened by startReusableNode. The two render calls above must stay
        // between the start and this call so that they become the node's children.
        composerImpl.end(true);
        return Unit.INSTANCE;
    }
}
