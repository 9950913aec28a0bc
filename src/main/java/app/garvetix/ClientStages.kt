/*
 * Turns a page JPEG plus a stages JSON into a rendered PNG. eraseAndRender first checks that the
 * caller's expected hash and the hash inside the stages both match the MD5 of the page bytes. It
 * then takes an erased image from the per-page cache or from eraseFromStages, which runs the LaMa
 * eraser at 384×384 and composes the upscaled result with the original through the mask. The
 * erased PNG becomes a mutable bitmap, the stages JSON is rewritten with style-adjusted font sizes
 * and colours, and the native renderer draws onto that bitmap while RenderStyleHolder.current
 * temporarily holds the style. Progress is reported at 90, 96 and 99.
 */
package app.garvetix

import app.drive.AppLog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.facebook.imagepipeline.nativecode.b_2
import java.security.MessageDigest
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import app.translate.TranslateStagesCache

/**
 * Holds the eraser and the stages cache; erased images in the cache are keyed by the page MD5, so
 * each distinct source image maps to one erased file.
 */
class ClientStages(
    val lamaOnnxEraser: LamaOnnxEraser,
    val stagesCache: TranslateStagesCache
) {
    /**
     * Runs on Dispatchers.IO and throws IllegalStateException on every failure path instead of
     * returning null; a null or blank expectedSourceImageMd5 skips the caller-side hash check.
     */
    suspend fun eraseAndRender(
        jpegBytes: ByteArray,
        stagesJson: ByteArray,
        expectedSourceImageMd5: String?,
        style: TranslateRenderStyle,
        useErasedCache: Boolean = true,
        onProgress: suspend (Int, String) -> Unit = { _, _ -> }
    ): ByteArray = withContext(Dispatchers.IO) {
        check(lamaOnnxEraser.isAvailable) {
            "Client stages pipeline unavailable (set lama.onnx.path or lama.ncnn.*)"
        }
        check(net.fenriria.app.ui.reader.translate.mit.MangaTranslateNative.ensureLoaded()) {
            "manga-translate-native not loaded"
        }
        // 兜底校验：客户端若误用他页 stages、直接按源图判定。
        val sourceKey = MessageDigest.getInstance("MD5").digest(jpegBytes)
            .joinToString("") { "%02x".format(it) }
        // sourceKey is the 32-character lowercase hex MD5 of the JPEG; the comparison ignores
        // case, so an uppercase expected hash still matches.
        if (!expectedSourceImageMd5.isNullOrBlank() &&
            !sourceKey.equals(expectedSourceImageMd5, ignoreCase = true)
        ) {
            android.util.Log.w(
                "ClientStages",
                "sourceImageMd5 mismatch expected=$expectedSourceImageMd5 actual=$sourceKey"
            )
            throw IllegalStateException(
                "SOURCE_IMAGE_MD5_MISMATCH expected=$expectedSourceImageMd5 actual=$sourceKey"
            )
        }
        // A stages payload that fails to parse or has no sourceImageMd5 yields null here and skips
        // this second check; the payload is parsed again further down.
        val stagesSourceMd5 = runCatching {
            JSONObject(String(stagesJson, Charsets.UTF_8))
                .optString("sourceImageMd5")
                .takeIf { it.isNotBlank() }
        }.getOrNull()
        if (!stagesSourceMd5.isNullOrBlank() &&
            !sourceKey.equals(stagesSourceMd5, ignoreCase = true)
        ) {
            android.util.Log.w(
                "ClientStages",
                "stages sourceImageMd5 mismatch stages=$stagesSourceMd5 page=$sourceKey"
            )
            throw IllegalStateException(
                "SOURCE_IMAGE_MD5_MISMATCH stages=$stagesSourceMd5 page=$sourceKey"
            )
        }

        onProgress(90, b_2.v("aot_erase"))
        // A cached file counts only if it exists and is non-empty; with useErasedCache false the
        // cache is not read, but the fresh result below still overwrites it.
        val cachedErased = if (useErasedCache) {
            val f = stagesCache.erasedImageFile(sourceKey)
            if (f.isFile && f.length() > 0L) f.readBytes() else null
        } else null
        val eraserPng = cachedErased ?: run {
            val local = eraseFromStages(jpegBytes, stagesJson)
                ?: throw IllegalStateException("AOT erase failed (check lama.onnx.path / model on device)")
            // Written atomically under the same sourceKey so a later call for this page can skip
            // the eraser.
            TranslateStagesCache.writeFileAtomically(
                stagesCache.erasedImageFile(sourceKey),
                local
            )
            local
        }

        onProgress(96, b_2.v("native_render"))
        val decoded = BitmapFactory.decodeByteArray(eraserPng, 0, eraserPng.size)
            ?: throw IllegalStateException("decode erased PNG failed")
        // Force a mutable ARGB_8888 copy for native rendering.
        val mutable = decoded.copy(Bitmap.Config.ARGB_8888, true)
        // copy can return a new bitmap, so the decoded one is recycled only when it is a distinct
        // object.
        if (mutable !== decoded) decoded.recycle()
        if (mutable == null) throw IllegalStateException("copy mutable ARGB_8888 failed")

        // 本地渲染：剔除后端塞的 inpainted blob、打开 skip 标志，配合已抹除好的 bitmap。
        // 同时把 regions 的 fontSize/fgColor 按 style 重打一次，让 sizeScale/color 立即生效。
        val obj = JSONObject(String(stagesJson, Charsets.UTF_8)).apply {
            remove("inpaintedPngBase64")
            remove("inpaintedJpegBase64")
            put("skipRegionFill", true)
        }
        val regions = obj.optJSONArray("regions") ?: JSONArray()
        // Auto, or any other color, yields null, so each region keeps its own fgColor.
        val fg = when (style.color) {
            is AutoTranslateColor -> null
            is WhiteTranslateColor -> "#FFFFFF"
            is BlackTranslateColor -> "#000000"
            is DarkRedTranslateColor -> "#8B0000"
            is DarkBlueTranslateColor -> "#003366"
            else -> null
        }
        for (i in 0 until regions.length()) {
            val r = regions.optJSONObject(i) ?: continue
            val base = r.optInt("fontSize", 0)
            if (base > 0) {
                // Font size is scaled and floored at 10: factor 0.5 with base 16 gives 8, raised
                // to 10; factor 1.25 with base 20 gives 25. A missing or non-positive fontSize is
                // left unchanged.
                r.put("fontSize", maxOf(10, (style.sizeScale.factor * base).roundToInt()))
            }
            if (fg != null) r.put("fgColor", fg)
        }
        // Writing the array back also adds an empty regions array when the payload had none.
        obj.put("regions", regions)
        val renderedJson = obj.toString()

        // The style is published through the shared RenderStyleHolder only for the native call,
        // and the previous value is restored in finally even if renderRgba throws.
        val previous = RenderStyleHolder.current
        RenderStyleHolder.current = style
        val ok = try {
            net.fenriria.app.ui.reader.translate.mit.MangaTranslateNative.renderRgba(
                mutable,
                renderedJson
            )
        } finally {
            RenderStyleHolder.current = previous
        }
        // On failure the bitmap is recycled before throwing; on success it is recycled after
        // compression.
        if (!ok) {
            mutable.recycle()
            throw IllegalStateException("mt_render_rgba failed")
        }

        onProgress(99, b_2.v("saving"))
        val out = java.io.ByteArrayOutputStream().use { os ->
            mutable.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.toByteArray()
        }
        mutable.recycle()
        AppLog.log("[ClientStages] render done png=${out.size} style=${style.toKey()}")
        out
    }

    /**
     * Returns the erased page as PNG bytes, or null when the eraser is unavailable or any step
     * throws, since every Throwable is logged and swallowed; eraseAndRender turns that null into
     * an exception.
     */
    private fun eraseFromStages(jpegBytes: ByteArray, stagesJson: ByteArray): ByteArray? {
        if (!lamaOnnxEraser.isAvailable) return null
        return try {
            val t0 = System.nanoTime()
            val obj = JSONObject(String(stagesJson, Charsets.UTF_8))
            val maskB64 = obj.optString("maskPngBase64", "")
            // A blank or missing mask throws at once and so ends in the null return.
            val maskPng = (if (maskB64.isBlank()) null else Base64.decode(maskB64, Base64.DEFAULT))
                ?: throw IllegalStateException("stages JSON missing/invalid maskPngBase64")
            val srcOrg = android.graphics.BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
                ?: throw IllegalStateException("decode JPEG failed")
            val maskOrg = android.graphics.BitmapFactory.decodeByteArray(maskPng, 0, maskPng.size)
                ?: throw IllegalStateException("decode mask PNG failed")
            try {
                // LaMa 输入为 384×384，只缩放一次
                val src384 = Bitmap.createScaledBitmap(srcOrg, 384, 384, true)
                // Both inputs are stretched to a square whatever the page's aspect ratio;
                // createScaledBitmap can hand back the source itself, which is why the recycle
                // calls below compare identities.
                val mask384 = Bitmap.createScaledBitmap(maskOrg, 384, 384, true)
                val inpainted384 = lamaOnnxEraser.erase(src384, mask384)
                if (src384 !== srcOrg) src384.recycle()
                if (mask384 !== maskOrg) mask384.recycle()
                // 只放大被抹掉的 inpainted 结果到原图尺寸，原图不放大
                val inpainted = Bitmap.createScaledBitmap(
                    inpainted384,
                    srcOrg.width,
                    srcOrg.height,
                    true
                )
                if (inpainted !== inpainted384) inpainted384.recycle()
                // Composition happens at the original resolution, using the original mask rather
                // than the resized one.
                val composed = LamaOnnxEraser.applyMask(srcOrg, inpainted, maskOrg)
                if (composed !== inpainted) inpainted.recycle()
                val buf = java.io.ByteArrayOutputStream()
                composed.compress(Bitmap.CompressFormat.PNG, 100, buf)
                // composed is recycled unless it is srcOrg, which the finally block recycles
                // anyway.
                if (composed !== srcOrg) composed.recycle()
                // Elapsed nanoseconds become milliseconds: 2_500_000_000 ns gives 2500.0.
                val ms = (System.nanoTime() - t0) / 1_000_000.0
                android.util.Log.i(
                    "LamaOnnx",
                    "erase ok ${srcOrg.width}x${srcOrg.height} → ${buf.size()} bytes " +
                        "in ${"%.0f".format(ms)}ms"
                )
                buf.toByteArray()
            } finally {
                // Runs on success and on every failure after both decodes, so the full-size
                // bitmaps are released in each case.
                srcOrg.recycle()
                maskOrg.recycle()
            }
        } catch (t: Throwable) {
            android.util.Log.e("LamaOnnx", "eraseFromStages failed: ${t.message}", t)
            null
        }
    }

}
