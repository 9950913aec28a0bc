/*
 * Provides one helper whose single function digests a string and formats each byte as two hex
 * digits, so leading zeros are kept.
 */
package net.fenriria.app.utils

import java.security.MessageDigest

object Hash {
    /** Lower-case hex MD5 of the string's UTF-8 bytes, 32 characters. */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
