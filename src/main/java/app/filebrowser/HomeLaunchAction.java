/*
 * When invoked, builds a CacheClearJob from the remote library view model and home state, passes
 * it with the home state's coroutineScope to uj.b0_2.v, then returns ui.q.a.
 */
package app.filebrowser;

import app.home2.AppHomeState;

public final class HomeLaunchAction implements ij.a_2 {
    public final int variant;
    public final AppHomeState appHomeState;
    public final RemoteLibraryViewModel remoteLibraryViewModel;

    public HomeLaunchAction(AppHomeState appHomeState, RemoteLibraryViewModel remoteLibraryViewModel, int variant) {
        this.variant = variant;
        this.appHomeState = appHomeState;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
    }

    @Override
    public final Object invoke() {
        // Variant 0 builds the job with 0 as its last argument; every other variant value, such as
        // 1 or 7, builds it with 1.
        switch (this.variant) {
            case 0:
                AppHomeState appHomeState = this.appHomeState;
                uj.b0_2.v(appHomeState.coroutineScope, null, new CacheClearJob(this.remoteLibraryViewModel, appHomeState, null, 0), 3);
                break;
            default:
                AppHomeState appHomeState2 = this.appHomeState;
                uj.b0_2.v(appHomeState2.coroutineScope, null, new CacheClearJob(this.remoteLibraryViewModel, appHomeState2, null, 1), 3);
                break;
        }
        return ui.q.a;
    }
}
