/*
 * Builds list content, navigation routes and web-page actions for the hub screens as one-argument
 * functions chosen by caseId. Case 0 fills a LazyColumn, cases 2 and 3 register composable routes
 * on a NavGraphBuilder, and case 1 and the default branch open a web page through the shared
 * ReaderViewModel and the host's nav controller. Every route lambda made here gets the same host
 * and view model, so the registered screens share that state.
 */
package app.ui.compose;

import androidx.fragment.app.b0_2;
import app.compat.ComposeExtensions;
import app.coroutines.SubscriptionScreens;
import app.coroutines.TermsType;
import app.friends.NavArgumentSetup;
import app.function.Function1;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.kt.CollectionsKt;
import app.kt.Intrinsics;
import app.kt.Unit;
import app.navigation.BookRouteLambda;
import app.navigation.ComposableRouteLambda;
import app.navigation.store.NamedNavArgument;
import app.navigation.store.NavArgumentBuilder;
import app.navigation.store.NavGraphBuilder;
import app.navigation.store.NavigationStoreHelper;
import app.reader.LazyListScope;
import app.ui.lambda.ContentLambda;
import java.util.List;

public final class NavRouteBuilder implements Function1 {
    /**
     * Picks the branch; 4 and above, and negative values, reach the default branch, which expects
     * a TermsType argument.
     */
    public final int caseId;
    public final AppHomeState host;
    public final ReaderViewModel viewModel;

    public NavRouteBuilder(AppHomeState appHomeState, ReaderViewModel readerViewModel, int i) {
        this.caseId = i;
        this.host = appHomeState;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                LazyListScope lazyListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // The single list item renders PaddedContentLambda case 1, built with the
                // view-model-first constructor that fills the same two fields.
                PaddedContentLambda content = new PaddedContentLambda(this.viewModel, this.host, 1);
                LazyListScope.item(lazyListScope, null, new ContentLambda(content, 912355372, true), 3);
                return Unit.INSTANCE;
            case 1:
                // obj is not read here; the URL is stored on the view model before navigating to
                // the "webview" route that case 2 registers.
                this.viewModel.webViewUrl = "https://app.example/privacy-cn.html";
                NavigationStoreHelper.navigate(this.host.navController, "webview");
                return Unit.INSTANCE;
            case 2:
                NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$AnimatedNavHost");
                AppHomeState appHomeState = this.host;
                ReaderViewModel readerViewModel = this.viewModel;
                ComposableRouteLambda hubLogin = new ComposableRouteLambda(appHomeState, readerViewModel, 0);
                ComposeExtensions.composable(navGraphBuilder, "hub_login", null, new ContentLambda(hubLogin, 1451535438, true), 126);
                ComposableRouteLambda hubLoginPassword = new ComposableRouteLambda(appHomeState, readerViewModel, 1);
                ComposeExtensions.composable(navGraphBuilder, "hub_login_password", null, new ContentLambda(hubLoginPassword, 245877047, true), 126);
                // One NamedNavArgument for each placeholder in the login-code route below: email
                // comes from the path, legacy and purpose from the query string.
                List arguments = CollectionsKt.listOf(new NamedNavArgument[]{NavArgumentBuilder.navArgument("email", new NavArgumentSetup(13)), NavArgumentBuilder.navArgument("legacy", new NavArgumentSetup(14)), NavArgumentBuilder.navArgument("purpose", new NavArgumentSetup(15))});
                ComposableRouteLambda loginCode = new ComposableRouteLambda(appHomeState, readerViewModel, 2);
                ComposeExtensions.composable(navGraphBuilder, "hub_login_code/{email}?legacy={legacy}&purpose={purpose}", arguments, new ContentLambda(loginCode, -2025590698, true), 124);
                BookRouteLambda onboarding = new BookRouteLambda(appHomeState, 0);
                ComposeExtensions.composable(navGraphBuilder, "hub_login_onboarding", null, new ContentLambda(onboarding, -2091147, true), 126);
                ComposableRouteLambda webview = new ComposableRouteLambda(readerViewModel, appHomeState, 3);
                ComposeExtensions.composable(navGraphBuilder, "webview", null, new ContentLambda(webview, 2021408404, true), 126);
                return Unit.INSTANCE;
            case 3:
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder2, "$this$AnimatedNavHost");
                AppHomeState appHomeState2 = this.host;
                ComposableRouteLambda recharge = new ComposableRouteLambda(appHomeState2, this.viewModel, 4);
                ComposeExtensions.composable(navGraphBuilder2, "subscription_recharge", null, new ContentLambda(recharge, 2029639316, true), 126);
                BookRouteLambda orderHistory = new BookRouteLambda(appHomeState2, 1);
                ComposeExtensions.composable(navGraphBuilder2, "hub_order_history", null, new ContentLambda(orderHistory, 1629547325, true), 126);
                return Unit.INSTANCE;
            default:
                TermsType termsType = (TermsType) obj;
                Intrinsics.checkNotNullParameter(termsType, "type");
                // Ordinal 0 opens the terms page and 1 the privacy page; any other ordinal throws,
                // so a new TermsType constant needs its own branch here.
                int ordinal = termsType.ordinal();
                ReaderViewModel readerViewModel2 = this.viewModel;
                AppHomeState appHomeState3 = this.host;
                if (ordinal == 0) {
                    SubscriptionScreens.loadWebPage(readerViewModel2, appHomeState3, "https://app.example/terms");
                } else if (ordinal == 1) {
                    SubscriptionScreens.loadWebPage(readerViewModel2, appHomeState3, "https://app.example/privacy-cn.html");
                } else {
                    throw new b0_2();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fills the same fields as the other constructor, taking the view model first.
     */
    public NavRouteBuilder(ReaderViewModel readerViewModel, AppHomeState appHomeState, int i) {
        this.caseId = i;
        this.viewModel = readerViewModel;
        this.host = appHomeState;
    }
}
