/*
 * Draws a view into a new bitmap on the calling thread, shrinking or enlarging it by copyScale,
 * and returns null rather than throwing if any step fails.
 */
package app.share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View

/**
 * captureShareCardBitmap's fallback on the main thread when PixelCopy gives nothing, as the first
 * commit's captureWithSoftwareCanvas (app/reader/share/PreviewCaptureLambda, case 1) does it: draws
 * the view, scaled by copyScale, through a software layer and restores the view's layer type.
 */
fun capturePreviewFallback(view: View, copyScale: Float): Bitmap? {
    return try {
        // Each side is at least 1 because createBitmap rejects a zero size; a 300x0 view at scale
        // 0.5 gives a 150x1 bitmap.
        val bitmap = Bitmap.createBitmap(
            (view.width * copyScale).toInt().coerceAtLeast(1),
            (view.height * copyScale).toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Scaling the canvas lets the view draw at its own size yet fill the scaled bitmap.
        canvas.scale(copyScale, copyScale)
        val layerType = view.layerType
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        try {
            view.draw(canvas)
            bitmap
        } finally {
            // Runs even when draw throws, so the view never keeps the software layer.
            view.setLayerType(layerType, null)
        }
    } catch (error: Throwable) {
        // Any Throwable, including running out of memory on allocation, ends here and yields null.
        Log.e("ReaderSharePreviewDialog", "captureWithSoftwareCanvas draw failed", error)
        null
    }
}
