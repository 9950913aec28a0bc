/*
 * Refreshes an access token from the stored refresh token, then fetches the account profile and
 * the storage quota, and folds whatever succeeded into a copy of the Server. Every failure is
 * logged and absorbed: a missing token or key, or a failed refresh, returns the input unchanged,
 * while a failed profile or quota fetch just keeps the old field values.
 */
package net.fenriria.baidu

import com.orhanobut.logger.Logger

import java.util.concurrent.TimeUnit

import net.fenriria.app.database.Server

import okhttp3.OkHttpClient

/**
 * 拉取账号资料（[CymeVioOpenApi.userProfile]）与网盘配额（[CymeVioOpenApi.quota]），写入 [Server]。
 */
object CymeVioServerMetadataSync {
    /**
     * A single client serves both the token refresh and the API calls, and each request is bounded
     * by 60-second call and read timeouts.
     */
    private val http = OkHttpClient.Builder()
        .callTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * 返回更新后的 [Server]；刷新令牌失败时返回原始对象，不抛异常。
     */
    fun enrichServer(server: Server, refreshToken: String, defaultBaiduTitle: String): Server {
        val rt = refreshToken.trim()
        // A blank token skips all network work.
        if (rt.isEmpty()) return server
        val id = "YOUR_BAIDU_APP_KEY".trim()
        val secret = "YOUR_BAIDU_SECRET_KEY".trim()
        if (id.isEmpty() || secret.isEmpty()) {
            Logger.w("[CymeVio] enrich: app key/secret empty")
            return server
        }
        val tokens = try {
            // Any Throwable, not only I/O errors, becomes null here, so the refresh never escapes
            // this method.
            CymeVioOpenApi.refreshAccessToken(http, id, secret, rt)
        } catch (e: Throwable) {
            Logger.e("[CymeVio] enrich refresh: ${e.message}")
            null
        }
        if (tokens == null) {
            Logger.w("[CymeVio] enrich: refreshAccessToken failed")
            return server
        }
        val api = CymeVioOpenApi(http) { tokens.accessToken }
        val profile = try {
            api.userProfile()
        } catch (e: Throwable) {
            Logger.e("[CymeVio] enrich uinfo: ${e.message}")
            null
        }
        val quota = try {
            api.quota()
        } catch (e: Throwable) {
            Logger.e("[CymeVio] enrich quota: ${e.message}")
            null
        }
        val nameLike =
            server.name.isBlank() || server.name == defaultBaiduTitle
        val newName = when {
            profile != null && nameLike && profile.displayName.isNotBlank() ->
                profile.displayName
            else -> server.name
        }
        // uk defaults to empty, so only a non-blank uk overrides the account.
        val newAccount = if (profile != null && profile.uk.isNotBlank()) {
            profile.uk
        } else {
            server.account
        }
        val newAvatar = profile?.avatarUrl?.takeIf { it.isNotBlank() } ?: server.avatarUrl
        // lastUpdate is stamped even when both profile and quota failed. A refresh token serves
        // once, so the one the refresh handed back replaces it.
        return server.copy(
            password = tokens.refreshToken,
            name = newName,
            account = newAccount,
            avatarUrl = newAvatar,
            totalSpace = quota?.totalBytes ?: server.totalSpace,
            usedSpace = quota?.usedBytes ?: server.usedSpace,
            freeSpace = quota?.freeBytes ?: server.freeSpace,
            lastUpdate = System.currentTimeMillis(),
        )
    }
}
