/*
 * Wraps the Baidu Netdisk open platform's file, user and quota REST calls, plus its OAuth2
 * authorize and token endpoints, over one shared OkHttpClient. Instance methods call the token
 * provider for each request, URL-encode the token into the query, run a blocking call and parse
 * the JSON reply, turning an errno failure or a missing body into null, an empty list or false.
 * downloadFullFileTo chains fetchDlink and appendAccessTokenToDlink before streaming bytes to
 * disk. Companion functions take no token: they build the authorize URL, exchange the returned
 * code, and refresh tokens, sorting refresh failures into transient or fatal.
 */
package net.fenriria.baidu

import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * 百度网盘官方开放平台（`pan.baidu.com` / OAuth2 `openapi.baidu.com`）封装，与阅读器业务无关。
 */
class CymeVioOpenApi(
    private val client: OkHttpClient,
    private val accessTokenProvider: () -> String,
) {
    fun appendAccessTokenToDlink(dlink: String): String {
        val token = accessTokenProvider()
        if (dlink.contains("access_token=")) return dlink
        val joiner = if (dlink.contains('?')) '&' else '?'
        // URLEncoder does form encoding, so a space in the token becomes '+', not "%20".
        val enc = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
        return "$dlink${joiner}access_token=$enc"
    }

    /** 根据 fs_id 获取单文件 dlink（filemetas）。失败返回 null。 */
    fun fetchDlink(fsId: Long): String? {
        val token = accessTokenProvider()
        val encToken = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
        // fsids is sent as a one-element JSON array literal; the first item of the reply's "list"
        // array is then read for its dlink.
        val apiUrl =
            "${CymeVioEndpoints.panBaseUrl}/rest/2.0/xpan/multimedia?method=filemetas&access_token=$encToken&fsids=[$fsId]&dlink=1"
        val request =
            Request.Builder()
                .url(apiUrl)
                .get()
                .build()
        // execute() blocks the calling thread, and use closes the response; network IOExceptions
        // and a JSONException from a non-JSON body are not caught here.
        return client.newCall(request).execute().use { response ->
            val body = response.body ?: return@use null
            val raw = body.string()
            val json = JSONObject(raw)
            if (!json.optErrnoSuccess()) {
                Logger.w("[CymeVio] filemetas errno=${json.opt("errno")} msg=${json.optString("errmsg")}")
                return@use null
            }
            val list = json.optJSONArray("list") ?: return@use null
            if (list.length() == 0) return@use null
            val item = list.optJSONObject(0) ?: return@use null
            val dlink = item.optString("dlink")
            // A blank dlink is treated the same as a missing one.
            if (dlink.isBlank()) null else dlink
        }
    }

    /**
     * 列出目录下一层文件（`method=list`）。`dir` 为绝对路径，如 `/我的书库`。
     */
    fun listDir(
        dir: String,
        start: Int = 0,
        limit: Int = 1000,
    ): Pair<List<CymeVioListedFile>, Boolean> {
        val token = accessTokenProvider()
        val encToken = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
        val encDir =
            URLEncoder.encode(dir.ifBlank { "/" }, StandardCharsets.UTF_8.name())
        val apiUrl =
            "${CymeVioEndpoints.panBaseUrl}/rest/2.0/xpan/file?method=list&access_token=$encToken&dir=$encDir&start=$start&limit=$limit&web=1"
        val request =
            Request.Builder()
                .url(apiUrl)
                .get()
                .build()
        return client.newCall(request).execute().use { response ->
            val raw = response.body?.string() ?: return@use emptyList<CymeVioListedFile>() to false
            val json = JSONObject(raw)
            if (!json.optErrnoSuccess()) {
                Logger.w("[CymeVio] list errno=${json.opt("errno")} msg=${json.optString("errmsg")} dir=$dir")
                return@use emptyList<CymeVioListedFile>() to false
            }
            val arr = json.optJSONArray("list") ?: JSONArray()
            val out = ArrayList<CymeVioListedFile>(arr.length())
            for (i in 0 until arr.length()) {
                // Entries that are not JSON objects, or that have a blank, "." or ".." name, are
                // skipped, so the list can be shorter than the server's array.
                val o = arr.optJSONObject(i) ?: continue
                val name = o.optString("server_filename")
                if (name.isBlank() || name == "." || name == "..") continue
                // When the server omits path, it is built from the requested dir, e.g. dir
                // "/books/" and name "a.epub" give "/books/a.epub".
                val path =
                    o.optString("path").ifBlank {
                        joinPath(dir, name)
                    }
                // Only isdir exactly 1 counts as a directory; missing size, fs_id and server_mtime
                // default to 0.
                val isdir = o.optInt("isdir", 0) == 1
                val size = o.optLong("size", 0L)
                val fsId = o.optLong("fs_id", 0L)
                val mtime = o.optLong("server_mtime", 0L)
                out.add(
                    CymeVioListedFile(
                        serverFilename = name,
                        path = path,
                        isDir = isdir,
                        size = size,
                        fsId = fsId,
                        serverMtime = mtime,
                    ),
                )
            }
            // has_more must be exactly 1 to signal another page.
            val hasMore = json.optInt("has_more", 0) == 1
            out to hasMore
        }
    }

    /** 当前登录用户昵称与头像（`xpan/nas?method=uinfo`）。 */
    fun userProfile(): CymeVioUserProfile? {
        val token = accessTokenProvider()
        val encToken = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
        val apiUrl =
            "${CymeVioEndpoints.panBaseUrl}/rest/2.0/xpan/nas?method=uinfo&access_token=$encToken"
        val request =
            Request.Builder()
                .url(apiUrl)
                .header("User-Agent", "pan.baidu.com")
                .get()
                .build()
        return client.newCall(request).execute().use { response ->
            val raw = response.body?.string() ?: return@use null
            val json = JSONObject(raw)
            if (!json.optErrnoSuccess()) {
                Logger.w("[CymeVio] uinfo errno=${json.opt("errno")} msg=${json.optString("errmsg")}")
                return@use null
            }
            // Takes the first non-blank of five nickname keys, falling back to baidu_account,
            // which may itself be empty.
            val name =
                listOf("baidu_name", "netdisk_name", "username", "uname", "user_name")
                    .map { json.optString(it) }
                    .firstOrNull { it.isNotBlank() }
                    ?: json.optString("baidu_account")
            val ukStr =
                when {
                    // An absent uk or a JSON null yields an empty string.
                    !json.has("uk") || json.isNull("uk") -> ""
                    else ->
                        try {
                            // getLong accepts a number or a numeric string; anything else throws
                            // and the raw string is kept trimmed, so "abc" stays "abc".
                            json.getLong("uk").toString()
                        } catch (_: Exception) {
                            json.optString("uk").trim()
                        }
                }
            val nameTrim = name.trim()
            // A profile is returned if either a name or a uk is present; null only when both are
            // blank.
            if (nameTrim.isBlank() && ukStr.isBlank()) {
                return@use null
            }
            // If every avatar key is blank, rawAvatar stays blank and normalizeBaiduAvatarUrl
            // turns it into "".
            val rawAvatar =
                listOf("avatar_url", "portrait", "photo_url", "headimgurl")
                    .map { json.optString(it) }
                    .firstOrNull { it.isNotBlank() }
                    ?: json.optString("headimgurl")
            val avatar = rawAvatar.trim()
            CymeVioUserProfile(
                displayName = nameTrim,
                avatarUrl = normalizeBaiduAvatarUrl(avatar),
                uk = ukStr,
            )
        }
    }

    /** 开放平台存储配额（`api/quota`）。 */
    fun quota(): CymeVioQuota? {
        val token = accessTokenProvider()
        val encToken = URLEncoder.encode(token, StandardCharsets.UTF_8.name())
        val apiUrl =
            "${CymeVioEndpoints.panBaseUrl}/api/quota?access_token=$encToken&checkexpire=1&checkfree=1"
        val request =
            Request.Builder()
                .url(apiUrl)
                .header("User-Agent", "pan.baidu.com")
                .get()
                .build()
        return client.newCall(request).execute().use { response ->
            val raw = response.body?.string() ?: return@use null
            val json = JSONObject(raw)
            if (!json.optErrnoSuccess()) {
                Logger.w("[CymeVio] quota errno=${json.opt("errno")} msg=${json.optString("errmsg")}")
                return@use null
            }
            val total = json.parseLenientLong("total", 0L)
            val used = json.parseLenientLong("used", 0L)
            // free defaults to total minus used, floored at zero: total 100 and used 120 give 0.
            val free =
                json.parseLenientLong("free", (total - used).coerceAtLeast(0L))
            // An all-zero reply is treated as no quota data and returns null.
            if (total == 0L && used == 0L && free == 0L) return@use null
            CymeVioQuota(totalBytes = total, usedBytes = used, freeBytes = free)
        }
    }

    /** 用 fs_id 取 dlink 并下载整文件到 [destination]；下载出错时记录日志并返回 false。 */
    fun downloadFullFileTo(
        fsId: Long,
        destination: File,
    ): Boolean {
        // fetchDlink runs outside the try below, so its exceptions propagate to the caller instead
        // of returning false.
        val dlink = fetchDlink(fsId) ?: return false
        val request =
            Request.Builder()
                .url(appendAccessTokenToDlink(dlink))
                .header("User-Agent", "pan.baidu.com")
                .get()
                .build()
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use false
                val body = response.body ?: return@use false
                // FileOutputStream truncates any existing file at destination before writing.
                FileOutputStream(destination).use { fos ->
                    body.byteStream().copyTo(fos, DEFAULT_BUFFER_SIZE)
                }
                // Success needs a regular, non-empty file; a zero-byte body returns false but
                // leaves an empty file behind.
                destination.isFile && destination.length() > 0L
            }
        } catch (e: Throwable) {
            Logger.e("[CymeVio] downloadFull failed: ${e.message}")
            false
        }
    }

    /**
     * Stateless helpers: everything needed, including the client, is passed in.
     */
    companion object {
        /** 令牌端点返回这些错误码时视为暂时性故障。 */
        private val transientRefreshErrors = setOf("slow_down", "temporarily_unavailable", "server_error")

        /** 解析百度头像字段：完整 URL 直用；相对路径拼 CDN；`//` 视为 https。 */
        internal fun normalizeBaiduAvatarUrl(portrait: String): String {
            val trimmed = portrait.trim()
            if (trimmed.isEmpty()) return ""
            return when {
                trimmed.startsWith("http://", ignoreCase = true) ||
                    trimmed.startsWith("https://", ignoreCase = true) -> trimmed

                trimmed.startsWith("//") -> "https:$trimmed"

                else -> "https://himg.bdimg.com/sys/portrait/$trimmed"
            }
        }

        /**
         * Trailing slashes are trimmed first, so "/" gives "/name" and "/a//" gives "/a/name"; a
         * whitespace-only dir is treated like the root.
         */
        fun joinPath(
            dir: String,
            name: String,
        ): String {
            val base = dir.trimEnd('/').ifBlank { "" }
            return if (base.isEmpty()) "/$name" else "$base/$name"
        }

        /**
         * Builds the authorization-code request with scope basic,netdisk; the code later delivered
         * to redirectUri goes to exchangeCode together with the same redirectUri.
         */
        fun authorizeUrl(
            appKey: String,
            redirectUri: String,
        ): String {
            val encKey = URLEncoder.encode(appKey, StandardCharsets.UTF_8.name())
            val encRedirect = URLEncoder.encode(redirectUri, StandardCharsets.UTF_8.name())
            return "${CymeVioEndpoints.oauthBaseUrl}/oauth/2.0/authorize?response_type=code&client_id=$encKey&redirect_uri=$encRedirect&scope=basic,netdisk&display=mobile&confirm_login=0"
        }

        /**
         * App key, secret and code travel as GET query parameters; null is returned on a malformed
         * URL, an "error" field, or a missing access or refresh token.
         */
        fun exchangeCode(
            client: OkHttpClient,
            appKey: String,
            appSecret: String,
            code: String,
            redirectUri: String,
        ): CymeVioTokenBundle? {
            val encCode = URLEncoder.encode(code, StandardCharsets.UTF_8.name())
            val encRedirect = URLEncoder.encode(redirectUri, StandardCharsets.UTF_8.name())
            val idEnc = URLEncoder.encode(appKey, StandardCharsets.UTF_8.name())
            val secretEnc = URLEncoder.encode(appSecret, StandardCharsets.UTF_8.name())
            val url =
                "${CymeVioEndpoints.oauthBaseUrl}/oauth/2.0/token?grant_type=authorization_code" +
                    "&code=$encCode&client_id=$idEnc&client_secret=$secretEnc&redirect_uri=$encRedirect"
            val httpUrl = url.toHttpUrlOrNull() ?: return null
            val request = Request.Builder().url(httpUrl).header("User-Agent", "pan.baidu.com").get().build()
            return client.newCall(request).execute().use { response ->
                val raw = response.body?.string() ?: return@use null
                val json = JSONObject(raw)
                // The HTTP status is not checked; only the presence of an "error" key in the JSON
                // decides failure.
                if (json.has("error")) {
                    Logger.w("[CymeVio] token error=${json.optString("error")} desc=${json.optString("error_description")}")
                    return@use null
                }
                val access = json.optString("access_token")
                val refresh = json.optString("refresh_token")
                if (access.isBlank() || refresh.isBlank()) return@use null
                // A missing expires_in becomes 0.
                val expiresIn = json.optInt("expires_in", 0)
                CymeVioTokenBundle(access, refresh, expiresIn)
            }
        }

        /**
         * 用 refresh_token 换新的 access_token（百度 OAuth2），返回成功、暂时性失败或致命失败。
         * 若响应未带新的 refresh_token，则沿用传入的 [refreshToken]。
         */
        fun refreshAccessTokenOutcome(
            client: OkHttpClient,
            appKey: String,
            appSecret: String,
            refreshToken: String,
        ): CymeVioRefreshOutcome {
            val encRefresh = URLEncoder.encode(refreshToken, StandardCharsets.UTF_8.name())
            val idEnc = URLEncoder.encode(appKey, StandardCharsets.UTF_8.name())
            val secretEnc = URLEncoder.encode(appSecret, StandardCharsets.UTF_8.name())
            val url =
                "${CymeVioEndpoints.oauthBaseUrl}/oauth/2.0/token?grant_type=refresh_token" +
                    "&refresh_token=$encRefresh&client_id=$idEnc&client_secret=$secretEnc"
            // A URL that OkHttp cannot parse is reported as transient with status 0, not as fatal.
            val httpUrl = url.toHttpUrlOrNull() ?: return CymeVioRefreshOutcome.TransientFailure(0, "bad_refresh_url")
            val request = Request.Builder().url(httpUrl).header("User-Agent", "pan.baidu.com").get().build()
            return client.newCall(request).execute().use { response ->
                val raw = response.body?.string().orEmpty()
                val code = response.code
                if (!response.isSuccessful) {
                    val snippet = raw.take(400)
                    return@use when {
                        // 429 and any 5xx are retryable; every other non-2xx status is fatal.
                        code == 429 || code >= 500 -> CymeVioRefreshOutcome.TransientFailure(code, "HTTP $code")
                        else -> CymeVioRefreshOutcome.FatalOAuthFailure(code, "http", snippet)
                    }
                }
                // A 2xx reply that is not JSON counts as transient.
                val json = runCatching { JSONObject(raw) }.getOrNull() ?: return@use CymeVioRefreshOutcome.TransientFailure(
                    code,
                    "non_json_body",
                )
                if (json.has("error")) {
                    val err = json.optString("error").trim()
                    val desc = json.optString("error_description").trim()
                    Logger.w("[CymeVio] refresh error=$err desc=$desc http=$code")
                    val errLc = err.lowercase()
                    // Error codes are compared lowercased against transientRefreshErrors, so
                    // "SERVER_ERROR" also counts as transient.
                    if (errLc.isNotEmpty() && errLc in transientRefreshErrors) {
                        return@use CymeVioRefreshOutcome.TransientFailure(code, "$err: $desc")
                    }
                    val descLc = desc.lowercase()
                    val refreshTokenAlreadyUsed =
                        descLc.contains("refresh") &&
                            descLc.contains("used")
                    // This check decides the outcome when error is empty: error "" with
                    // description "Refresh token has been used" is fatal instead of falling
                    // through to the transient "empty_error_field".
                    if (refreshTokenAlreadyUsed) {
                        return@use CymeVioRefreshOutcome.FatalOAuthFailure(code, err, desc)
                    }
                    return@use if (err.isNotEmpty()) {
                        CymeVioRefreshOutcome.FatalOAuthFailure(code, err, desc)
                    } else {
                        CymeVioRefreshOutcome.TransientFailure(code, "empty_error_field")
                    }
                }
                val access = json.optString("access_token")
                // When the reply carries no new refresh_token, the one passed in is kept.
                val newRefresh = json.optString("refresh_token").ifBlank { refreshToken }
                if (access.isBlank()) {
                    Logger.w("[CymeVio] refresh missing access_token http=$code body=${raw.take(400)}")
                    // A success reply without access_token is treated as transient, not fatal.
                    return@use CymeVioRefreshOutcome.TransientFailure(code, "missing_access_token")
                }
                val expiresIn = json.optInt("expires_in", 0)
                CymeVioRefreshOutcome.Success(CymeVioTokenBundle(access, newRefresh, expiresIn))
            }
        }

        /** 便捷封装：成功返回 bundle，失败（含暂时性错误）返回 null。 */
        fun refreshAccessToken(
            client: OkHttpClient,
            appKey: String,
            appSecret: String,
            refreshToken: String,
        ): CymeVioTokenBundle? =
            when (val outcome =
                refreshAccessTokenOutcome(
                    client,
                    appKey,
                    appSecret,
                    refreshToken,
                )) {
                is CymeVioRefreshOutcome.Success -> outcome.bundle
                else -> null
            }
    }
}
