/*
 * Declares the hub's account HTTP API as Retrofit calls: sign-in by emailed code, password or
 * linked third-party account, registration, profile and credential changes, binding and unbinding,
 * captcha, avatar upload, and syncing of remote servers, reading progress and daily reading stats.
 * Each method returns a Call whose body the Gson converter set up in HubAuthNetworkModule decodes
 * into an envelope type, and each path resolves against that module's base URL. No token is passed
 * here: the shared client's interceptor attaches the stored one, so every call acts for whichever
 * account is stored when it runs.
 */
package net.fenriria.app.auth.hub

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface HubAuthApiService {
    @POST("user/send-code")
    fun sendCode(@Body body: HubSendCodeRequest): Call<HubEnvelopeSendCode>

    @POST("user/login/code")
    fun loginWithCode(@Body body: HubLoginCodeRequest): Call<HubEnvelopeToken>

    /**
     * Takes the same request body and token envelope as loginWithCode; only the path differs on
     * the client side.
     */
    @POST("user/app/login/code")
    fun appLoginWithCode(@Body body: HubLoginCodeRequest): Call<HubEnvelopeToken>

    @GET("user/check-email")
    fun checkEmail(@Query("email") email: String): Call<HubEnvelopeCheckEmail>

    @POST("user/register")
    fun register(@Body body: HubRegisterRequest): Call<HubEnvelopeToken>

    @POST("user/login/password")
    fun loginWithPassword(@Body body: HubLoginPasswordRequest): Call<HubEnvelopeToken>

    @POST("user/app/login/password")
    fun appLoginWithPassword(@Body body: HubLoginPasswordRequest): Call<HubEnvelopeToken>

    /**
     * Login and bindXiaomi share one request type; login returns a token, while bind returns the
     * profile and relies on the bearer token to pick the account.
     */
    @POST("user/login/xiaomi")
    fun loginWithXiaomi(@Body body: HubXiaomiLoginRequest): Call<HubEnvelopeToken>

    @POST("user/qq/fenriria-app/login")
    fun loginWithQqFenriRiaApp(@Body body: HubQqBindRequest): Call<HubEnvelopeToken>

    @POST("user/wechat/fenriria-app/login")
    fun loginWithWeChatFenriRiaApp(@Body body: HubWeChatFenriRiaAppLoginRequest): Call<HubEnvelopeToken>

    /**
     * Weibo login and bind send a plain string map, which Gson writes as a flat JSON object, so
     * the caller alone decides the keys.
     */
    @POST("user/weibo/fenriria-app/login")
    fun loginWithWeiboFenriRiaApp(@Body body: Map<String, String>): Call<HubEnvelopeToken>

    @POST("user/weibo/fenriria-app/bind")
    fun bindWeiboFenriRiaApp(@Body body: Map<String, String>): Call<HubEnvelopeUserProfile>

    /**
     * Unbind calls send no body; the server can identify the account only from the Authorization
     * header added by the interceptor.
     */
    @POST("user/weibo/unbind")
    fun weiboUnbind(): Call<HubEnvelopeMessage>

    @GET("user/current")
    fun getCurrentUser(): Call<HubEnvelopeUserProfile>

    @PUT("user/update")
    fun updateUser(@Body body: HubUpdateProfileRequest): Call<HubEnvelopeUserProfile>

    @GET("user/remote-servers")
    fun getRemoteServers(): Call<HubEnvelopeRemoteServers>

    @PUT("user/remote-servers")
    fun putRemoteServers(@Body body: HubRemoteServersPutBody): Call<HubEnvelopeRemoteServers>

    /**
     * Reuses the remote-servers body and envelope types but targets a separate path.
     */
    @PUT("user/network-storages")
    fun putNetworkStorages(@Body body: HubRemoteServersPutBody): Call<HubEnvelopeRemoteServers>

    @GET("user/reading-progress")
    fun getReadingProgress(): Call<HubEnvelopeReadingProgressList>

    @PUT("user/reading-progress")
    fun putReadingProgress(@Body body: HubReadingProgressDto): Call<HubEnvelopeReadingProgressItem>

    @POST("user/reading-progress/sync")
    fun syncReadingProgress(@Body body: HubReadingProgressSyncBody): Call<HubEnvelopeReadingProgressList>

    /**
     * Both bounds go out as raw query strings with no format check here, so callers must pass
     * whatever form the server parses.
     */
    @GET("user/reading-daily-stats")
    fun getReadingDailyStats(
        @Query("from") from: String,
        @Query("to") to: String,
    ): Call<HubEnvelopeReadingDailyStatsList>

    @POST("user/reading-daily-stats/sync")
    fun syncReadingDailyStats(@Body body: HubReadingDailyStatsSyncBody): Call<HubEnvelopeReadingDailyStatsList>

    @POST("user/xiaomi/unbind")
    fun xiaomiUnbind(): Call<HubEnvelopeMessage>

    @POST("user/wechat/unbind")
    fun wechatUnbind(): Call<HubEnvelopeMessage>

    @POST("user/qq/unbind")
    fun qqUnbind(): Call<HubEnvelopeMessage>

    @POST("user/change-email")
    fun changeEmail(@Body body: HubChangeEmailRequest): Call<HubEnvelopeUserProfile>

    @POST("user/change-password")
    fun changePassword(@Body body: HubChangePasswordRequest): Call<HubEnvelopeMessage>

    @POST("user/change-password-by-code")
    fun changePasswordByCode(@Body body: HubChangePasswordByCodeRequest): Call<HubEnvelopeMessage>

    @POST("user/delete-account")
    fun deleteAccount(@Body body: HubDeleteAccountRequest): Call<HubEnvelopeMessage>

    @POST("user/logout")
    fun logout(): Call<HubEnvelopeMessage>

    /**
     * The captcha client id travels in its own header, apart from the Authorization header.
     */
    @POST("captcha/get")
    fun captchaGet(
        @Header("X-Captcha-Client") captchaClientId: String,
        @Body body: HubCaptchaGetRequestBody,
    ): Call<HubCaptchaGetEnvelope>

    @POST("captcha/check")
    fun captchaCheck(
        @Body body: HubCaptchaCheckRequestBody,
    ): Call<HubCaptchaCheckEnvelope>

    /**
     * When a token is stored, the interceptor's header() call replaces this value, so the explicit
     * value reaches the server only while the store holds no token.
     */
    @POST("user/app/onboarding")
    fun completeAppOnboarding(
        @retrofit2.http.Header("Authorization") authorization: String,
        @Body body: HubAppOnboardingRequest,
    ): Call<HubEnvelopeUserProfile>

    @POST("user/bind/xiaomi")
    fun bindXiaomi(@Body body: HubXiaomiLoginRequest): Call<HubEnvelopeUserProfile>

    @POST("user/qq/bind")
    fun bindQq(@Body body: HubQqBindRequest): Call<HubEnvelopeUserProfile>

    @POST("user/wechat/fenriria-app/bind")
    fun bindWeChatFenriRiaApp(@Body body: HubWeChatFenriRiaAppLoginRequest): Call<HubEnvelopeUserProfile>

    @POST("user/baidu/oauth/token")
    fun exchangeBaiduOAuthCode(@Body body: HubBaiduOAuthCodeRequest): Call<HubEnvelopeBaiduToken>

    /**
     * The caller builds the single part, including its form field name and filename, since none
     * are given here.
     */
    @Multipart
    @POST("user/upload-avatar")
    fun uploadAvatar(@Part file: MultipartBody.Part): Call<HubEnvelopeUploadAvatar>
}
