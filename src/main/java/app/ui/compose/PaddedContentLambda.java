/*
 * Composable content blocks, chosen by caseId, each taking a scope or padding value, a composer
 * and Integer flags. Case 0 lays out a full-size Scaffold whose list content is a NavRouteBuilder
 * remembered over the view model and host. Cases 1 and 2 are lazy-list items showing the home
 * content and the settings section, and the last two fill a PadCenteredOverlay box scope. Every
 * branch passes the same host and view model down.
 */
package app.ui.compose;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.foundation.ModifierExtensions;
import app.function.Function1;
import app.function.Function3;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.insets.Arrangements;
import app.insets.PaddingValues;
import app.insets.SizeModifiers;
import app.insets.VerticalArrangement;
import app.kt.Intrinsics;
import app.kt.Unit;
import app.math.MathUtils;
import app.reader.LazyItemScope;
import app.ui.ColorScheme2;
import app.ui.ThemeKeys;
import app.ui.layout.Modifier;
import app.ui.scope.BoxScope;
import app.ui.style.Shapes;
import app.ui2.SettingsScreensKt;

public final class PaddedContentLambda implements Function3 {
    public final int caseId;
    public final AppHomeState host;
    public final ReaderViewModel viewModel;

    public PaddedContentLambda(AppHomeState appHomeState, ReaderViewModel readerViewModel, int i) {
        this.caseId = i;
        this.host = appHomeState;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (caseId) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(paddingValues, "contentPadding");
                // When the caller left bits 1 and 2 unset, this marks paddingValues as changed (4)
                // or unchanged (2) by comparing it with the last composition.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer).changed(paddingValues) ? 4 : 2;
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when bit 0 is clear and bits 1 and 4 are set:
                // flags 16 with unchanged padding become 16 | 2 = 18, which allows a skip, while
                // changed padding gives 20, and 20 & 19 = 16, so the body runs.
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    VerticalArrangement arrangement = Arrangements.top;
                    Modifier background = ModifierExtensions.background(SizeModifiers.fillMaxSize, ((ColorScheme2) composerImpl.consume(ThemeKeys.localColorScheme)).getBackground(), Shapes.NONE);
                    ReaderViewModel readerViewModel = this.viewModel;
                    boolean changedInstance = composerImpl.changedInstance(readerViewModel);
                    AppHomeState appHomeState = this.host;
                    // The non-short-circuit | makes both comparisons run on every composition,
                    // each against its own stored value.
                    boolean changed = changedInstance | composerImpl.changed(appHomeState);
                    Object rememberedValue = composerImpl.rememberedValue();
                    if (changed || rememberedValue == ComposerEmpty.VALUE) {
                        rememberedValue = new NavRouteBuilder(readerViewModel, appHomeState, 0);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // (flags << 6) & 896 moves the padding's change bits from 1–3 to 7–9, the slot
                    // of Scaffold's third argument; flags 4 become 256.
                    MathUtils.Scaffold(background, null, paddingValues, arrangement, null, null, false, null, (Function1) rememberedValue, composerImpl, ((intValue << 6) & 896) | 24576, 490);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                LazyItemScope itemScope = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                // Skipping is possible only with bit 0 clear and bit 4 set, as in 16 & 17 = 16.
                if (composerImpl2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    AppHomeContent.item(0, this.host, composer2, this.viewModel);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(itemScope2, "$this$item");
                ComposerImpl composerImpl3 = (ComposerImpl) composer3;
                if (composerImpl3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    SettingsScreensKt.SettingsSectionHost(0, this.host, composer3, this.viewModel);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                Intrinsics.checkNotNullParameter(boxScope, "$this$PadCenteredOverlay");
                // The overlay content is drawn with no flag check; the box scope is only
                // null-checked.
                com.facebook.imagepipeline.nativecode.b_2.d(0, this.host, composer4, this.viewModel);
                return Unit.INSTANCE;
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer5 = (Composer) obj2;
                Intrinsics.checkNotNullParameter(boxScope2, "$this$PadCenteredOverlay");
                com.facebook.imagepipeline.nativecode.c_2.b(0, this.host, composer5, this.viewModel);
                return Unit.INSTANCE;
        }
    }

    public PaddedContentLambda(ReaderViewModel readerViewModel, AppHomeState appHomeState, int i) {
        this.caseId = i;
        this.viewModel = readerViewModel;
        this.host = appHomeState;
    }
}
