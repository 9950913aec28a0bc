/*
 * Value holder pairing a WebResourceRequest with the WebResourceError it produced. Equality,
 * hashing and text are built from both fields.
 */
package app.ui.compose2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewError {
    public final WebResourceRequest request;
    public final WebResourceError error;

    public WebViewError(WebResourceRequest _request, WebResourceError _error) {
        this.request = _request;
        this.error = _error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewError)) {
            return false;
        }
        WebViewError webViewError = (WebViewError) obj;
        // Fields are compared with Intrinsics.areEqual, so two null requests count as equal.
        if (!Intrinsics.areEqual(this.request, webViewError.request)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, webViewError.error);
    }

    @Override
    public final int hashCode() {
        WebResourceRequest webResourceRequest = this.request;
        // A null request hashes as 0. A request hashing to h gives 31 * h plus the error's hash.
        int hashCode = webResourceRequest == null ? 0 : webResourceRequest.hashCode();
        return (hashCode * 31) + this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "WebViewError(request=" + this.request + ", error=" + this.error + ")";
    }
}
