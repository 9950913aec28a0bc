/*
 * Turns paths or URLs returned by the Hub into absolute URLs against the configured API base. On
 * emulators it then rewrites hostless or localhost URLs to the host alias.
 */
package net.fenriria.app.auth.hub

import android.os.Build
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Resolves paths relative to the Hub API origin into absolute URLs.
 *
 * Android Emulator: `http(s)://localhost` on the device is the emulator loopback, not the Linux host,
 * so a URL from the server (no host / localhost) must be rewritten to [EMULATOR_HOST_LOOPBACK_ALIAS].
 */
object HubMediaUrls {

    private const val EMULATOR_HOST_LOOPBACK_ALIAS: String = "10.0.2.2"

    fun resolveAgainstHubApiBase(pathOrUrl: String): String {
        val t = pathOrUrl.trim()
        // Blank input returns an empty string without reading the base URL.
        if (t.isEmpty()) return t
        val lower = t.lowercase()
        val absolute = when {
            // The scheme check ignores case, but the original casing is returned unchanged.
            lower.startsWith("http://") || lower.startsWith("https://") -> t
            t.startsWith("//") -> {
                val base = hubApiBaseUrl().trim()
                val scheme = base.substringBefore(':').ifEmpty { "https" }
                "$scheme:$t"
            }
            else -> {
                val base = hubApiBaseUrl().trim().trimEnd('/')
                "$base/${t.trimStart('/')}"
            }
        }
        return remapLocalhostToEmulatorHost(absolute)
    }

    private fun remapLocalhostToEmulatorHost(url: String): String {
        if (!isProbablyEmulator()) return url
        // URLs that OkHttp cannot parse are returned unchanged.
        val parsed = url.toHttpUrlOrNull() ?: return url
        val host = parsed.host
        if (!host.isEmpty() && !host.equals("localhost", ignoreCase = true)) return url
        return parsed.newBuilder().host(EMULATOR_HOST_LOOPBACK_ALIAS).build().toString()
    }

    /**
     * A heuristic over Build fields, where any single match counts as an emulator.
     */
    private fun isProbablyEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") ||
            Build.FINGERPRINT.lowercase().contains("emulator") ||
            Build.MODEL.contains("google_sdk", ignoreCase = true) ||
            Build.MODEL.contains("Emulator", ignoreCase = true) ||
            Build.MODEL.contains("Android SDK built for x86", ignoreCase = true) ||
            Build.PRODUCT.contains("sdk_gphone", ignoreCase = true) ||
            Build.PRODUCT.contains("emulator", ignoreCase = true) ||
            Build.HARDWARE.contains("ranchu", ignoreCase = true) ||
            Build.HARDWARE.contains("goldfish", ignoreCase = true)
}
