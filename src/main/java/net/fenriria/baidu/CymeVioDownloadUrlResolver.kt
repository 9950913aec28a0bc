package net.fenriria.baidu

import com.orhanobut.logger.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Resolves the final CDN URL of a download by probing it with a HEAD request.
 * The `access_token` query parameter is redacted in logs.
 */
object CymeVioDownloadUrlResolver {

    /** Default User-Agent sent with the probe request. */
    private const val USER_AGENT = "pan.baidu.com"

    private fun redactUrlForLog(url: String): String {
        // An unparseable URL is logged unchanged.
        val http = url.toHttpUrlOrNull() ?: return url
        val b = http.newBuilder()
        for (name in http.queryParameterNames) {
            // Matched in any case; only the length is kept, e.g. a 20-char token shows as
            // "<redacted len=20>".
            if (name.equals("access_token", ignoreCase = true)) {
                val v = http.queryParameter(name)
                b.setQueryParameter(
                    name,
                    if (!v.isNullOrEmpty()) {
                        "<redacted len=${v.length}>"
                    } else {
                        "<empty>"
                    },
                )
            }
        }
        return b.build().toString()
    }

    /**
     * HEAD request following redirects to the final CDN URL. On failure returns [urlWithAccessToken].
     */
    fun resolveCdnUrlOrOriginal(
        client: OkHttpClient,
        urlWithAccessToken: String,
        userAgent: String = USER_AGENT,
    ): String {
        // Built outside runCatching, so a malformed URL throws here instead of falling back.
        val request =
            Request.Builder()
                .url(urlWithAccessToken)
                .head()
                .header("User-Agent", userAgent)
                .build()
        return runCatching {
            // use closes the response; the status code is not checked, so a final error response
            // still yields its URL.
            client.newCall(request).execute().use { response ->
                val finalUrl = response.request.url.toString()
                // response.request is the last request made, so it differs from the input only
                // after a redirect.
                val redirected = finalUrl != urlWithAccessToken
                Logger.i(
                    "[CymeVio] CDN URL probe OK http=${response.code} redirected=$redirected " +
                        "effective=${redactUrlForLog(finalUrl)}",
                )
                finalUrl
            }
        }.onFailure { e ->
            Logger.w("[CymeVio] CDN URL resolve failed, using original URL: ${e.message}")
        }.getOrDefault(urlWithAccessToken)
    }
}
