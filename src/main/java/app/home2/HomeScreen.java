/*
 * Top-level home content composable, plus the fixed tab order used by the pager and the chrome.
 * HomeContent remembers theme and scaffold state and obtains a StorageViewModel from the current
 * ViewModelStoreOwner. It turns that model's refreshing and selectedUris flows into state, runs an
 * effect keyed on the current page index, and hands all of it to a Scaffold whose content is a
 * ScreenLambda. When nothing it depends on has changed it skips its body, and it registers itself
 * to run again with the same arguments on recomposition.
 */
package app.home2;

import app.addserver.ServerViewModel;
import app.archive.StorageViewModel;
import app.compose.ComposableLambdaFactory;
import app.compose.runtime.CaptchaStore;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.MutableState;
import app.compose.runtime.RecomposeScope;
import app.di.DelegatingViewModelFactory;
import app.dispatch2.OpenTarget;
import app.filebrowser.RemoteLibraryViewModel;
import app.home.ContentBuilder;
import app.inject.ReaderViewModel;
import app.lifecycle.LocalViewModelStoreOwner;
import app.log.AppLog;
import app.theme.ThemeState;
import app.theme.ThemeStateFactory;
import app.ui.ContentHolder;
import app.ui.ScaffoldStateHelper;
import app.ui2.ScreenLambda;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.r_2;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.facebook.imagepipeline.nativecode.b_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.util.CollectionUtils;

public abstract class HomeScreen {
    public static final int defaultTabIndex;
    /**
     * The order is home, localLibrary, setting; pager page indexes and the chrome's page list both
     * follow this order.
     */
    public static final List tabs;

    static {
        RootDestination rootDestination = RootDestination.localLibrary;
        tabs = CollectionUtils.listOf((Object[]) new Destination[]{RootDestination.home, rootDestination, RootDestination.setting});
        // Resolves to 1, so the local library tab is the default.
        defaultTabIndex = tabs.indexOf(rootDestination);
    }

    public static final void HomeContent(final int i, final RemoteLibraryViewModel remoteLibraryViewModel, final AppHomeState appHomeState, final ServerViewModel serverViewModel, Composer composer, final ReaderViewModel viewModel) {
        Intrinsics.checkNotNullParameter(appHomeState, "appHomeState");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(remoteLibraryViewModel, "remoteLibraryViewModel");
        Intrinsics.checkNotNullParameter(serverViewModel, "serverViewModel");
        ComposerImpl startRestartGroup = (ComposerImpl) composer;
        startRestartGroup.startRestartGroup(-721864121);
        // Each parameter adds one of two bits: changed gives 4, 32, 256 or 2048, unchanged gives
        // 2, 16, 128 or 1024. With all four unchanged and i = 0 the mask is 1170, so (mask & 1171)
        // != 1170 is false. Any changed parameter, or bit 0 set in i, makes it true.
        int changedInstance = i | (startRestartGroup.changed(appHomeState) ? 4 : 2) | (startRestartGroup.changedInstance(viewModel) ? 32 : 16) | (startRestartGroup.changedInstance(remoteLibraryViewModel) ? 256 : 128) | (startRestartGroup.changedInstance(serverViewModel) ? 2048 : 1024);
        if (startRestartGroup.shouldExecute(changedInstance & 1, (changedInstance & 1171) != 1170)) {
            Object rememberedValue = startRestartGroup.rememberedValue();
            ComposerEmpty composerEmpty = ComposerCompanion.EMPTY;
            // EMPTY marks a slot with nothing remembered yet, so the OpenTarget is created on the
            // first composition only and reused afterwards.
            if (rememberedValue == composerEmpty) {
                rememberedValue = new OpenTarget(11);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            ThemeState themeStateRememberThemeState = ThemeStateFactory.create((Function0) rememberedValue, startRestartGroup, 384);
            ContentHolder contentHolderRememberScaffoldState = ScaffoldStateHelper.rememberScaffoldState(startRestartGroup);
            ViewModelStoreOwner viewModelStoreOwnerCurrent = LocalViewModelStoreOwner.current(startRestartGroup);
            // Without an owner no view model can be obtained, so composition fails with this
            // message.
            if (viewModelStoreOwnerCurrent == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            DelegatingViewModelFactory delegatingViewModelFactoryCreateFactory = AppLog.createFactory(viewModelStoreOwnerCurrent, startRestartGroup);
            // Owners that supply default creation extras pass them on; all other owners get the
            // empty extras.
            CreationExtras creationExtras = viewModelStoreOwnerCurrent instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwnerCurrent).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            // The result is cast to StorageViewModel and feeds both collected states and the
            // effect below.
            StorageViewModel storageViewModel = (StorageViewModel) b_2.M(Reflection.getOrCreateKotlinClass(StorageViewModel.class), viewModelStoreOwnerCurrent, delegatingViewModelFactoryCreateFactory, creationExtras, startRestartGroup);
            MutableState androidStateFlow = ComposerUtils.collectAsState(storageViewModel.refreshing, startRestartGroup);
            MutableState androidStateFlow2 = ComposerUtils.collectAsState(storageViewModel.selectedUris, startRestartGroup);
            Integer valueOf = Integer.valueOf(((CaptchaStore) themeStateRememberThemeState.holder.store).getCurrentIndex());
            // The remembered effect block is rebuilt when the theme state or the storage model
            // instance changes, and is reused otherwise.
            boolean changedInstance2 = startRestartGroup.changed(themeStateRememberThemeState) | startRestartGroup.changedInstance(storageViewModel);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (changedInstance2 || rememberedValue2 == composerEmpty) {
                rememberedValue2 = new r_2(themeStateRememberThemeState, storageViewModel, null, 9);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            // Runs the block with the current page index from the theme state's store as its key.
            ComposerUtils.runEffect((Function2) rememberedValue2, valueOf, startRestartGroup);
            // Only the scaffold state and the content lambda are supplied. The collected states,
            // both incoming models and the storage model all flow into ScreenLambda.
            ScaffoldStateHelper.Scaffold(null, contentHolderRememberScaffoldState, null, null, null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaFactory.create(780794185, new ScreenLambda(themeStateRememberThemeState, androidStateFlow, appHomeState, viewModel, remoteLibraryViewModel, serverViewModel, storageViewModel, androidStateFlow2), startRestartGroup), startRestartGroup, 0, 12582912, 131069);
        } else {
            // Skipping leaves the previously composed content in place.
            startRestartGroup.skipToGroupEnd();
        }
        RecomposeScope recomposeScopeImplEndRestartGroup = startRestartGroup.endRestartGroup();
        if (recomposeScopeImplEndRestartGroup != null) {
            // On recomposition the scope reruns through ContentBuilder with the same arguments,
            // including i.
            recomposeScopeImplEndRestartGroup.block = new ContentBuilder(appHomeState, viewModel, remoteLibraryViewModel, serverViewModel, i, 1);
        }
    }
}
