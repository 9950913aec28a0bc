/*
 * Screen selector: kind picks one of three screens, HomeContent.HomeScreen, HomeScreen.HomeContent
 * or ServerConfigKt.ServerSettingsContent. Each receives the same four view models and the
 * composer. The incoming mask is unboxed but ignored, and every branch passes k1.q.K(1) as its
 * first argument. The five-argument constructor always stores kind 2, so only the six-argument
 * constructor can reach branches 0 and 1.
 */
package app.home;

import app.addserver.ServerConfigKt;
import app.addserver.ServerViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.home2.HomeScreen;
import app.inject.ReaderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBuilder implements Function2 {
    /**
     * 0 and 1 select the two home screens; 2 and every other value fall through to default.
     */
    public final int kind;
    public final AppHomeState navigator;
    public final ReaderViewModel viewModel;
    public final ServerViewModel shape;
    public final RemoteLibraryViewModel theme;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                int key = k1.q.K(1);
                RemoteLibraryViewModel remoteLibraryViewModel = this.theme;
                AppHomeState appHomeState = this.navigator;
                ServerViewModel serverViewModel = this.shape;
                ReaderViewModel readerViewModel = this.viewModel;
                // All three callees take the same argument order: key, library model, home state,
                // server model, composer, then reader model.
                HomeContent.HomeScreen(key, remoteLibraryViewModel, appHomeState, serverViewModel, composer, readerViewModel);
                return unit;
            case 1:
                int key2 = k1.q.K(1);
                RemoteLibraryViewModel remoteLibraryViewModel2 = this.theme;
                AppHomeState appHomeState2 = this.navigator;
                ServerViewModel serverViewModel2 = this.shape;
                ReaderViewModel readerViewModel2 = this.viewModel;
                HomeScreen.HomeContent(key2, remoteLibraryViewModel2, appHomeState2, serverViewModel2, composer, readerViewModel2);
                return unit;
            default:
                int key3 = k1.q.K(1);
                RemoteLibraryViewModel remoteLibraryViewModel3 = this.theme;
                AppHomeState appHomeState3 = this.navigator;
                ServerViewModel serverViewModel3 = this.shape;
                ReaderViewModel readerViewModel3 = this.viewModel;
                ServerConfigKt.ServerSettingsContent(key3, remoteLibraryViewModel3, appHomeState3, serverViewModel3, composer, readerViewModel3);
                return unit;
        }
    }

    public ContentBuilder(int i, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState appHomeState, ServerViewModel serverViewModel, ReaderViewModel readerViewModel) {
        // The kind argument is not used; this constructor always builds the server settings content.
        this.kind = 2;
        this.navigator = appHomeState;
        this.viewModel = readerViewModel;
        this.shape = serverViewModel;
        this.theme = remoteLibraryViewModel;
    }

    /**
     * kind comes from i2, and i is stored nowhere, so two instances that differ only in i behave
     * the same.
     */
    public ContentBuilder(AppHomeState appHomeState, ReaderViewModel readerViewModel, RemoteLibraryViewModel remoteLibraryViewModel, ServerViewModel serverViewModel, int i, int i2) {
        this.kind = i2;
        this.navigator = appHomeState;
        this.viewModel = readerViewModel;
        this.theme = remoteLibraryViewModel;
        this.shape = serverViewModel;
    }
}
