package app.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View

/**
 * captureShareCardBitmap's fallback on the main thread when PixelCopy gives nothing: draws the view
 * into a bitmap, scaled by copyScale above 1.01 as the PixelCopy path scales its copy.
 */
fun capturePreviewFallback(view: View, copyScale: Float): Bitmap? {
    if (view.width <= 0 || view.height <= 0) return null
    val scale = if (copyScale > 1.01f) copyScale else 1f
    return runCatching {
        val bitmap = Bitmap.createBitmap(
            (view.width * scale).toInt().coerceAtLeast(1),
            (view.height * scale).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        view.draw(canvas)
        bitmap
    }.getOrElse {
        Log.e("ReaderSharePreviewDialog", "fallback capture failed", it)
        null
    }
}
