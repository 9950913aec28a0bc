/*
 * Replays a composable with arguments captured earlier, choosing the target by variant. The two
 * constructors store different types in the same slots, which is why the field names carry two
 * meanings, and invoke casts the fields back according to variant. Each branch ORs 1 into the
 * stored changed flags and passes the result through K before making the call.
 */
package app.reader3;

import app.home2.AppHomeState;
import app.inject.ReaderConfig;
import app.reader2.ReaderViewModel;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.ReaderWebViewClient;
import app.ui.compose2.WebViewChromeClient;
import app.ui.compose2.WebViewController;
import app.ui.compose2.WebViewState;

import k1.o2_2;

/**
 * Restart lambda shared by several composables. Variants 0 and 1 re-render a spread page,
 * variant 2 re-renders the web view content; in that variant {@code pageOrChanged} holds the
 * changed flags and {@code changedOrDefaults} the default mask.
 */
public final class ReaderSlotLambda implements ij.e_2 {
    /**
     * Set by the first constructor's argument or fixed at 2 by the second; invoke treats any value
     * other than 0 or 1 as the web view case.
     */
    public final int variant;
    public final int pageOrChanged;
    public final Object state;
    public final Object sourceOrModifier;
    public final Object modelOrController;
    public final Object configOrClient;
    public final Object homeOrChromeClient;
    public final boolean flag;
    public final ij.c_2 callback;
    public final int changedOrDefaults;

    /**
     * Only variants 0 and 1 suit this constructor, because any other value sends its spread-page
     * arguments into the default branch, whose casts expect web view types.
     */
    public ReaderSlotLambda(int page, o2_2 state, PagerSource pagerSource, ReaderViewModel readerViewModel, ReaderConfig readerConfig, AppHomeState appHomeState, boolean flag, ij.c_2 callback, int changed, int variant) {
        this.variant = variant;
        pageOrChanged = page;
        this.state = state;
        sourceOrModifier = pagerSource;
        modelOrController = readerViewModel;
        configOrClient = readerConfig;
        homeOrChromeClient = appHomeState;
        this.flag = flag;
        this.callback = callback;
        changedOrDefaults = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cases 0 and 1 run identical code, so these two variants render the same thing and differ
        // only in the stored number.
        switch (variant) {
            case 0:
                {
                    o2_2 captured = (o2_2) state;
                    PagerSource pagerSource = (PagerSource) sourceOrModifier;
                    ReaderViewModel readerViewModel = (ReaderViewModel) modelOrController;
                    ReaderConfig readerConfig = (ReaderConfig) configOrClient;
                    AppHomeState appHomeState = (AppHomeState) homeOrChromeClient;
                    k1.k composer = (k1.k) composerArg;
                    ((Integer) changedArg).intValue();
                    // Flags come from the stored value with 1 ORed in and passed through K; the
                    // incoming changedArg is only unboxed.
                    int updatedFlags = k1.q.K(changedOrDefaults | 1);
                    ReaderPagerKt.renderSpreadPage(pageOrChanged, captured, pagerSource, readerViewModel, readerConfig, appHomeState, flag, callback, composer, updatedFlags);
                    break;
                }
            case 1:
                {
                    o2_2 captured = (o2_2) state;
                    PagerSource pagerSource = (PagerSource) sourceOrModifier;
                    ReaderViewModel readerViewModel = (ReaderViewModel) modelOrController;
                    ReaderConfig readerConfig = (ReaderConfig) configOrClient;
                    AppHomeState appHomeState = (AppHomeState) homeOrChromeClient;
                    k1.k composer = (k1.k) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedFlags = k1.q.K(changedOrDefaults | 1);
                    ReaderPagerKt.renderSpreadPage(pageOrChanged, captured, pagerSource, readerViewModel, readerConfig, appHomeState, flag, callback, composer, updatedFlags);
                    break;
                }
            default:
                {
                    WebViewState webViewState = (WebViewState) state;
                    a2.p_2 modifier = (a2.p_2) sourceOrModifier;
                    WebViewController webViewController = (WebViewController) modelOrController;
                    ReaderWebViewClient readerWebViewClient = (ReaderWebViewClient) configOrClient;
                    WebViewChromeClient webViewChromeClient = (WebViewChromeClient) homeOrChromeClient;
                    k1.k composer = (k1.k) composerArg;
                    ((Integer) changedArg).getClass();
                    // changedOrDefaults reaches ShowWebViewContent without the OR or the K step
                    // that the flags go through.
                    int updatedFlags = k1.q.K(pageOrChanged | 1);
                    ComposeScreens.ShowWebViewContent(webViewState, modifier, flag, webViewController, callback, readerWebViewClient, webViewChromeClient, composer, updatedFlags, changedOrDefaults);
                    break;
                }
        }
        return ui.q.a;
    }

    /**
     * Fixes variant at 2 so invoke takes the web view branch, storing the arguments in the slots
     * the spread-page constructor uses for its own values.
     */
    public ReaderSlotLambda(WebViewState webViewState, a2.p_2 modifier, boolean flag, WebViewController webViewController, ij.c_2 callback, ReaderWebViewClient readerWebViewClient, WebViewChromeClient webViewChromeClient, int changed, int defaults) {
        this.variant = 2;
        this.state = webViewState;
        this.sourceOrModifier = modifier;
        this.flag = flag;
        this.modelOrController = webViewController;
        this.callback = callback;
        this.configOrClient = readerWebViewClient;
        this.homeOrChromeClient = webViewChromeClient;
        this.pageOrChanged = changed;
        this.changedOrDefaults = defaults;
    }
}
