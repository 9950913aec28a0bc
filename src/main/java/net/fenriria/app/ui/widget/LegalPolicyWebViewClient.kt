/*
 * Handles WebView load errors for the policy page by replacing a failed main-frame privacy-policy
 * load with the copy bundled in app assets.
 */
package net.fenriria.app.ui.widget

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

class LegalPolicyWebViewClient : AccompanistWebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)

        // Fall back to the bundled privacy policy when the online one fails to load.
        if (request?.isForMainFrame != true) return
        val failedUrl = request.url?.toString() ?: return
        // Returning here when the asset itself failed stops the fallback from reloading it
        // endlessly.
        if (failedUrl == "file:///android_asset/privacy-cn.html") return
        if (failedUrl == "https://app.example/privacy-cn.html" || failedUrl.contains("privacy-cn.html")) {
            view?.loadUrl("file:///android_asset/privacy-cn.html")
        }
    }
}
