/*
 * Draws a share card in Compose, shows it in a dialog, captures a view's pixels into a bitmap, and
 * hands an image file to the system share sheet. ShareCardContent lays out the card, and
 * ShareCardDialog hosts it inside a ComposeView wired to the caller's lifecycle and saved-state
 * owners. captureShareCardBitmap first tries captureViewBitmap, which copies pixels from the
 * enclosing dialog or activity window through PixelCopy, and upscales the result when asked. If
 * that copy yields nothing, it falls back to capturePreviewFallback on the main thread.
 * shareImageToSystem turns a file into a content URI, starts a chooser, and reports success as a
 * Boolean.
 */
package app.share

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.PixelCopy
import android.view.View
import android.view.ViewParent
import android.view.Window
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.content.FileProvider
import androidx.core.graphics.scale
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import net.fenriria.app.R

/**
 * Width drives the size: the card fills the available width and its height follows from the fixed
 * aspect ratio, and the caller's modifier is applied before these.
 */
@Composable
fun ShareCardContent(
    file: File?,
    titleText: String,
    authorText: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val cardShape = RoundedCornerShape(16.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.773399f)
            .shadow(8.dp, cardShape, clip = false)
            .clip(cardShape)
    ) {
        Image(
            painter = painterResource(R.drawable.bg_share_card),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 18.dp, top = 16.dp, end = 16.dp, bottom = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val coverShape = RoundedCornerShape(8.dp)
            // The cover shows only when a file is given and exists on disk. A null or missing file
            // gets a placeholder of the same 118×158 dp size, so the text column keeps the same
            // width either way.
            if (file != null && file.exists()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(file)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(118.dp)
                        .height(158.dp)
                        .shadow(4.dp, coverShape, clip = false)
                        .clip(coverShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                // 无封面时显示纯色占位
                Box(
                    modifier = Modifier
                        .width(118.dp)
                        .height(158.dp)
                        .clip(coverShape)
                        .background(Color(0xFFD0DCE8))
                )
            }
            // Takes all the row width left after the cover and the 14 dp gap, at full height, so
            // the spacer below has room to push the brand row down.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(top = 4.dp, bottom = 2.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = stringResource(R.string.share_card_slogan),
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF5A6A7A),
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    text = if (titleText.isBlank()) " " else titleText,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color(0xFF1A1F2A),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // A blank author removes the whole line rather than leaving an empty 12 sp row.
                if (!authorText.isBlank()) {
                    Text(
                        text = authorText,
                        modifier = Modifier.fillMaxWidth(),
                        color = Color(0xFF4A5568),
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // Absorbs the leftover height so the brand row always sits at the bottom of the
                // column, whatever the title length.
                Spacer(Modifier.weight(1f))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_share_brand),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .clip(RoundedCornerShape(6.dp)),
                        contentScale = ContentScale.Fit
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(R.string.share_card_brand),
                            color = Color(0xFF1A1F2A),
                            fontSize = 11.sp,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Text(
                            text = stringResource(R.string.share_card_website_display),
                            color = Color(0xFF6A7280),
                            fontSize = 9.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows ShareCardContent in a dialog that can't be dismissed by back press, outside tap or
 * dismissRequest while isLoading is true.
 */
@Composable
fun ShareCardDialog(
    file: File?,
    titleText: String,
    authorText: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val scope = rememberCoroutineScope()
    var isLoading by remember { mutableStateOf(false) }
    var bitmap by remember { mutableStateOf<Bitmap?>(null) }
    // 处理中不允许关闭对话框
    val dismissRequest = remember { { if (!isLoading) onDismiss() } }

    Dialog(
        onDismissRequest = dismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = !isLoading,
            dismissOnClickOutside = !isLoading,
            usePlatformDefaultWidth = false
        )
    ) {
        AndroidView(
            factory = { viewContext ->
                ComposeView(viewContext).apply {
                    // The ComposeView needs the lifecycle and saved-state owners in its view tree
                    // before setContent can compose. They are taken from the surrounding
                    // composition, because the dialog window's view tree may not carry them.
                    setViewTreeLifecycleOwner(lifecycleOwner)
                    setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
                    setContent {
                        ShareCardContent(
                            file = file,
                            titleText = titleText,
                            authorText = authorText
                        )
                    }
                }
            }
        )
    }
}

/**
 * Returns true once the chooser activity has been started. It returns false, after logging the
 * file path, if building the URI or starting the activity throws.
 */
fun shareImageToSystem(context: Context, title: String, file: File): Boolean {
    return runCatching {
        // FileProvider throws when the file lies outside the paths configured for this authority,
        // and runCatching turns that throw into a false result.
        val shareUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.hubfileprovider",
            file
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, shareUri)
            putExtra(Intent.EXTRA_SUBJECT, if (title.isBlank()) "Bookleaf" else title)
            // Grants the receiving app read access to the content URI. Without it, the target
            // could not open the shared file.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(
            shareIntent,
            if (title.isBlank()) "Bookleaf" else title
        ).apply {
            // Required when the context is not an Activity, since starting an activity from any
            // other context needs a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
        true
    }.getOrElse {
        Log.e("ReaderShareExporter", "showSystemShareImage failed path=${file.absolutePath}", it)
        false
    }
}

// ──────────── PixelCopy 辅助 ────────────

suspend fun captureShareCardBitmap(
    previewView: View,
    copyScale: Float
): Bitmap? {
    // Returns null for a view with zero or negative size, before any capture is tried.
    val width = previewView.width
    val height = previewView.height
    if (width <= 0 || height <= 0) {
        Log.e("ReaderSharePreviewDialog", "captureShareCardBitmap invalid size w=$width h=$height")
        return null
    }
    // 先按界面真实显示尺寸抓取（不会放大/拉伸）。
    val captured = captureViewBitmap(previewView)
    if (captured != null) {
        // The 1.01 tolerance skips resampling when the requested scale is essentially 1, and it
        // also skips it for any scale at or below 1.
        if (copyScale <= 1.01f) return captured
        // Worked example: a 600×340 capture with copyScale 2.0 becomes 1200×680. coerceAtLeast(1)
        // keeps each dimension valid even if the product truncates to 0.
        val targetWidth = (captured.width * copyScale).toInt().coerceAtLeast(1)
        val targetHeight = (captured.height * copyScale).toInt().coerceAtLeast(1)
        val scaled = captured.scale(targetWidth, targetHeight)
        // The source is recycled only when scale produced a different bitmap, so the bitmap being
        // returned is never recycled.
        if (scaled !== captured) captured.recycle()
        return scaled
    }
    // PixelCopy 不可用时在主线程上回退抓取。
    return withContext(Dispatchers.Main) {
        capturePreviewFallback(previewView, copyScale)
    }
}

suspend fun captureViewBitmap(view: View): Bitmap? {
    // The PixelCopy overload that copies from a Window exists only from API 26, so older devices
    // return null and take the fallback path.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null
    // 沿父视图链查找所在对话框的窗口，找不到再回退到 Activity 的窗口。
    var hostWindow: Window? = null
    var parent: ViewParent? = view.parent
    while (parent != null) {
        // A view inside a Compose Dialog lives in the dialog's own window, so copying from the
        // activity window would read the wrong pixels.
        if (parent is DialogWindowProvider) {
            hostWindow = parent.window
            break
        }
        parent = (parent as? View)?.parent
    }
    if (hostWindow == null) {
        var context = view.context
        // Unwraps ContextWrapper layers until an Activity is found. If none is found, hostWindow
        // stays null and the function returns null.
        while (context is ContextWrapper) {
            if (context is Activity) { hostWindow = context.window; break }
            context = context.baseContext
        }
    }
    val window = hostWindow ?: return null
    val widthPx = view.width
    val heightPx = view.height
    val location = IntArray(2)
    // Window-relative coordinates are what PixelCopy expects for the source rect. For example, a
    // 600×340 view at (40, 200) gives Rect(40, 200, 640, 540).
    view.getLocationInWindow(location)
    val rect = Rect(location[0], location[1], location[0] + widthPx, location[1] + heightPx)
    if (rect.width() <= 0 || rect.height() <= 0) return null
    return runCatching {
        // Suspends until the copy callback resumes the continuation, and the listener is given
        // both the continuation and the destination bitmap. The result is delivered on a
        // main-looper Handler.
        suspendCancellableCoroutine<Bitmap?> { cont ->
            val dest = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            PixelCopy.request(
                window,
                rect,
                dest,
                PixelCopyListener(cont, dest),
                Handler(Looper.getMainLooper())
            )
        }
    }.getOrElse {
        Log.e("ReaderSharePreviewDialog", "PixelCopy request failed", it)
        null
    }
}
