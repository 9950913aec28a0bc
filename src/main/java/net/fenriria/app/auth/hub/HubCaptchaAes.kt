/*
 * Encrypts a string with AES in ECB mode, using a UTF-8 key, and returns Base64 with no line
 * breaks.
 */
package net.fenriria.app.auth.hub

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object HubCaptchaAes {
    fun encryptEcbPkcs5ToBase64(plainText: String, keyUtf8: String): String {
        // Empty text or an empty key returns the input unchanged and unencrypted.
        if (plainText.isEmpty()) return plainText
        if (keyUtf8.isEmpty()) return plainText
        // AES needs a key of 16, 24 or 32 bytes; any other length makes init throw.
        val keyBytes = keyUtf8.toByteArray(Charsets.UTF_8)
        val cipher = try {
            Cipher.getInstance("AES/ECB/PKCS5Padding")
        } catch (e: Throwable) {
            // 部分环境/实现对 PKCS5/PKCS7 命名敏感，这里做一次兜底
            Cipher.getInstance("AES/ECB/PKCS7Padding")
        }
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }
}
