/*
 * Holds the app's Hub login session and publishes it as a StateFlow that starts as Loading. On
 * construction, restoreFromLocal reads the token store and the active local account, then sets
 * LoggedOut or LoggedIn. Every login path ends in applyAuthSuccess, which writes the account row,
 * its identity links and the token, then refreshes from the server in the background. Profile
 * edits and bind or unbind calls follow one pattern: check for a token, run a blocking API call on
 * the IO dispatcher, map failure to a short code or the server's message, and on success call
 * refreshFromServer, which rewrites the active account and republishes LoggedIn. Logout and
 * deleteAccount clear the token store and the legacy profile cache, then publish LoggedOut.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import net.fenriria.app.database.HubAccount
import net.fenriria.app.database.HubAccountDao
import net.fenriria.app.database.HubUserIdentityLinkDao
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Injected as a singleton, so every caller observes and mutates the same sessionState and local
 * account rows.
 */
@Singleton
class HubSessionRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val tokenStore: HubAuthTokenStore,
    private val hubAccountDao: HubAccountDao,
    private val hubUserIdentityLinkDao: HubUserIdentityLinkDao,
    private val api: HubAuthApiService,
    internal val remoteServersHubSync: RemoteServersHubSync
) {
    /**
     * SupervisorJob keeps a failure in one launched coroutine (startup restore or post-login
     * refresh) from cancelling the others; IO suits the blocking DAO and execute() calls made
     * inside.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Stays Loading until restoreFromLocal finishes its disk reads; collectors see Loading first.
     */
    private val _sessionState = MutableStateFlow<HubSessionState>(HubSessionState.Loading)
    val sessionState: StateFlow<HubSessionState> = _sessionState.asStateFlow()

    init {
        // Construction does not wait for this restore, so sessionState can still be Loading when
        // other methods are first called.
        scope.launch {
            restoreFromLocal()
        }
    }

    // ── 启动恢复 ──────────────────────────────────────────────────────────────

    private suspend fun restoreFromLocal() {
        // An empty or missing token means LoggedOut, even if some account row is still marked
        // active.
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) {
            _sessionState.value = HubSessionState.LoggedOut
            return
        }
        // The import must run before getActiveAccount so that a profile held only in the old cache
        // becomes the active row read next.
        importLegacyDataStoreCacheIfNeeded()
        val account = hubAccountDao.getActiveAccount()
        val profile = if (account != null) {
            hubProfileFromAccountAndLinks(account, hubUserIdentityLinkDao)
        } else {
            // With a token but no active row, a placeholder profile with id 0 is published so the
            // UI shows a session while the refresh below fills it in.
            HubUserProfile(
                id = 0L,
                email = null,
                nickname = null,
                avatar = null,
                qqOpenid = null,
                weiboUid = null
            )
        }
        _sessionState.value = HubSessionState.LoggedIn(profile)
        // This may replace the profile, or switch to LoggedOut if the request leaves the token
        // cleared.
        refreshFromServer()
    }

    private suspend fun importLegacyDataStoreCacheIfNeeded() {
        // Runs only when no row is active; once an import succeeds, the active row and the cleared
        // cache both stop it repeating.
        if (hubAccountDao.getActiveAccount() != null) return
        val legacy = readHubProfileFromCache(context) ?: return
        // A cached entry with neither a positive id nor an email is ignored and left in the cache,
        // e.g. id 0 with a blank email returns here.
        if (legacy.id <= 0L && legacy.email.isNullOrBlank()) return
        // Deactivating first leaves the inserted row as the only active one; the same order is
        // used wherever a new active row is inserted.
        hubAccountDao.deactivateAll()
        val localId = hubAccountDao.insert(
            HubAccount(
                hubUserId = legacy.id,
                email = legacy.email,
                nickname = legacy.nickname,
                avatar = legacy.avatar,
                isActive = true,
                updatedAt = System.currentTimeMillis()
            )
        )
        // The token store is told the new row's generated local id before the legacy cache is
        // deleted, so the session can point at the imported row.
        tokenStore.setActiveHubAccountLocalId(localId)
        clearHubProfileCache(context)
    }

    // ── 登录成功后统一入口 ────────────────────────────────────────────────────

    suspend fun applyAuthSuccess(token: String, user: HubAuthUserDto): Job = withContext(Dispatchers.IO) {
        // 停用所有旧账号
        hubAccountDao.deactivateAll()
        // 插入或更新新账号（ID 由数据库自动生成，通过 insert 返回）
        val now = System.currentTimeMillis()
        // A null user id is looked up and stored as 0, so it can match a row kept with id 0 (for
        // example one imported from the legacy cache with only an email).
        val existing = hubAccountDao.findByHubUserId(user.id ?: 0L)
        val localId = if (existing != null) {
            // Updating keeps the existing localId, so identity links already keyed by it stay
            // attached; the insert branch returns a newly generated id instead.
            hubAccountDao.update(
                existing.copy(
                    email = user.email,
                    nickname = user.nickname,
                    avatar = user.avatar,
                    isActive = true,
                    updatedAt = now
                )
            )
            existing.localId
        } else {
            hubAccountDao.insert(
                HubAccount(
                    hubUserId = user.id ?: 0L,
                    email = user.email,
                    nickname = user.nickname,
                    avatar = user.avatar,
                    isActive = true,
                    updatedAt = now
                )
            )
        }
        // Links are synced before the token is saved, so the account is complete by the time it
        // becomes the active account in the token store.
        hubUserIdentityLinkDao.syncIdentityLinksFromUserDto(localId, user, now)
        // token 仅存到安全存储
        tokenStore.setAccessTokenAndActiveAccount(token, localId)
        // The non-null assertion relies on the row updated or inserted just above being readable
        // by its localId.
        val profile = hubProfileFromAccountAndLinks(
            hubAccountDao.getAccountByLocalId(localId)!!,
            hubUserIdentityLinkDao
        )
        // LoggedIn is published from local data at once, without waiting for the server round
        // trip.
        _sessionState.value = HubSessionState.LoggedIn(profile)
        // 后台刷新服务端资料
        scope.launch {
            // Refresh runs before the remote-servers sync; the Job from this launch is the
            // function's return value, so a caller can join it to wait for both.
            refreshFromServer()
            syncRemoteServersAfterLogin(this@HubSessionRepository)
        }
    }

    /**
     * Hub 返回 JWT 信封的三方登录：成功时经 [applyAuthSuccess] 写入会话。
     * @return 错误码或服务端错误说明（含认证失败原因等）；成功为 null
     */
    private suspend fun hubJwtEnvelopeLogin(
        request: () -> Call<HubEnvelopeToken>
    ): String? = withContext(Dispatchers.IO) {
        // The request lambda is invoked inside runCatching, so an exception from building or
        // executing the call becomes "network".
        val resp = runCatching { request().execute() }.getOrElse { e ->
            Log.e(TAG, "hub JWT envelope login failed", e)
            return@withContext "network"
        }
        if (!resp.isSuccessful) {
            // A non-empty raw error body is returned as is; only an empty body falls back to the
            // status-code text from httpErrorDetail.
            val fromBody = resp.errorBody()?.use { it.string() }?.trim().orEmpty()
            val msg = fromBody.ifEmpty { httpErrorDetail(resp) }
            Log.w(TAG, "hub JWT envelope login HTTP error (full message for UI/toast): $msg")
            return@withContext msg
        }
        // A 2xx reply with no parsed envelope returns "oauth_failed".
        val env = resp.body() ?: run {
            Log.w(TAG, "hub JWT envelope login: 2xx but empty body")
            return@withContext "oauth_failed"
        }
        if (!env.success) {
            // A null or blank server message falls back to "oauth_failed".
            val msg = env.errorMessage?.trim().takeUnless { it.isNullOrEmpty() } ?: "oauth_failed"
            Log.w(TAG, "hub JWT envelope login: success=false (server message, full for UI/toast): $msg")
            return@withContext msg
        }
        // Missing data, token or user each return "oauth_failed", and nothing is written locally.
        val d = env.data ?: return@withContext "oauth_failed"
        val token = d.token
        val user = d.user
        if (token == null || user == null) return@withContext "oauth_failed"
        // The Job from applyAuthSuccess is not joined, so null returns once the local session is
        // written, while the background refresh may still be running.
        applyAuthSuccess(token, user)
        null
    }

    /** 小米 OAuth2 回调码 */
    suspend fun hubLoginWithXiaomiCode(code: String, state: String, nonce: String): String? =
        hubJwtEnvelopeLogin {
            // Only the code is trimmed; state and nonce go to the server unchanged.
            api.loginWithXiaomi(
                HubXiaomiLoginRequest(
                    code = code.trim(),
                    state = state,
                    nonce = nonce
                )
            )
        }

    /** 微信授权返回的 code */
    suspend fun hubLoginWithWeChatFenriRiaAppCode(code: String): String? =
        hubJwtEnvelopeLogin { api.loginWithWeChatFenriRiaApp(HubWeChatFenriRiaAppLoginRequest(code.trim())) }

    /** QQ 客户端登录返回的 access_token / openid，expiresInSeconds 为相对秒 */
    suspend fun hubLoginWithQqFenriRiaApp(
        accessToken: String,
        openId: String,
        expiresInSeconds: Long
    ): String? =
        hubJwtEnvelopeLogin {
            // expiresInSeconds is relative and passed through without conversion.
            api.loginWithQqFenriRiaApp(
                HubQqBindRequest(
                    accessToken = accessToken.trim(),
                    openId = openId.trim(),
                    expiresInSeconds = expiresInSeconds
                )
            )
        }

    /** 微博授权返回的 code */
    suspend fun hubLoginWithWeiboFenriRiaAppCode(code: String): String? =
        hubJwtEnvelopeLogin { api.loginWithWeiboFenriRiaApp(mapOf("code" to code.trim())) }

    /** 微博授权成功后的 access token 与 uid */
    suspend fun hubLoginWithWeiboMobileAccessToken(accessToken: String, uid: String): String? =
        hubJwtEnvelopeLogin {
            // Same endpoint as the code-based Weibo login, but the body carries accessToken and
            // uid keys instead of code.
            api.loginWithWeiboFenriRiaApp(
                mapOf(
                    "accessToken" to accessToken.trim(),
                    "uid" to uid.trim()
                )
            )
        }

    // ── 从服务器刷新用户信息 ────────────────────────────────────────────────

    suspend fun refreshFromServer(): Boolean = withContext(Dispatchers.IO) {
        // No token switches to LoggedOut and returns false without any network call.
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) {
            _sessionState.value = HubSessionState.LoggedOut
            return@withContext false
        }
        // A thrown request error returns false and leaves sessionState as it was.
        val resp = runCatching { api.getCurrentUser().execute() }.getOrElse { e ->
            Log.e(TAG, "getCurrentUser request failed", e)
            return@withContext false
        }
        val env = resp.body()
        val dto = env?.data
        // A non-2xx reply, a missing envelope, success=false and missing data are all handled
        // alike; the state changes only if the token is gone.
        if (!resp.isSuccessful || env == null || !env.success || dto == null) {
            // A 401 has cleared the token (HubAuthBearerInterceptor): the session is over.
            if (tokenStore.getAccessToken().isNullOrEmpty()) _sessionState.value = HubSessionState.LoggedOut
            return@withContext false
        }
        // The token can be gone by the time a successful reply is handled; checking again keeps a
        // cleared session from being published as LoggedIn.
        if (tokenStore.getAccessToken().isNullOrEmpty()) {
            _sessionState.value = HubSessionState.LoggedOut
            return@withContext false
        }
        // A missing id becomes 0, which the branches below read as unknown.
        val id = dto.id ?: 0L
        val now = System.currentTimeMillis()
        // 更新本地账号信息
        val existing = hubAccountDao.getActiveAccount()
        if (existing != null) {
            // An id of 0 keeps the stored hubUserId, and null email, nickname or avatar keep
            // stored values, so a partial reply does not erase local data.
            val effectiveHubUserId = id.takeIf { it > 0 } ?: existing.hubUserId
            hubAccountDao.update(
                existing.copy(
                    hubUserId = effectiveHubUserId,
                    email = dto.email ?: existing.email,
                    nickname = dto.nickname ?: existing.nickname,
                    avatar = dto.avatar ?: existing.avatar,
                    isActive = true,
                    updatedAt = now
                )
            )
            // Identity links are rewritten from the profile under the existing row's localId.
            hubUserIdentityLinkDao.syncIdentityLinksFromProfileDto(existing.localId, dto, now)
        } else if (id > 0) {
            // 本地无账号（异常状态），插入新账号
            hubAccountDao.deactivateAll()
            // Reached only with no active row and a positive id; with no row and id 0 nothing is
            // written, and the profile is built from the reply below.
            val localId = hubAccountDao.insert(
                HubAccount(
                    hubUserId = id,
                    email = dto.email,
                    nickname = dto.nickname,
                    avatar = dto.avatar,
                    isActive = true,
                    updatedAt = now
                )
            )
            // The new row becomes the token store's active account, matching the deactivateAll
            // just before.
            tokenStore.setActiveHubAccountLocalId(localId)
            hubUserIdentityLinkDao.syncIdentityLinksFromProfileDto(localId, dto, now)
        }
        // A third check after the database writes, so a token cleared meanwhile still ends in
        // LoggedOut.
        if (tokenStore.getAccessToken().isNullOrEmpty()) {
            _sessionState.value = HubSessionState.LoggedOut
            return@withContext false
        }
        val account = hubAccountDao.getActiveAccount()
        val profile = if (account != null) {
            hubProfileFromAccountAndLinks(account, hubUserIdentityLinkDao)
        } else {
            // Used only when no row is active, e.g. no local row and a reply id of 0, so the reply
            // itself becomes the published profile.
            HubUserProfile(
                id = id,
                email = dto.email,
                nickname = dto.nickname,
                avatar = dto.avatar,
                wechatOpenid = dto.wechatOpenid,
                xiaomiOpenid = dto.xiaomiOpenid,
                qqOpenid = dto.qqOpenid,
                weiboUid = dto.weiboUid
            )
        }
        // Returns true only after LoggedIn is published from the stored or reply profile.
        _sessionState.value = HubSessionState.LoggedIn(profile)
        true
    }

    // ── 登出 ──────────────────────────────────────────────────────────────

    suspend fun logout() = withContext(Dispatchers.IO) {
        // The server logout result, including any exception, is ignored; local sign-out proceeds
        // regardless.
        runCatching { api.logout().execute() }
        // Account rows are kept but deactivated here, unlike deleteAccount, which deletes the
        // active row and its links.
        hubAccountDao.deactivateAll()
        tokenStore.clear()
        clearHubProfileCache(context)
        _sessionState.value = HubSessionState.LoggedOut
    }

    /** 注销 Hub 账号；成功时清除本地登录态。失败为错误码或服务端 errorMessage。 */
    suspend fun deleteAccount(): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        // Returns "not_signed_in" before any request when no token is stored.
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        val resp = runCatching {
            api.deleteAccount(HubDeleteAccountRequest(confirm = true)).execute()
        }.getOrNull() ?: return@withContext "network"
        val env = resp.body()
        // A non-2xx status or a missing envelope both return "network"; the status code is not
        // reported.
        if (!resp.isSuccessful || env == null) return@withContext "network"
        if (!env.success) {
            val msg = env.errorMessage?.trim().orEmpty()
            return@withContext msg.ifEmpty { "delete_account_failed" }
        }
        // Deletes the active account's identity links and then its row; if no row is active, it
        // only deactivates all.
        val account = hubAccountDao.getActiveAccount()
        val lid = account?.localId
        if (lid == null) {
            hubAccountDao.deactivateAll()
        } else {
            hubUserIdentityLinkDao.deleteAllForHubLocalId(lid)
            hubAccountDao.deleteByLocalId(lid)
        }
        // The token and cache are cleared only after the server confirmed the deletion.
        tokenStore.clear()
        clearHubProfileCache(context)
        _sessionState.value = HubSessionState.LoggedOut
        null
    }

    // ── 头像上传 ─────────────────────────────────────────────────────────────

    /**
     * 以 multipart 上传头像，字段名为 **`file`**。
     * @return 错误码或服务端错误文案；成功为 null
     */
    suspend fun uploadAvatarAndRefresh(imageFile: File): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        // Rejects a path that is not a readable regular file before building the request.
        if (!imageFile.isFile || !imageFile.canRead()) return@withContext "bad_file"
        // The part is always labelled image/jpeg, whatever the file's real format.
        val mime = "image/jpeg".toMediaTypeOrNull() ?: return@withContext "bad_file"
        val requestBody = imageFile.asRequestBody(mime)
        val filePart = MultipartBody.Part.createFormData(
            name = "file",
            filename = imageFile.name,
            body = requestBody
        )
        // A thrown request error becomes "network" through getOrNull.
        val resp = runCatching { api.uploadAvatar(filePart).execute() }.getOrNull()
            ?: return@withContext "network"
        val env = resp.body()
        // Non-2xx replies return "network" without reading the error body.
        if (!resp.isSuccessful) {
            return@withContext "network"
        }
        if (env == null) {
            return@withContext "network"
        }
        if (!env.success) {
            val msg = env.errorMessage?.trim().orEmpty()
            return@withContext msg.ifEmpty { "upload_failed" }
        }
        // The refresh result is ignored; null is returned once the upload succeeded, even if the
        // refresh fails.
        refreshFromServer()
        null
    }

    // ── 用户信息更新 ──────────────────────────────────────────────────────────

    /**
     * 更新当前登录用户的昵称，成功后刷新 [refreshFromServer]。
     * @return 错误码；成功为 null
     */
    suspend fun updateNickname(nickname: String): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        val trimmed = nickname.trim()
        // A whitespace-only nickname is rejected locally as "empty_nickname" without a request.
        if (trimmed.isEmpty()) return@withContext "empty_nickname"
        val resp = runCatching {
            api.updateUser(HubUpdateProfileRequest(nickname = trimmed)).execute()
        }.getOrNull() ?: return@withContext "network"
        val env = resp.body()
        if (!resp.isSuccessful || env == null) return@withContext "network"
        if (!env.success) {
            val msg = env.errorMessage?.trim().orEmpty()
            return@withContext msg.ifEmpty { "update_failed" }
        }
        // The server's copy is re-read rather than writing the nickname locally.
        refreshFromServer()
        null
    }

    // ── 修改密码 ─────────────────────────────────────────────────────────────

    /**
     * 修改当前登录用户密码。成功为 null；失败时：`not_signed_in`、`network` 或服务端 [errorMessage]。
     */
    suspend fun changePassword(oldPassword: String, newPassword: String): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        // Passwords are sent untrimmed, so leading or trailing spaces count.
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        val resp = runCatching {
            api.changePassword(
                HubChangePasswordRequest(
                    oldPassword = oldPassword,
                    newPassword = newPassword
                )
            ).execute()
        }.getOrNull() ?: return@withContext "network"
        val env = resp.body()
        if (!resp.isSuccessful || env == null) return@withContext "network"
        // Success returns at once; no profile refresh follows a password change.
        if (env.success) return@withContext null
        val msg = env.errorMessage?.trim().orEmpty()
        msg.ifEmpty { "change_password_failed" }
    }

    /** 向目标邮箱发送校验码。null 为成功；错误码见 [errorMessage]。 */
    suspend fun sendHubVerificationCode(email: String, captchaVerification: String): String? = withContext(Dispatchers.IO) {
        // No token check here, so a code can be requested while signed out; only the email is
        // trimmed.
        val resp = runCatching {
            api.sendCode(
                HubSendCodeRequest(
                    email = email.trim(),
                    captchaVerification = captchaVerification
                )
            ).execute()
        }.getOrNull() ?: return@withContext "network"
        val env = resp.body()
        if (!resp.isSuccessful || env == null) return@withContext "network"
        // An empty server message falls back to "send_code_failed".
        if (env.success) return@withContext null
        val msg = env.errorMessage?.trim().orEmpty()
        msg.ifEmpty { "send_code_failed" }
    }

    suspend fun changeEmailWithVerification(newEmail: String, code: String): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        // The new email and code are both trimmed; the local email changes only through the
        // refresh after success.
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        val resp = runCatching {
            api.changeEmail(
                HubChangeEmailRequest(
                    email = newEmail.trim(),
                    verificationCode = code.trim()
                )
            ).execute()
        }.getOrNull() ?: return@withContext "network"
        val env = resp.body()
        if (!resp.isSuccessful || env == null) return@withContext "network"
        if (!env.success) {
            val msg = env.errorMessage?.trim().orEmpty()
            return@withContext msg.ifEmpty { "change_email_failed" }
        }
        refreshFromServer()
        null
    }

    suspend fun changePasswordWithEmailCode(verificationCode: String, newPassword: String): String? =
        withContext(Dispatchers.IO) {
            // The verification code is trimmed but the new password is not.
            val token = tokenStore.getAccessToken()
            if (token.isNullOrEmpty()) return@withContext "not_signed_in"
            val resp = runCatching {
                api.changePasswordByCode(
                    HubChangePasswordByCodeRequest(
                        verificationCode = verificationCode.trim(),
                        newPassword = newPassword
                    )
                ).execute()
            }.getOrNull() ?: return@withContext "network"
            val env = resp.body()
            if (!resp.isSuccessful || env == null) return@withContext "network"
            // As with changePassword, success does not refresh the profile.
            if (env.success) return@withContext null
            val msg = env.errorMessage?.trim().orEmpty()
            msg.ifEmpty { "change_password_failed" }
        }

    // ── 绑定微信到当前登录账号 ────────────────────────────────────────────────

    /**
     * 使用微信授权的 [code] 绑定到当前登录账号，
     * 成功后用返回的资料合并本地身份并 [refreshFromServer]。
     * @return 错误码；成功为 null
     */
    suspend fun bindWeChatFenriRiaAppToCurrentAccount(code: String): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        // Binding needs an existing session token; without one it returns "not_signed_in".
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        val resp = runCatching {
            api.bindWeChatFenriRiaApp(HubWeChatFenriRiaAppLoginRequest(code.trim())).execute()
        }.getOrElse { e ->
            Log.e(TAG, "bindWeChatFenriRiaApp request failed", e)
            return@withContext "network"
        }
        // A non-2xx reply returns status text such as "HTTP 409: ..." from httpErrorDetail rather
        // than "network".
        if (!resp.isSuccessful) {
            val msg = httpErrorDetail(resp)
            Log.w(TAG, "bindWeChatFenriRiaApp HTTP error: $msg")
            return@withContext msg
        }
        val env = resp.body() ?: run {
            Log.w(TAG, "bindWeChatFenriRiaApp: 2xx but empty body")
            return@withContext "bind_failed"
        }
        if (!env.success) {
            val msg = env.errorMessage?.trim()
            return@withContext if (msg.isNullOrEmpty()) "bind_failed" else msg
        }
        // Links from the bind reply are merged before the refresh, so they are stored even if the
        // refresh then fails.
        mergeHubProfileFromBindResponse(env.data)
        refreshFromServer()
        null
    }

    /**
     * Merges identity links only, not account fields; it does nothing when the reply has no data
     * or no row is active.
     */
    private suspend fun mergeHubProfileFromBindResponse(dto: HubAuthUserProfileDto?) {
        val d = dto ?: return
        val now = System.currentTimeMillis()
        val existing = hubAccountDao.getActiveAccount() ?: return
        hubUserIdentityLinkDao.syncIdentityLinksFromProfileDto(existing.localId, d, now)
    }

    /**
     * 使用微博授权得到的 [code] 绑定到当前登录账号，成功后 [refreshFromServer]。
     */
    suspend fun bindWeiboFenriRiaAppToCurrentAccount(code: String): String? =
        bindWeiboFenriRiaAppToCurrentAccountBody(mapOf("code" to code.trim()))

    /**
     * 使用微博授权成功后的 [accessToken] 与 [uid] 绑定到当前登录账号。
     */
    suspend fun bindWeiboFenriRiaAppToCurrentAccountWithMobileToken(accessToken: String, uid: String): String? =
        bindWeiboFenriRiaAppToCurrentAccountBody(
            mapOf(
                "accessToken" to accessToken.trim(),
                "uid" to uid.trim()
            )
        )

    /**
     * Shared by both Weibo bind forms; only the request body differs.
     */
    private suspend fun bindWeiboFenriRiaAppToCurrentAccountBody(body: Map<String, String>): String? =
        withContext(Dispatchers.IO) {
            val token = tokenStore.getAccessToken()
            if (token.isNullOrEmpty()) return@withContext "not_signed_in"
            val resp = runCatching {
                api.bindWeiboFenriRiaApp(body).execute()
            }.getOrElse { e ->
                Log.e(TAG, "bindWeiboFenriRiaApp request failed", e)
                return@withContext "network"
            }
            // HTTP errors are returned as status-and-body text for display.
            if (!resp.isSuccessful) {
                val msg = httpErrorDetail(resp)
                Log.w(TAG, "bindWeiboFenriRiaApp HTTP error: $msg")
                return@withContext msg
            }
            val env = resp.body() ?: run {
                Log.w(TAG, "bindWeiboFenriRiaApp: 2xx but empty body")
                return@withContext "bind_failed"
            }
            if (!env.success) {
                // A null or blank message becomes "bind_failed"; otherwise the trimmed server text
                // is returned and logged.
                val msg = env.errorMessage?.trim().takeUnless { it.isNullOrEmpty() } ?: "bind_failed"
                Log.w(TAG, "bindWeiboFenriRiaApp: success=false after Weibo SDK (server message, full for UI/toast): $msg")
                return@withContext msg
            }
            // Merging and refresh follow the same order as the WeChat bind.
            mergeHubProfileFromBindResponse(env.data)
            refreshFromServer()
            null
        }

    /** 解绑微博。失败返回错误码，用于 Toast。 */
    suspend fun unbindWeiboAccount(): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        // Exceptions are logged and mapped to "network".
        val resp = runCatching { api.weiboUnbind().execute() }.getOrElse { e ->
            Log.e(TAG, "weiboUnbind request failed", e)
            return@withContext "network"
        }
        if (!resp.isSuccessful) {
            val msg = httpErrorDetail(resp)
            Log.w(TAG, "weiboUnbind HTTP error: $msg")
            return@withContext msg
        }
        val env = resp.body() ?: run {
            Log.w(TAG, "weiboUnbind: 2xx but empty body")
            return@withContext "unbind_failed"
        }
        if (!env.success) {
            val msg = env.errorMessage?.trim()
            return@withContext if (msg.isNullOrEmpty()) "unbind_failed" else msg
        }
        // The unbound Weibo id is dropped from the profile through the refresh, not by editing
        // links here.
        refreshFromServer()
        null
    }

    suspend fun unbindWeChatAccount(): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        // Exceptions become "network" without logging.
        val resp = runCatching { api.wechatUnbind().execute() }.getOrNull() ?: return@withContext "network"
        // Retrofit's body() is null for non-2xx replies, so those return "network" here and no
        // HTTP status text reaches the caller.
        val env = resp.body() ?: return@withContext "network"
        if (!resp.isSuccessful) return@withContext "network"
        if (!env.success) {
            val msg = env.errorMessage?.trim()
            return@withContext if (msg.isNullOrEmpty()) "unbind_failed" else msg
        }
        refreshFromServer()
        null
    }

    /**
     * Code is trimmed; state and nonce are passed positionally and unchanged.
     */
    suspend fun bindXiaomiToCurrentAccount(code: String, state: String, nonce: String): String? =
        withContext(Dispatchers.IO) {
            val token = tokenStore.getAccessToken()
            if (token.isNullOrEmpty()) return@withContext "not_signed_in"
            val resp = runCatching {
                api.bindXiaomi(HubXiaomiLoginRequest(code.trim(), state, nonce)).execute()
            }.getOrNull() ?: return@withContext "network"
            // As in unbindWeChatAccount, a non-2xx reply yields "network" because body() is null.
            val env = resp.body() ?: return@withContext "network"
            if (!resp.isSuccessful) return@withContext "network"
            if (!env.success) {
                val msg = env.errorMessage?.trim()
                return@withContext if (msg.isNullOrEmpty()) "bind_failed" else msg
            }
            // Links from the reply are merged before the refresh.
            mergeHubProfileFromBindResponse(env.data)
            refreshFromServer()
            null
        }

    suspend fun unbindXiaomiAccount(): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        // Follows the same checks as unbindWeChatAccount, with "unbind_failed" as the fallback
        // message.
        val resp = runCatching { api.xiaomiUnbind().execute() }.getOrNull() ?: return@withContext "network"
        val env = resp.body() ?: return@withContext "network"
        if (!resp.isSuccessful) return@withContext "network"
        if (!env.success) {
            val msg = env.errorMessage?.trim()
            return@withContext if (msg.isNullOrEmpty()) "unbind_failed" else msg
        }
        refreshFromServer()
        null
    }

    /**
     * 使用 QQ 授权得到的 access token 与 openid 绑定到当前登录账号。
     * @return 错误码；成功为 null
     */
    suspend fun bindQqToCurrentAccount(accessToken: String, openId: String, expiresInSeconds: Long): String? =
        withContext(Dispatchers.IO) {
            // Both trimmed values and the relative expiry go to the bind endpoint.
            val token = tokenStore.getAccessToken()
            if (token.isNullOrEmpty()) return@withContext "not_signed_in"
            val resp = runCatching {
                api.bindQq(
                    HubQqBindRequest(
                        accessToken = accessToken.trim(),
                        openId = openId.trim(),
                        expiresInSeconds = expiresInSeconds
                    )
                ).execute()
            }.getOrElse { e ->
                Log.e(TAG, "bindQq request failed", e)
                return@withContext "network"
            }
            // HTTP errors are reported as status-and-body text.
            if (!resp.isSuccessful) {
                val msg = httpErrorDetail(resp)
                Log.w(TAG, "bindQq HTTP error: $msg")
                return@withContext msg
            }
            val env = resp.body() ?: run {
                Log.w(TAG, "bindQq: 2xx but empty body")
                return@withContext "bind_failed"
            }
            if (!env.success) {
                val msg = env.errorMessage?.trim()
                return@withContext if (msg.isNullOrEmpty()) "bind_failed" else msg
            }
            // Links from the reply are merged before the refresh.
            mergeHubProfileFromBindResponse(env.data)
            refreshFromServer()
            null
        }

    suspend fun unbindQqAccount(): String? = withContext(Dispatchers.IO) {
        val token = tokenStore.getAccessToken()
        if (token.isNullOrEmpty()) return@withContext "not_signed_in"
        // Exceptions are logged and mapped to "network".
        val resp = runCatching { api.qqUnbind().execute() }.getOrElse { e ->
            Log.e(TAG, "qqUnbind request failed", e)
            return@withContext "network"
        }
        if (!resp.isSuccessful) {
            val msg = httpErrorDetail(resp)
            Log.w(TAG, "qqUnbind HTTP error: $msg")
            return@withContext msg
        }
        val env = resp.body() ?: run {
            Log.w(TAG, "qqUnbind: 2xx but empty body")
            return@withContext "unbind_failed"
        }
        if (!env.success) {
            val msg = env.errorMessage?.trim()
            return@withContext if (msg.isNullOrEmpty()) "unbind_failed" else msg
        }
        // The refresh updates the local profile after the unbind succeeds.
        refreshFromServer()
        null
    }

    /** HTTP 非 2xx：状态码 + 错误体摘要（最多 400 字符），便于 Toast 与排障 */
    private fun httpErrorDetail(resp: Response<*>): String {
        // Example: status 403 with body "  denied \n" gives "HTTP 403: denied"; an empty body
        // gives "HTTP 403".
        val code = resp.code()
        // A failure while reading the error body is treated as an empty body, not thrown.
        val raw = runCatching { resp.errorBody()?.use { it.string().trim() } }.getOrNull().orEmpty()
        // Caps the detail at 400 characters so a large error page stays short enough for a toast.
        val snippet = raw.take(400)
        return if (snippet.isNotEmpty()) "HTTP $code: $snippet" else "HTTP $code"
    }

    companion object {
        /**
         * Log tag shared by every Log call in this class.
         */
        private const val TAG = "HubSessionRepository"
    }
}
