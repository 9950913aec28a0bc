/*
 * Shows a web page inside the app, below a top bar that displays the page title. The page is the
 * view model's URL, or the site root when that URL is null. WebViewScreen creates the web state,
 * the navigator and the two clients, then passes the navigator to WebViewBackTopAppBar so that its
 * refresh button reloads the same view. Pages matching CHINA_PRIVACY_URL are requested with a
 * Chinese-first Accept-Language header. Those pages and the terms pages get no open-in-browser
 * action.
 */
package net.fenriria.app.ui.setting

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.openLink
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.widget.AccompanistWebChromeClient
import net.fenriria.app.ui.widget.LegalPolicyWebViewClient
import net.fenriria.app.ui.widget.WebView
import net.fenriria.app.ui.widget.WebViewNavigator
import net.fenriria.app.ui.widget.rememberWebViewNavigator
import net.fenriria.app.ui.widget.rememberWebViewState
import net.fenriria.app.ui.widget.statusBarsContentPadding

@Composable
fun WebViewScreen(
    viewModel: AppViewModel,
    appHomeState: AppHomeState
) {
    // WebViewBackTopAppBar resolves the URL with the same fallback, so the header choice and the
    // bar's action check see the same string.
    val url = viewModel.url ?: WEB_URL
    val loadingText = "${stringResource(id = R.string.loading)}..."
    // The title starts as the loading text, for example "Loading...". The collector below
    // overwrites it once the page reports a title.
    var title by remember { mutableStateOf(loadingText) }
    val state = rememberWebViewState(
        url,
        if (url == CHINA_PRIVACY_URL || url.startsWith(CHINA_PRIVACY_URL_PREFIX)) {
            // The q weights rank zh-CN first, generic zh at 0.9 and English at 0.8 as a fallback.
            mapOf("Accept-Language" to "zh-CN,zh;q=0.9,en;q=0.8")
        } else {
            emptyMap()
        },
    )
    val navigator = rememberWebViewNavigator()
    // The clients are remembered so that recomposition hands the WebView the same instances and
    // does not create new ones.
    val client = remember { LegalPolicyWebViewClient() }
    val chromeClient = remember { AccompanistWebChromeClient() }

    // Show the page title in the top bar, falling back to the loading text while it is unknown.
    LaunchedEffect(state) {
        // snapshotFlow emits each time pageTitle changes. A null title, as while a new page is
        // still loading, reverts the bar to the loading text.
        snapshotFlow { state.pageTitle }.collect { title = it ?: loadingText }
    }

    Scaffold(
        topBar = {
            WebViewBackTopAppBar(title, viewModel, appHomeState, navigator)
        }) {
        // JavaScript is enabled in onCreated, so it applies to each WebView this screen creates.
        WebView(
            state = state,
            navigator = navigator,
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
            },
            client = client,
            chromeClient = chromeClient,
        )
    }
}

@Composable
fun WebViewBackTopAppBar(
    title: String,
    viewModel: AppViewModel,
    appHomeState: AppHomeState,
    navigator: WebViewNavigator
) {
    // This is the starting URL, so the browser action opens it even after the user has followed
    // links to other pages.
    val url = viewModel.url ?: WEB_URL
    val context = LocalContext.current
    TopAppBar(
        title = {
            Text(
                text = title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h3,
                color = contentColorFor(MaterialTheme.colors.surface)
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    appHomeState.navController.popBackStack()
                },
            ) {
                // Back pops this screen off the navigation stack and does not step through the
                // WebView's own history.
                Icon(Icons.Rounded.ArrowBack, null)
            }
        },
        actions = {
            if (!isInAppOnlyLegalUrl(url)) {
                // This action is shown only when the URL is not one of the in-app-only legal
                // pages.
                IconButton(
                    onClick = {
                        url.openLink(context)
                    },
                ) {
                    Icon(Icons.Rounded.Public, contentDescription = null)
                }
            }
            IconButton(
                onClick = {
                    navigator.reload()
                },
            ) {
                // The navigator is the one the screen gave its WebView, so reload refreshes the
                // page currently shown.
                Icon(Icons.Rounded.Refresh, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95f),
        contentPadding = statusBarsContentPadding()
    )
}

// Legal pages that are only shown inside the app, without an "open in browser" action.
private fun isInAppOnlyLegalUrl(url: String): Boolean =
    url == CHINA_PRIVACY_URL ||
        url == WEB_TERMS_URL ||
        url.startsWith(CHINA_PRIVACY_URL_PREFIX) ||
        url.startsWith(WEB_TERMS_URL)

private const val CHINA_PRIVACY_URL = "https://app.example/privacy-cn.html"
private const val CHINA_PRIVACY_URL_PREFIX = "https://app.example/privacy-cn"
private const val WEB_TERMS_URL = "https://app.example/terms"

/**
 * This is the fallback whenever viewModel.url is null.
 */
private const val WEB_URL = "https://app.example"
