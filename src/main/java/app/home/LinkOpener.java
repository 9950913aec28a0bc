/*
 * Click handler that runs one navigation action chosen by kind. Kind 0 calls i(null) on the
 * message list and then d on the nav controller. Kind 1 sets the terms page directly and navigates
 * to the "webview" route. Other kinds load the support, terms or privacy page through
 * SubscriptionScreens.loadWebPage.
 */
package app.home;

import app.coroutines.SubscriptionScreens;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import j6.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkOpener implements Function0 {
    public final int kind;
    public final ReaderViewModel viewModel;
    public final AppHomeState navigator;

    @Override
    public final Object invoke() {
        ReaderViewModel readerViewModel = this.viewModel;
        AppHomeState appHomeState = this.navigator;
        switch (this.kind) {
            case 0:
                // i(null) runs on messageList before d is called on the controller.
                readerViewModel.messageList.i(null);
                appHomeState.navController.d();
                break;
            case 1:
                // Case 3 loads the same terms address through loadWebPage. This case instead
                // stores the address on persistenceHelper itself and then calls a0_2.c with the
                // "webview" route.
                readerViewModel.persistenceHelper = "https://app.example/terms";
                a0_2.c(appHomeState.navController, "webview");
                break;
            case 2:
                SubscriptionScreens.loadWebPage(readerViewModel, appHomeState, "https://www.vendor.example/support");
                break;
            case 3:
                SubscriptionScreens.loadWebPage(readerViewModel, appHomeState, "https://app.example/terms");
                break;
            // Any kind outside 0 to 3, negatives included, opens the privacy page.
            default:
                SubscriptionScreens.loadWebPage(readerViewModel, appHomeState, "https://app.example/privacy-cn.html");
                break;
        }
        return Unit.INSTANCE;
    }

    public LinkOpener(ReaderViewModel readerViewModel, AppHomeState appHomeState, int i) {
        this.kind = i;
        this.viewModel = readerViewModel;
        this.navigator = appHomeState;
    }
}
