/*
 * Watches WebView navigation for an OAuth redirect and turns it into callbacks. Both
 * shouldOverrideUrlLoading overloads pass the URL to handleRedirectUrl, which consumes any URL
 * matching the redirect prefix and launches a task on scope based on its query. An error goes to
 * onError. A non-blank code goes to onCode on another dispatcher, with onAuthFailed and onError
 * for failures. Anything else reports a generic error.
 */
package app.addserver;

import app.tasks.SuspendTask;
import app.tasks.AppTaskContinuation;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class OAuthWebViewClient extends WebViewClient {
    public final uj.y_2 scope;
    public final ij.c_2 onError;
    public final ij.f_2 onCode;
    public final ij.c_2 onAuthFailed;

    public OAuthWebViewClient(uj.y_2 scope, ij.c_2 onError, ij.f_2 onCode, ij.c_2 onAuthFailed) {
        this.scope = scope;
        this.onError = onError;
        this.onCode = onCode;
        this.onAuthFailed = onAuthFailed;
    }

    // Returns true when the URL is the OAuth redirect and has been handled here.
    public final boolean handleRedirectUrl(String url) {
        String redirectPrefix = sj.l_2.O0(new char[]{'/'}, "http://reader-app.example");
        if (!sj.s.a0(url, redirectPrefix, false)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String error = uri.getQueryParameter("error");
        // error wins even if a code is also present.
        if (error != null) {
            uj.b0_2.v(this.scope, null, new SmbUploadCallback(this.onError, error, null, 0), 3);
            return true;
        }
        String code = uri.getQueryParameter("code");
        if (code != null && !sj.l_2.p0(code)) {
            bk.e_2 io = uj.m0_2.a;
            uj.b0_2.v(this.scope, bk.d_2.c, new AppTaskContinuation(this.onCode, code, this.onAuthFailed, this.onError, null, 14), 2);
            return true;
        }
        // Still returns true, so the redirect page itself is never loaded.
        uj.b0_2.v(this.scope, null, new SuspendTask(this.onError, null, 9), 3);
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request != null) {
            Uri uri = request.getUrl();
            if (uri != null) {
                String url = uri.toString();
                if (url != null) {
                    return handleRedirectUrl(url);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return url != null && handleRedirectUrl(url);
    }
}
