/*
 * Declares the hub server's HTTP API as annotated interface methods, each returning an unexecuted
 * Call typed by the JSON envelope that the response body is parsed into. Paths carry no leading
 * slash, so they resolve beneath the base URL that HubAuthNetworkModule gives its Retrofit, which
 * it makes end in "/". Most methods take no auth parameter, because the hub client's
 * HubAuthBearerInterceptor attaches the stored token. Request bodies are serialized by the Gson
 * converter registered on that Retrofit.
 */
package net.fenriria.app.auth.hub;

import io.Call;

import java.util.Map;

import endpoint.Body;
import endpoint.GET;
import endpoint.HTTP;
import endpoint.Header;
import endpoint.Multipart;
import endpoint.POST;
import endpoint.PUT;
import endpoint.Part;
import endpoint.Path;
import endpoint.Query;

import http3.MultipartPart;

public interface HubAuthApiService {

  @GET("user/current")
  Call<HubEnvelopeUserProfile> getCurrentUser();

  @GET("user/check-email")
  Call<HubEnvelopeCheckEmail> checkEmail(@Query("email") String email);

  @POST("user/send-code")
  Call<HubEnvelopeSendCode> sendCode(@Body HubSendCodeRequest body);

  @POST("user/register")
  Call<HubEnvelopeToken> register(@Body HubRegisterRequest body);

  @POST("user/login/code")
  Call<HubEnvelopeToken> loginWithCode(@Body HubLoginCodeRequest body);

  @POST("user/login/password")
  Call<HubEnvelopeToken> loginWithPassword(@Body HubLoginPasswordRequest body);

  /**
   * The client identifier goes in the X-Captcha-Client header, while the request data goes in the
   * JSON body.
   */
  @POST("captcha/get")
  Call<HubCaptchaGetEnvelope> captchaGet(
      @Header("X-Captcha-Client") String client,
      @Body HubCaptchaGetRequestBody body);

  @POST("captcha/check")
  Call<HubCaptchaCheckEnvelope> captchaCheck(@Body HubCaptchaCheckRequestBody body);

  @POST("user/app/login/code")
  Call<HubEnvelopeToken> appLoginWithCode(@Body HubLoginCodeRequest body);

  @POST("user/app/login/password")
  Call<HubEnvelopeToken> appLoginWithPassword(@Body HubLoginPasswordRequest body);

  /**
   * Here the caller passes the Authorization value itself instead of relying only on the
   * interceptor's stored token; a null argument makes Retrofit omit the header.
   */
  @POST("user/app/onboarding")
  Call<HubEnvelopeUserProfile> completeAppOnboarding(
      @Header("Authorization") String authorization,
      @Body HubAppOnboardingRequest body);

  /**
   * Bind endpoints answer with an updated user profile, whereas login endpoints answer with a
   * token envelope.
   */
  @POST("user/bind/xiaomi")
  Call<HubEnvelopeUserProfile> bindXiaomi(@Body HubXiaomiLoginRequest body);

  @POST("user/login/xiaomi")
  Call<HubEnvelopeToken> loginWithXiaomi(@Body HubXiaomiLoginRequest body);

  @POST("user/qq/bind")
  Call<HubEnvelopeUserProfile> bindQq(@Body HubQqBindRequest body);

  @POST("user/qq/fenriria-app/login")
  Call<HubEnvelopeToken> loginWithQqFenriRiaApp(@Body HubQqBindRequest body);

  @POST("user/wechat/fenriria-app/login")
  Call<HubEnvelopeToken> loginWithWeChatFenriRiaApp(@Body HubWeChatFenriRiaAppLoginRequest body);

  @POST("user/wechat/fenriria-app/bind")
  Call<HubEnvelopeUserProfile> bindWeChatFenriRiaApp(
      @Body HubWeChatFenriRiaAppLoginRequest body);

  /**
   * Weibo calls take a plain string map, so the JSON field names are whatever keys the caller puts
   * in it.
   */
  @POST("user/weibo/fenriria-app/login")
  Call<HubEnvelopeToken> loginWithWeiboFenriRiaApp(@Body Map<String, String> body);

  @POST("user/weibo/fenriria-app/bind")
  Call<HubEnvelopeUserProfile> bindWeiboFenriRiaApp(@Body Map<String, String> body);

  @POST("user/logout")
  Call<HubEnvelopeMessage> logout();

