/*
 * Re-exports the accompanist-webview composable API under this package. Callers import the state,
 * navigator, client types and the WebView composable from here, and every function forwards its
 * arguments unchanged.
 */
package net.fenriria.app.ui.widget

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// The in-app WebView is accompanist-webview's, used under the names this package gave its copy.
typealias WebViewState = com.google.accompanist.web.WebViewState
typealias WebViewNavigator = com.google.accompanist.web.WebViewNavigator
typealias AccompanistWebViewClient = com.google.accompanist.web.AccompanistWebViewClient
typealias AccompanistWebChromeClient = com.google.accompanist.web.AccompanistWebChromeClient

/**
 * Passes the URL and any extra HTTP headers straight through; by default no headers are added.
 */
@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    com.google.accompanist.web.rememberWebViewState(url, additionalHttpHeaders)

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = com.google.accompanist.web.rememberWebViewNavigator()

/**
 * The default navigator and clients are created once through remember, so the same instances
 * survive recomposition.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    onCreated: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
) = com.google.accompanist.web.WebView(
    state = state,
    modifier = modifier,
    captureBackPresses = captureBackPresses,
    navigator = navigator,
    onCreated = onCreated,
    client = client,
    chromeClient = chromeClient,
)
