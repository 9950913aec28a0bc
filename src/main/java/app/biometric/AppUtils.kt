/*
 * Helpers for ordering names, formatting labels and file names, decoding URIs, reading the app's
 * signing certificates, and rekeying cover cache entries. compareNatural splits both strings with
 * splitNaturalTokens and compares token by token, and indexPages uses it to order archive pages
 * and number them. naturalCompareTo delegates to NaturalOrderComparator, not to compareNatural.
 * moveCoverCache moves a stored password and two cache files from the old URI's key to the new one
 * through CoverLoaderFactory.sharedPrefs and the cover directory.
 */
package app.biometric

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import app.cover.CoverLoaderFactory
import app.cover.cacheFile
import app.cover.coverFileName
import app.cover.uriCacheKey
import app.sort.NaturalOrderComparator
import net.fenriria.app.model.ArchivePage
import java.io.File
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Compares two strings, treating runs of digits as numbers.
fun compareNatural(a: String, b: String): Int {
    // When both whole strings parse as Int, they are compared as numbers, so "9" sorts before "10"
    // and "007" equals "7".
    val aInt = a.toIntOrNull()
    val bInt = b.toIntOrNull()
    if (aInt != null && bInt != null) return aInt.compareTo(bInt)

    val aTokens = a.splitNaturalTokens()
    val bTokens = b.splitNaturalTokens()

    val minSize = minOf(aTokens.size, bTokens.size)
    for (i in 0 until minSize) {
        val aToken = aTokens[i]
        val bToken = bTokens[i]

        // Two digit runs are compared by value, so "a2" sorts before "a10".
        if (aToken is NaturalToken.Num && bToken is NaturalToken.Num) {
            val cmp = aToken.value.compareTo(bToken.value)
            if (cmp != 0) return cmp
        } else {
            // A number set against text is compared as text, using the parsed Long, so leading
            // zeros are dropped ("01" becomes "1").
            val aStr = when (aToken) {
                is TextToken -> aToken.text
                is NaturalToken.Num -> aToken.value.toString()
            }
            val bStr = when (bToken) {
                is TextToken -> bToken.text
                is NaturalToken.Num -> bToken.value.toString()
            }
            val cmp = aStr.compareTo(bStr)
            if (cmp != 0) return cmp
        }
    }
    // If one token list is a prefix of the other, the shorter sorts first: "a" comes before "a1".
    return aTokens.size.compareTo(bTokens.size)
}

fun String.naturalCompareTo(other: String): Int {
    return NaturalOrderComparator.compare(this, other)
}

fun Long.formatDateLabel(): String {
    // Zero is treated as no date and gives an empty label.
    if (this == 0L) return ""
    val date = Date(this)
    // A new formatter is made on each call, using the device's default locale.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return format.format(date)
}

fun String.getExt(): String {
    if (isBlank()) return ""
    // Everything after the first dot is returned, so "a.tar.gz" gives "tar.gz", and a name with no
    // dot gives "".
    val index = indexOf(".").takeIf { it != -1 } ?: return ""
    return substring(index + 1)
}

fun String.decodeUriRepeatedly(): String {
    if (isEmpty() || !contains('%')) return this
    var current = this
    // Decoding is repeated up to 8 times and stops once a pass changes nothing, so "%2541" becomes
    // "%41" and then "A".
    repeat(8) {
        val decoded = Uri.decode(current)
        if (decoded == current) return current
        current = decoded
    }
    return current
}

fun getSigningCertificates(pm: PackageManager, packageName: String): List<X509Certificate> {
    val factory = CertificateFactory.getInstance("X509")

    // From API 28 the signers come from signingInfo.apkContentsSigners, and older versions use the
    // deprecated signatures array. getPackageInfo errors are passed on to the caller.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val signingInfo = packageInfo.signingInfo
        if (signingInfo != null) {
            signingInfo.apkContentsSigners.map { signature ->
                factory.generateCertificate(signature.toByteArray().inputStream()) as X509Certificate
            }
        } else {
            emptyList()
        }
    } else {
        val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        val signatures = packageInfo.signatures
        if (signatures != null) {
            signatures.map { signature ->
                factory.generateCertificate(signature.toByteArray().inputStream()) as X509Certificate
            }
        } else {
            emptyList()
        }
    }
}

fun logSigningCertificates(context: Context, tag: String) {
    val packageName = context.packageName
    try {
        val certificates = getSigningCertificates(context.packageManager, packageName)
        if (certificates.isEmpty()) {
            Log.w("FenriRia", "[$tag] no signing certs for package=$packageName")
            return
        }

        // Each signer's DER encoding is hashed with SHA-1 and shown as colon-separated uppercase
        // hex, one log line per signer.
        certificates.forEachIndexed { index, certificate ->
            val sha1 = MessageDigest.getInstance("SHA-1")
                .digest(certificate.encoded)
                .joinToString(":") { "%02X".format(it) }
            Log.w("FenriRia", "[$tag] package=$packageName signer[$index] X509 SHA1=$sha1")
        }
    } catch (e: Exception) {
        Log.e("FenriRia", "[$tag] failed to read signing certs package=$packageName", e)
    }
}

