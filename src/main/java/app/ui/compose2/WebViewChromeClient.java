/*
 * Forwards WebView page callbacks into a WebViewState. Progress goes to progressState as a
 * LoadingState.Loading fraction, the page icon goes to menuState and the page title goes to
 * dialogState. state must be assigned before the WebView makes any callback; otherwise each
 * callback throws UninitializedPropertyAccessException.
 */
package app.ui.compose2;

import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import net.fenriria.app.ui.widget.LoadingState;

public final class WebViewChromeClient extends WebChromeClient {
    public WebViewState state;

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // The superclass handler runs before the state is checked or updated.
        super.onProgressChanged(webView, newProgress);
        WebViewState webViewState = this.state;
        if (webViewState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
        // Once the state is Finished, later progress calls are ignored, so a late callback cannot
        // turn a finished load back into loading.
        if (((LoadingState) webViewState.progressState.getValue()) instanceof LoadingState.Finished) {
            return;
        }
        WebViewState webViewState2 = this.state;
        if (webViewState2 != null) {
            // The progress is scaled from 0..100 to 0..1. For example, 45 becomes Loading(0.45).
            webViewState2.progressState.setValue(new LoadingState.Loading(newProgress / 100.0f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        super.onReceivedIcon(webView, bitmap);
        WebViewState webViewState = this.state;
        if (webViewState != null) {
            webViewState.menuState.setValue(bitmap);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        WebViewState webViewState = this.state;
        if (webViewState != null) {
            webViewState.dialogState.setValue(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("state");
            throw null;
        }
    }
}
