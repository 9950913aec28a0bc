/*
 * Debug helpers that check whether the captcha image base64 strings decode, then log their pixel
 * sizes, string lengths and the token, never the image bytes.
 */
package net.fenriria.app.auth.hub

import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

/** 调试：确认 Hub 验证码 base64 可解码，并打印 bitmap 尺寸（不打印图片内容） */
private fun logCaptchaGetDebug(originalB64: String, jigsawB64: String, token: String, secretKey: String) {
    // A null result prints as "?" in the log line.
    val o = decodeBase64ImageBounds(originalB64)
    val j = decodeBase64ImageBounds(jigsawB64)
    Log.d(
        "HubCaptcha",
        "captcha/get ok origB64.len=${originalB64.length} jigsawB64.len=${jigsawB64.length} " +
            "bitmap.orig=${o ?: "?"} bitmap.jigsaw=${j ?: "?"} token=$token secretKey.len=${secretKey.length} " +
            "(redis key RUNNING:CAPTCHA:<token> only if aj.captcha.cache-type=redis)",
    )
}

/**
 * Returns a size string such as "310x155", or null when the bytes are not a readable image or
 * anything throws.
 */
private fun decodeBase64ImageBounds(b64: String): String? {
    return try {
        // Only the PNG and JPEG data-URI prefixes are stripped; any other prefix is left in place.
        val pure = b64.trim().removePrefix("data:image/png;base64,").removePrefix("data:image/jpeg;base64,")
        val bytes = Base64.decode(pure, Base64.DEFAULT)
        // inJustDecodeBounds fills only outWidth and outHeight from the header, so no pixel memory
        // is allocated.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
        if (opts.outWidth > 0 && opts.outHeight > 0) "${opts.outWidth}x${opts.outHeight}" else null
    } catch (e: Throwable) {
        null
    }
}
