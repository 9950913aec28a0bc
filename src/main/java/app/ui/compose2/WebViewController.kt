/*
 * Holds web view state for Compose: an event flow, loading and visibility flags, and a readiness
 * hook that runs a SuspendTask on the main dispatcher with the web view.
 */
package app.ui.compose2

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import app.archive.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewController(val coroutineScope: CoroutineScope) {
    val events = MutableSharedFlow<WebViewEvent>()
    val isLoading = mutableStateOf(false)
    val isVisible = mutableStateOf(false)

    suspend fun onWebViewReady(webView: WebView) {
        withContext(Dispatchers.Main, SuspendTask(this, webView, null, 13))
    }
}