  @PUT("user/update")
  Call<HubEnvelopeUserProfile> updateUser(@Body HubUpdateProfileRequest body);

  @POST("user/change-password")
  Call<HubEnvelopeMessage> changePassword(@Body HubChangePasswordRequest body);

  @POST("user/change-password-by-code")
  Call<HubEnvelopeMessage> changePasswordByCode(@Body HubChangePasswordByCodeRequest body);

  @POST("user/change-email")
  Call<HubEnvelopeUserProfile> changeEmail(@Body HubChangeEmailRequest body);

  @POST("user/delete-account")
  Call<HubEnvelopeMessage> deleteAccount(@Body HubDeleteAccountRequest body);

  @POST("user/baidu/oauth/token")
  Call<HubEnvelopeBaiduToken> exchangeBaiduOAuthCode(@Body HubBaiduOAuthCodeRequest body);

  @POST("user/baidu/oauth/refresh")
  Call<HubEnvelopeBaiduToken> refreshBaiduOAuthToken(@Body HubBaiduOAuthRefreshRequest body);

  /**
   * syncUuid is URL-encoded into the path segment; for example "ab 1" is sent as "ab%201".
   */
  @POST("user/network-storages/{syncUuid}/baidu/refresh")
  Call<HubEnvelopeBaiduToken> refreshBaiduNetworkStorage(
      @Path("syncUuid") String syncUuid);

  @GET("user/remote-servers")
  Call<HubEnvelopeRemoteServers> getRemoteServers();

  @PUT("user/remote-servers")
  Call<HubEnvelopeRemoteServers> putRemoteServers(@Body HubRemoteServersPutBody body);

  /**
   * Network storages reuse the remote-server envelope and put body, so both lists share one JSON
   * shape.
   */
  @GET("user/network-storages")
  Call<HubEnvelopeRemoteServers> getNetworkStorages();

  @PUT("user/network-storages")
  Call<HubEnvelopeRemoteServers> putNetworkStorages(@Body HubRemoteServersPutBody body);

  @GET("user/reading-progress")
  Call<HubEnvelopeReadingProgressList> getReadingProgress();

  @PUT("user/reading-progress")
  Call<HubEnvelopeReadingProgressItem> putReadingProgress(@Body HubReadingProgressDto body);

  /**
   * Uses the generic HTTP annotation because a DELETE carrying a JSON body needs hasBody = true,
   * which the plain DELETE annotation does not allow.
   */
  @HTTP(method = "DELETE", path = "user/reading-progress", hasBody = true)
  Call<HubEnvelopeMessage> deleteReadingProgress(@Body HubReadingProgressDeleteBody body);

  /**
   * from and to go out as query parameters; a null value drops that parameter from the URL.
   */
  @GET("user/reading-daily-stats")
  Call<HubEnvelopeReadingDailyStatsList> getReadingDailyStats(
      @Query("from") String from, @Query("to") String to);

  @POST("user/reading-daily-stats/sync")
  Call<HubEnvelopeReadingDailyStatsList> syncReadingDailyStats(
      @Body HubReadingDailyStatsSyncBody body);

  @POST("user/reading-progress/sync")
  Call<HubEnvelopeReadingProgressList> syncReadingProgress(
      @Body HubReadingProgressSyncBody body);

  @POST("user/xiaomi/unbind")
  Call<HubEnvelopeMessage> xiaomiUnbind();

  @POST("user/qq/unbind")
  Call<HubEnvelopeMessage> qqUnbind();

  @POST("user/wechat/unbind")
  Call<HubEnvelopeMessage> wechatUnbind();

  @POST("user/weibo/unbind")
  Call<HubEnvelopeMessage> weiboUnbind();

  /**
   * The part carries its own headers and content, so the caller must build it complete, including
   * its content-disposition name.
   */
  @Multipart
  @POST("user/upload-avatar")
  Call<HubEnvelopeUploadAvatar> uploadAvatar(@Part MultipartPart file);

  /**
   * Register and unregister share one request type, so the payload used to register can be sent
   * again to undo it.
   */
  @POST("auth/push/register")
  Call<HubEnvelopePushRegister> registerPushToken(@Body HubPushRegisterRequest body);

  @POST("auth/push/unregister")
  Call<HubEnvelopeMessage> unregisterPushToken(@Body HubPushRegisterRequest body);
}
