/*
 * Shows a consent dialog that the user must answer with agree or exit, with a link that opens the
 * full policy in a full-screen sheet. A remembered boolean, set by the link button and cleared by
 * the sheet's dismiss callback, decides whether the sheet is composed. The consent dialog stays
 * composed while the sheet is open, so closing the sheet returns the user to the same unanswered
 * choice. The sheet loads a bundled HTML asset into a WebView and sends back presses through the
 * WebView's history before closing.
 */
package net.fenriria.app.ui.widget

import android.webkit.WebSettings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.fenriria.app.R

@Composable
fun PrivacyConsentDialog(
    onAgree: () -> Unit,
    onDisagreeExit: () -> Unit,
) {
    // 正文固定高度，超出部分在内部滚动。
    val bodyMaxHeight = 320.dp
    // Remembered so the body's scroll offset is kept when toggling showPolicy recomposes this
    // function.
    val scrollState = androidx.compose.foundation.rememberScrollState()
    var showPolicy by remember { mutableStateOf(false) }

    if (showPolicy) {
        InAppPrivacyPolicySheet(onDismiss = { showPolicy = false })
    }

    AlertDialog(
        onDismissRequest = { /* 隐私弹窗不允许外部关闭，必须二选一 */ },
        title = { Text(text = "隐私说明") },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bodyMaxHeight)
                    .verticalScroll(scrollState),
            ) {
                Text(text = stringResource(R.string.privacy_consent_body))
                Spacer(modifier = Modifier.height(12.dp))
                // Only opens the policy sheet and never answers the consent, so neither onAgree
                // nor onDisagreeExit runs from here.
                TextButton(
                    onClick = { showPolicy = true },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("查看完整隐私政策") }
            }
        },
        confirmButton = {
            TextButton(onClick = onAgree) { Text("同意并继续") }
        },
        dismissButton = {
            TextButton(onClick = onDisagreeExit) { Text("暂不使用") }
        },
    )
}

/**
 * Full-screen modal sheet that renders privacy-cn.html inside an in-app WebView.
 */
@Composable
private fun InAppPrivacyPolicySheet(onDismiss: () -> Unit) {
    // The first page is a packaged asset, read from the APK rather than fetched from a server.
    val state = rememberWebViewState("file:///android_asset/privacy-cn.html")
    val navigator = rememberWebViewNavigator()

    // Both clients are remembered so the WebView keeps the same instances across recompositions
    // instead of getting new ones each time.
    val client = remember { LegalPolicyWebViewClient() }

    val chromeClient = remember { AccompanistWebChromeClient() }

    // BackHandler intercepts back to walk WebView history first.
    // Only when there is no earlier page does it close the sheet.
    BackHandler {
        // Example: after the user follows one link inside the policy, the first back returns to
        // the policy page and the second back closes the sheet.
        if (navigator.canGoBack) navigator.navigateBack() else onDismiss()
    }

    // Turning off the platform default width lets the Surface span the full screen instead of the
    // narrower standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    TextButton(onClick = onDismiss) { Text("关闭") }
                }
                WebView(
                    state,
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    false,
                    navigator,
                    { webView ->
                        val settings = webView.settings
                        settings.javaScriptEnabled = true
                        // No cache is used, so each load reads the page afresh.
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        // With DOM storage off, the page has no localStorage or sessionStorage to
                        // keep data in.
                        settings.domStorageEnabled = false
                    },
                    client,
                    chromeClient,
                )
            }
        }
    }
}
