/*
 * WebViewClient that mirrors page events into a shared WebViewState and WebViewController. A page
 * start resets progress, errors, dialog and menu. A page finish clears progress and copies back
 * and forward availability. History updates and overridden loads write the new address into
 * urlState. Errors are collected, and a failed main-frame privacy page is replaced with the
 * bundled copy. Both state and navigator must be assigned before the WebView calls in.
 */
package app.ui.compose2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import jj.Intrinsics;

public final class ReaderWebViewClient extends WebViewClient {
    /**
     * Assigned from outside after construction. getState throws if any callback arrives while it
     * is still null.
     */
    public WebViewState state;
    public WebViewController navigator;

    public final WebViewState getState() {
        WebViewState webViewState = this.state;
        if (webViewState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        return webViewState;
    }

    public final void addError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Null errors are not stored, so every WebViewError added here carries a non-null error.
        if (webResourceError != null) {
            getState().errors.add(new WebViewError(webResourceRequest, webResourceError));
        }
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean z) {
        super.doUpdateVisitedHistory(webView, str, z);
        // Skips null, and any URL that sj.s.a0 matches against data:text/html, so such addresses
        // never reach urlState.
        if (str != null && !sj.s.a0(str, "data:text/html", false)) {
            Url value = (Url) getState().urlState.getValue();
            // Writing only when the address differs means repeated reports for the same page
            // produce no new Url value.
            if (!value.url.equals(str)) {
                getState().urlState.setValue(ComposeScreens.withUrl((Url) getState().urlState.getValue(), str));
            }
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Progress is updated before navigator is checked, so it changes even when the next lines
        // throw for a missing navigator.
        getState().progressState.setValue(Unspecified.INSTANCE);
        WebViewController webViewController = this.navigator;
        if (webViewController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        // A null WebView reports false for both back and forward.
        webViewController.canGoBack.setValue(webView != null ? webView.canGoBack() : false);
        WebViewController webViewController2 = this.navigator;
        if (webViewController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        webViewController2.canGoForward.setValue(webView != null ? webView.canGoForward() : false);
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        getState().progressState.setValue(new Loading(0.0f));
        // Errors from the previous page are dropped, so errors only holds entries since this
        // start.
        getState().errors.clear();
        getState().dialogState.setValue(null);
        getState().menuState.setValue(null);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        addError(webView, webResourceRequest, webResourceError);
        if (webResourceRequest != null) {
            if (webResourceRequest.isForMainFrame()) {
                Uri url = webResourceRequest.getUrl();
                if (url != null) {
                    String uri = url.toString();
                    // Fall back to the bundled privacy page when the remote one cannot be loaded
                    if (!(uri == null || uri.equals("file:///android_asset/privacy-cn.html") || (!uri.equals("https://app.example/privacy-cn.html") && !sj.l_2.e0(uri, "privacy-cn.html", false)))) {
                        if (webView != null) {
                            webView.loadUrl("file:///android_asset/privacy-cn.html");
                        }
                    }
                }
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            getState().urlState.setValue(ComposeScreens.withUrl((Url) getState().urlState.getValue(), webResourceRequest.getUrl().toString()));
        }
        // Returning true tells the WebView not to load the request itself. Only urlState is
        // changed here.
        return true;
    }
}
