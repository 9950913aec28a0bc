@file:JvmName("HubAvatarCoilModuleKt")

package net.fenriria.app.auth.hub

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal fun HttpUrl.sameOriginAsHubApi(): Boolean {
    // Missing ports fall back to the scheme's default so explicit and implicit ports compare equal.
    fun normalizedPort(url: HttpUrl): Int =
        when {
            url.port != -1 -> url.port
            url.scheme.equals("https", ignoreCase = true) -> 443
            else -> 80
        }

    // If the base URL does not parse, nothing counts as same-origin.
    val hub = hubApiBaseUrl().trim().toHttpUrlOrNull() ?: return false
    return scheme.equals(hub.scheme, ignoreCase = true) &&
        host.equals(hub.host, ignoreCase = true) &&
        normalizedPort(this) == normalizedPort(hub)
}
