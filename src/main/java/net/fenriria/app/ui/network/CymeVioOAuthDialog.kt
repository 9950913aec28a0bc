/*
 * Shows a dialog holding a WebView that loads an OAuth authorization page and watches its
 * navigations for the redirect back to redirectUri. On a matching redirect, an error parameter or
 * a missing code is reported through onError. Otherwise the code goes to exchangeAuthorizationCode
 * on the IO dispatcher, and the resulting bundle is passed to onSuccess, or onError receives a
 * failure on null. Every callback is delivered on the Main dispatcher through the caller-supplied
 * scope.
 */
package net.fenriria.app.ui.network

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.R
import net.fenriria.baidu.CymeVioOpenApi
import net.fenriria.baidu.CymeVioTokenBundle

@Composable
fun CymeVioOAuthDialog(
    scope: CoroutineScope,
    onDismiss: () -> Unit,
    onSuccess: (CymeVioTokenBundle) -> Unit,
    onError: (String) -> Unit,
    redirectUri: String,
    exchangeAuthorizationCode: suspend (code: String, redirectUri: String) -> CymeVioTokenBundle?,
) {
    val title = stringResource(R.string.baidu_oauth_title)
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(0.94f)
                .fillMaxHeight(0.88f)
                .padding(8.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 8.dp,
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    color = MaterialTheme.colors.onSurface,
                )
                // The weight makes the WebView fill all the height left under the title row.
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).apply {
                            settings.javaScriptEnabled = true
                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    request: WebResourceRequest?,
                                ): Boolean {
                                    // A request without a URL returns false, so the WebView loads
                                    // it normally.
                                    val url = request?.url?.toString() ?: return false
                                    return handleRedirect(url)
                                }

                                // Older platform versions call this overload, so it routes to the
                                // same handler.
                                @Deprecated("Deprecated in Java")
                                override fun shouldOverrideUrlLoading(
                                    view: WebView?,
                                    url: String?,
                                ): Boolean {
                                    val u = url ?: return false
                                    return handleRedirect(u)
                                }

                                // Intercepts the OAuth redirect and reports its error or exchanges its code.
                                private fun handleRedirect(u: String): Boolean {
                                    if (!u.startsWith(redirectUri.trimEnd('/'))) return false
                                    val uri = Uri.parse(u)
                                    // The error is checked first, so a redirect carrying an error
                                    // never starts a token exchange, even if it also has a code.
                                    val error = uri.getQueryParameter("error")
                                    if (error != null) {
                                        scope.launch {
                                            withContext(Dispatchers.Main) { onError(error) }
                                        }
                                        // Returning true keeps the WebView from loading the
                                        // redirect target itself.
                                        return true
                                    }
                                    val code = uri.getQueryParameter("code")
                                    // A null or blank code is treated the same and reported as
                                    // "no_code".
                                    if (code.isNullOrBlank()) {
                                        scope.launch {
                                            withContext(Dispatchers.Main) { onError("no_code") }
                                        }
                                        return true
                                    }
                                    // The exchange is suspending and may do network work, so it
                                    // runs on IO. Only the callback switches back to Main. Each
                                    // intercepted redirect launches its own exchange.
                                    scope.launch(Dispatchers.IO) {
                                        // The untrimmed redirectUri is passed here, not the
                                        // trimmed prefix used for matching.
                                        val bundle = exchangeAuthorizationCode(code, redirectUri)
                                        withContext(Dispatchers.Main) {
                                            if (bundle != null) onSuccess(bundle)
                                            else onError("token_exchange_failed")
                                        }
                                    }
                                    return true
                                }
                            }
                            if ("YOUR_BAIDU_APP_KEY".isNotBlank()) {
                                // Loads the URL that CymeVioOpenApi.authorizeUrl builds from the
                                // app key and redirectUri. The page's redirect back is what
                                // handleRedirect intercepts.
                                loadUrl(
                                    CymeVioOpenApi.authorizeUrl(
                                        "YOUR_BAIDU_APP_KEY",
                                        redirectUri,
                                    ),
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth().weight(1f),
                )
            }
        }
    }
}
