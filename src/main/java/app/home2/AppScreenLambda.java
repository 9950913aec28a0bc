/*
 * Renders one home screen body, chosen by the kind field, as a four-argument composable lambda.
 * Kinds 1 and 2, and any value outside 0 to 2, take a composable scope and a route entry and draw
 * the home screen, the server settings or the home content. Kind 0 is a pager page that maps its
 * page index through HomeScreen.tabs. Every branch hands the same stored collaborators to the
 * screen it calls and returns Unit.
 */
package app.home2;

import app.addserver.ServerConfigKt;
import app.addserver.ServerViewModel;
import app.archive.LocalLibraryScreenKt;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.filebrowser.RemoteLibraryViewModel;
import app.home.HomeContent;
import app.inject.ReaderViewModel;
import app.navigation.store.CollectionItem;
import app.theme.PagerScope;
import app.ui.anim.ComposableScope;
import app.ui2.SettingsScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AppScreenLambda implements Function4 {
    /**
     * Selects the branch in invoke; the four-argument constructor fixes it at 2, and the
     * five-argument one takes it from the caller.
     */
    public final int kind;
    public final AppHomeState appHomeState;
    public final ReaderViewModel viewModel;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final ServerViewModel serverViewModel;

    public AppScreenLambda(AppHomeState appHomeState, ReaderViewModel viewModel, ServerViewModel serverViewModel, RemoteLibraryViewModel remoteLibraryViewModel) {
        this.kind = 2;
        this.appHomeState = appHomeState;
        this.viewModel = viewModel;
        this.serverViewModel = serverViewModel;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 1:
                ComposableScope composable = (ComposableScope) obj;
                CollectionItem it = (CollectionItem) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                // The null checks on the receiver scope and the route entry throw before anything
                // is drawn.
                Intrinsics.checkNotNullParameter(composable, "$this$composable");
                Intrinsics.checkNotNullParameter(it, "it");
                // Kind 1 and the default branch call similarly named screens in different classes,
                // HomeContent.HomeScreen and HomeScreen.HomeContent, with identical arguments.
                HomeContent.HomeScreen(0, this.remoteLibraryViewModel, this.appHomeState, this.serverViewModel, composer, this.viewModel);
                return Unit.INSTANCE;
            case 2:
                ComposableScope composable2 = (ComposableScope) obj;
                CollectionItem it2 = (CollectionItem) obj2;
                Composer composer2 = (Composer) obj3;
                ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(composable2, "$this$composable");
                Intrinsics.checkNotNullParameter(it2, "it");
                ServerConfigKt.ServerSettingsContent(0, this.remoteLibraryViewModel, this.appHomeState, this.serverViewModel, composer2, this.viewModel);
                return Unit.INSTANCE;
            case 0:
                PagerScope HorizontalPager = (PagerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(HorizontalPager, "$this$HorizontalPager");
                // The page index selects the destination. With tabs = [home, localLibrary,
                // setting], index 1 gives localLibrary and draws LocalLibraryScreen, and an index
                // of 3 or more makes get throw.
                Destination destination = (Destination) HomeScreen.tabs.get(intValue);
                boolean areEqual = Intrinsics.areEqual(destination, RootDestination.home);
                AppHomeState appHomeState = this.appHomeState;
                ReaderViewModel readerViewModel = this.viewModel;
                if (areEqual) {
                    ((ComposerImpl) composer3).startGroup(2046947119);
                    HomeContent.HomeScreen(0, this.remoteLibraryViewModel, appHomeState, this.serverViewModel, composer3, readerViewModel);
                    ((ComposerImpl) composer3).endGroup(false);
                } else if (Intrinsics.areEqual(destination, RootDestination.setting)) {
                    ((ComposerImpl) composer3).startGroup(2046951113);
                    // The setting tab draws SubscriptionStatusCard, which receives only the home
                    // state and the reader model.
                    SettingsScreensKt.SubscriptionStatusCard(0, appHomeState, composer3, readerViewModel);
                    ((ComposerImpl) composer3).endGroup(false);
                } else if (Intrinsics.areEqual(destination, RootDestination.localLibrary)) {
                    ((ComposerImpl) composer3).startGroup(2046954087);
                    LocalLibraryScreenKt.LocalLibraryScreen(0, appHomeState, composer3, readerViewModel);
                    ((ComposerImpl) composer3).endGroup(false);
                } else {
                    ((ComposerImpl) composer3).startGroup(-968858620);
                    ((ComposerImpl) composer3).endGroup(false);
                }
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, including negative values.
            default:
                ComposableScope composable3 = (ComposableScope) obj;
                CollectionItem it3 = (CollectionItem) obj2;
                Composer composer4 = (Composer) obj3;
                ((Integer) obj4).intValue();
                Intrinsics.checkNotNullParameter(composable3, "$this$composable");
                Intrinsics.checkNotNullParameter(it3, "it");
                HomeScreen.HomeContent(0, this.remoteLibraryViewModel, this.appHomeState, this.serverViewModel, composer4, this.viewModel);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the kind as given; the arguments arrive in a different order from the four-argument
     * constructor, with the reader model last.
     */
    public AppScreenLambda(int i, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState appHomeState, ServerViewModel serverViewModel, ReaderViewModel readerViewModel) {
        this.kind = i;
        this.appHomeState = appHomeState;
        this.viewModel = readerViewModel;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.serverViewModel = serverViewModel;
    }
}
