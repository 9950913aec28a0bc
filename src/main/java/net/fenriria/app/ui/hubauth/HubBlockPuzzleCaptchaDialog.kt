/*
 * Shows a modal slider-puzzle captcha. It fetches a puzzle, decodes its two Base64 images, hands
 * them to an Android view host, and sends each finished drag to the interactor for checking. All
 * state lives in remembered Compose variables. Incrementing sessionKey restarts the
 * LaunchedEffect, which clears the old puzzle and fetches a new one. The body draws one of three
 * branches: a spinner while loading, an error with a retry button, or the puzzle itself. While a
 * check is running, dismissal, both buttons and host input are blocked; a passed check hands the
 * returned ticket to onVerified, and a failed one shows a message and loads a fresh puzzle.
 */
package net.fenriria.app.ui.hubauth

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch
import net.fenriria.app.R
import net.fenriria.app.auth.hub.BlockPuzzlePayload
import net.fenriria.app.auth.hub.HubBlockCaptchaInteractor

@Composable
fun HubBlockPuzzleCaptchaDialog(
    blockCaptcha: HubBlockCaptchaInteractor,
    onDismiss: () -> Unit,
    onVerified: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Used only as the LaunchedEffect key. Each increment (retry, reload or failed check) cancels
    // any running fetch and starts another; for example, going from 0 to 1 triggers the second
    // load.
    var sessionKey by remember { mutableIntStateOf(0) }
    var payload by remember { mutableStateOf<BlockPuzzlePayload?>(null) }
    var original by remember { mutableStateOf<Bitmap?>(null) }
    var jigsaw by remember { mutableStateOf<Bitmap?>(null) }
    var loading by remember { mutableStateOf(true) }
    var loadError by remember { mutableStateOf(false) }
    var verifying by remember { mutableStateOf(false) }
    var verifyError by remember { mutableStateOf<String?>(null) }

    // Fields are reset before fetching so the puzzle branch can never show stale images. Setting
    // loading to true also makes the spinner branch win until the fetch settles.
    LaunchedEffect(sessionKey) {
        loading = true
        loadError = false
        payload = null
        original = null
        jigsaw = null
        // A fetched puzzle only counts if both images decode. If either yields null, it is handled
        // like a failed fetch, so the retry branch appears.
        blockCaptcha.fetchBlockPuzzle().fold(
            onSuccess = { p ->
                val o = decodeCaptchaBitmap(p.originalImageBase64)
                val j = decodeCaptchaBitmap(p.jigsawImageBase64)
                if (o != null && j != null) {
                    // The payload is assigned in the same step as both bitmaps, so it is non-null
                    // whenever they are; the puzzle branch relies on this.
                    payload = p
                    original = o
                    jigsaw = j
                } else {
                    loadError = true
                }
                loading = false
            },
            onFailure = {
                loadError = true
                loading = false
            },
        )
    }

    // Back presses and outside taps are ignored while verifying, so the dialog cannot close in the
    // middle of a request.
    Dialog(
        onDismissRequest = { if (!verifying) onDismiss() },
    ) {
        Surface(shape = RoundedCornerShape(16.dp), elevation = 8.dp) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.hub_captcha_title),
                    style = MaterialTheme.typography.h6,
                )
                Spacer(modifier = Modifier.height(12.dp))

                // The state is copied into locals so the null checks in the when smart-cast to
                // non-null bitmaps.
                val o = original
                val j = jigsaw
                // Order matters: loading wins first, then the error, then the content. If none
                // match, nothing is drawn below the title.
                when {
                    loading -> {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(200.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                    loadError -> {
                        Text(
                            text = stringResource(R.string.hub_captcha_load_failed),
                            color = MaterialTheme.colors.error,
                            style = MaterialTheme.typography.body2,
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // Clearing verifyError and incrementing sessionKey refetches the puzzle
                        // from scratch.
                        TextButton(onClick = { verifyError = null; sessionKey++ }) {
                            Text(stringResource(R.string.hub_captcha_retry))
                        }
                    }
                    o != null && j != null -> {
                        val p = checkNotNull(payload)
                        Text(
                            text = stringResource(R.string.hub_captcha_drag_hint),
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = Color(0xFF909399),
                            style = MaterialTheme.typography.caption,
                        )
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            // The factory runs once to create the host. The update block runs on
                            // each recomposition: it re-registers the drag callback with the
                            // current payload and pushes the images, the token and an enabled
                            // flag, which is false while verifying.
                            AndroidView(
                                factory = { ctx -> HubBlockPuzzleCaptchaAndroidHost(ctx) },
                                modifier = Modifier.fillMaxWidth(),
                                update = { host ->
                                    // Each finished drag is sent for verification; a failure reloads the puzzle.
                                    host.setOnDragEnd { xDp ->
                                        scope.launch {
                                            // Setting this flag disables the buttons, blocks
                                            // dismissal, overlays the spinner and tells the host
                                            // to stop accepting input.
                                            verifying = true
                                            verifyError = null
                                            try {
                                                // The puzzle payload and the drag end offset
                                                // reported by the host are passed on; the interactor
                                                // decides whether the position matches.
                                                val vr = blockCaptcha.verifyDrag(p, xDp)
                                                vr.onSuccess { ticket -> onVerified(ticket) }
                                                vr.onFailure { e ->
                                                    verifyError = e.message?.takeIf { it.isNotBlank() }
                                                        ?: context.getString(R.string.hub_captcha_verify_failed)
                                                    // After a failed check the puzzle reloads. The
                                                    // LaunchedEffect does not clear verifyError, so the
                                                    // message stays visible over the new puzzle.
                                                    sessionKey++
                                                }
                                            } finally {
                                                // Running this in finally re-enables the UI even if
                                                // verifyDrag throws or the coroutine is cancelled.
                                                verifying = false
                                            }
                                        }
                                    }
                                    host.updateState(o, j, p.token, !verifying)
                                },
                            )
                            // The spinner is drawn over the puzzle, centred in the same Box, only
                            // while a check runs.
                            if (verifying) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(48.dp),
                                    strokeWidth = 2.dp,
                                )
                            }
                        }
                        // A message from a failed check stays until retry or reload clears it, or
                        // until a new check begins.
                        verifyError?.let {
                            Text(
                                text = it,
                                modifier = Modifier.padding(top = 8.dp),
                                color = MaterialTheme.colors.error,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Behaves the same as retry: it drops any error and starts a new
                            // fetch. It is disabled during a check so the puzzle is not swapped
                            // mid-request.
                            TextButton(
                                onClick = { verifyError = null; sessionKey++ },
                                enabled = !verifying,
                            ) {
                                Text(stringResource(R.string.hub_captcha_reload))
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            // The cancel button calls onDismiss directly, but only when no check
                            // is running.
                            TextButton(onClick = onDismiss, enabled = !verifying) {
                                Text(stringResource(R.string.hub_forgot_password_cancel))
                            }
                        }
                    }
                }
            }
        }
    }
}

// Accepts plain Base64 or a PNG/JPEG data URI.
private fun decodeCaptchaBitmap(b64: String): Bitmap? {
    // Input is trimmed, and only these two exact prefixes are removed. Any other data URI form
    // reaches the decoder unchanged.
    val raw = b64.trim()
        .removePrefix("data:image/png;base64,")
        .removePrefix("data:image/jpeg;base64,")
    val bytes = try {
        // Malformed Base64, such as bad padding, throws IllegalArgumentException; this is mapped
        // to null, which the loader treats as a load error.
        Base64.decode(raw, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        return null
    }
    // Returns null if the bytes are not a decodable image. Empty input decodes to zero bytes and
    // ends up here as null too.
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
