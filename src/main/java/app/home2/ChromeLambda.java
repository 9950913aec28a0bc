/*
 * Draws the top chrome of the home screen for a given ChromeMode inside an AnimatedContent
 * transition. Mode ordinal 0 shows the page list for HomeScreen.tabs using the stored theme and
 * backdrop state. Ordinal 1 shows a selection bar that receives the count of selected items and
 * both view models. Any other ordinal throws through ComposerHelper.
 */
package app.home2;

import app.archive.LocalLibraryScreenKt;
import app.archive.StorageViewModel;
import app.backdrop.BackdropState;
import app.compose.runtime.CaptchaResult;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.inject.ReaderViewModel;
import app.messaging.AppUtils;
import app.theme.ThemeState;
import app.ui.ComposerHelper;
import app.ui.anim.AnimatedContentScope;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ChromeLambda implements Function4 {
    public final ThemeState themeState;
    public final BackdropState viewState;
    public final StorageViewModel libraryViewModel;
    public final ReaderViewModel viewModel;
    /**
     * Its value must be a Set; only its size reaches the selection bar.
     */
    public final CaptchaResult selectedItems;

    public ChromeLambda(ThemeState themeState, BackdropState viewState, StorageViewModel libraryViewModel, ReaderViewModel viewModel, CaptchaResult selectedItems) {
        this.themeState = themeState;
        this.viewState = viewState;
        this.libraryViewModel = libraryViewModel;
        this.viewModel = viewModel;
        this.selectedItems = selectedItems;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope AnimatedContent = (AnimatedContentScope) obj;
        ChromeMode chrome = (ChromeMode) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).intValue();
        Intrinsics.checkNotNullParameter(AnimatedContent, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(chrome, "chrome");
        int ordinal = chrome.ordinal();
        if (ordinal == 0) {
            ((ComposerImpl) composer).startGroup(-228611123);
            List tabs = HomeScreen.tabs;
            AppUtils.PageListContent(this.themeState, tabs, this.viewState, null, composer, 0);
            ((ComposerImpl) composer).endGroup(false);
        } else {
            if (ordinal != 1) {
                // Any ordinal other than 0 or 1 throws here instead of drawing anything.
                throw ComposerHelper.invalidStateException((ComposerImpl) composer, 1516644545, false);
            }
            ((ComposerImpl) composer).startGroup(-228282368);
            // The count is the size of the current Set, so a Set of three entries passes 3.
            LocalLibraryScreenKt.SelectionBar(this.viewState, ((Set) this.selectedItems.getValue()).size(), this.libraryViewModel, this.viewModel, null, composer, 0);
            ((ComposerImpl) composer).endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