fun moveCoverCache(coverCacheDirectory: File, oldUri: String, newUri: String) {
    val oldKey = uriCacheKey(Uri.parse(oldUri))
    val newKey = uriCacheKey(Uri.parse(newUri))
    // When both URIs map to the same key, there is nothing to move.
    if (oldKey == newKey) return

    // The password is copied under the new key before the old key is removed, in two separate
    // edits. Nothing happens if the prefs are unset or hold no password.
    CoverLoaderFactory.sharedPrefs?.getString("archive_password_$oldKey", null)?.let { password ->
        CoverLoaderFactory.sharedPrefs
            ?.edit()
            ?.putString("archive_password_$newKey", password)
            ?.apply()
        CoverLoaderFactory.sharedPrefs?.edit()?.remove("archive_password_$oldKey")?.apply()
    }

    val oldOverride = File(coverCacheDirectory, coverFileName(oldKey))
    val newOverride = File(coverCacheDirectory, coverFileName(newKey))
    // A file is moved only when the new name is free, so an existing entry for the new key is
    // kept. A failed rename is ignored.
    if (oldOverride.exists() && !newOverride.exists()) {
        runCatching { oldOverride.renameTo(newOverride) }
    }

    val oldMeta = coverCacheDirectory.cacheFile(oldKey)
    val newMeta = coverCacheDirectory.cacheFile(newKey)
    if (oldMeta.exists() && !newMeta.exists()) {
        runCatching { oldMeta.renameTo(newMeta) }
    }
}

/**
 * Lowercase hexadecimal digits, indexed by nibble value 0 to 15.
 */
val HEX_DIGITS = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

// Splits the string into alternating runs of digits and non-digits.
fun String.splitNaturalTokens(): ArrayList<NaturalToken> {
    val tokens = arrayListOf<NaturalToken>()
    var offset = 0
    // Each pass takes one maximal run of digits or non-digits, so "ab12c" gives "ab", 12, "c".
    while (offset < this.length) {
        var end = offset
        if (this[offset].isDigit()) {
            while (end < this.length && this[end].isDigit()) end++
            val numValue = this.substring(offset, end).toLongOrNull() ?: 0L
            tokens.add(NaturalToken.Num(numValue))
        } else {
            while (end < this.length && !this[end].isDigit()) end++
            tokens.add(TextToken(this.substring(offset, end)))
        }
        offset = end
    }
    return tokens
}

// Returns null for names that are empty or could leave the target directory.
fun String.sanitizeFileName(): String? {
    val sanitized = sanitizeSecurityString(this, "raw", this)
    // These checks apply to the result of sanitizeSecurityString. Names holding path separators or
    // NUL, or that are "." or "..", are rejected.
    if (sanitized.isEmpty() ||
        sanitized.contains('/') ||
        sanitized.contains('\\') ||
        sanitized.contains('\u0000') ||
        sanitized == "." ||
        sanitized == ".."
    ) {
        return null
    }
    return sanitized
}

fun Long.formatFileSize(): String {
    // Uses binary units with integer division, so 1536 gives "1 KB" and the remainder is dropped.
    if (this < 1024) return "$this B"
    if (this < 1024 * 1024) return "${this / 1024} KB"
    if (this < 1024 * 1024 * 1024) return "${this / 1024 / 1024} MB"
    return "${this / 1024 / 1024 / 1024} GB"
}

fun ArrayList<ArchivePage>.indexPages() {
    // The list is sorted in place before numbering, so each page's indexInArray matches its new
    // position.
    sortWith { first, second -> compareNatural(first.name, second.name) }
    forEachIndexed { index, page -> page.indexInArray = index }
}

// Last non-empty segment after [separator], without its extension.
fun String.getBaseName(separator: String): String {
    // A string made only of separators leaves no segment, and last() throws. Every occurrence of
    // ".ext" is removed, with ext taken from the first dot.
    return this
        .split(separator)
        .filter { it.isNotEmpty() }
        .last()
        .let { it.replace(".${it.getExt()}", "") }
}

// Appends " (n)" before the extension until the name is not taken.
fun uniqueName(originalName: String, existingNames: Set<String>): String {
    if (!existingNames.contains(originalName)) return originalName
    val dotIndex = originalName.indexOf('.')
    // The first dot counts as an extension only if it is not the first or last character:
    // "a.tar.gz" gives "a (1).tar.gz" and ".hidden" gives ".hidden (1)".
    val hasExtension = dotIndex in 1..<originalName.lastIndex
    val baseName = if (hasExtension) originalName.substring(0, dotIndex) else originalName
    val extension = if (hasExtension) originalName.substring(dotIndex) else ""
    var counter = 1
    while (true) {
        val candidate = "$baseName ($counter)$extension"
        if (!existingNames.contains(candidate)) return candidate
        counter++
    }
}
