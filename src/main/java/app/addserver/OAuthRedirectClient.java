/*
 * Intercepts URLs the web view is about to load or has started loading, and inspects only those
 * that pass the check against the redirect URI. An error without a usable code is reported to
 * onError. A usable code is handed, with the redirect URI and both callbacks, to exchangeCode.
 * Either outcome runs as a task launched in scope. The handled flag lets a task be launched at
 * most once per client, and later matching URLs are still reported as handled.
 */
package app.addserver;

import app.tasks.a4_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Watches the web view for the OAuth redirect and hands on its code or error
public final class OAuthRedirectClient extends WebViewClient {
    /**
     * Set just before a task is launched and never cleared, so one instance serves a single
     * redirect.
     */
    public boolean handled;
    public final String redirectUri;
    public final uj.y_2 scope;
    public final ij.c_2 onError;
    public final ij.f_2 exchangeCode;
    public final ij.c_2 onSuccess;

    public OAuthRedirectClient(String redirectUri, uj.y_2 scope, ij.c_2 onError, ij.f_2 exchangeCode,
            ij.c_2 onSuccess) {
        super();
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.onError = onError;
        this.exchangeCode = exchangeCode;
        this.onSuccess = onSuccess;
    }

    public final boolean handleUrl(String url) {
        char[] trimChars = {'/'};
        String redirectUri = this.redirectUri;
        // The redirect URI is passed to sj.l_2.O0 together with the '/' character before the
        // comparison; URLs failing this test skip straight to return false.
        if (sj.s.a0(url, sj.l_2.O0(trimChars, redirectUri), false)) {
            if (this.handled) {
                return true;
            }
            Uri uri = Uri.parse(url);
            String error = uri.getQueryParameter("error");
            // The error parameter takes precedence; error_description is read only when error is
            // absent.
            if (error == null) {
                error = uri.getQueryParameter("error_description");
            }
            uj.y_2 currentScope = scope;
            // An error that arrives together with a usable code does not stop here; it falls
            // through to the code exchange below, so the code wins.
            if (error != null) {
                String code = uri.getQueryParameter("code");
                if (code == null || sj.l_2.p0(code)) {
                    this.handled = true;
                    ij.c_2 errorCallback = onError;
                    uj.b0_2.v(currentScope, null, new ReportErrorTask(errorCallback, error, null, 1), 3);
                    return true;
                }
            }
            String code = uri.getQueryParameter("code");
            if (code != null && !sj.l_2.p0(code)) {
                this.handled = true;
                bk.e_2 defaultDispatcher = uj.m0_2.a;
                bk.d_2 ioDispatcher = bk.d_2.c;
                ij.c_2 errorCallback = onError;
                ij.f_2 exchange = exchangeCode;
                ij.c_2 successCallback = onSuccess;
                // The exchange task is launched with bk.d_2.c as its dispatcher argument, whereas
                // the error report above passes null.
                uj.b0_2.v(currentScope, ioDispatcher,
                        new a4_2(exchange, code, redirectUri, successCallback, errorCallback, null), 2);
                return true;
            }
        }
        // Non-matching URLs reach here, and so does a matching URL with neither an error nor a
        // usable code; returning false lets the web view load them as usual.
        return false;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (url != null) {
            handleUrl(url);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                String urlText = url.toString();
                if (urlText != null) {
                    return handleUrl(urlText);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null) {
            return handleUrl(url);
        }
        return false;
    }
}
