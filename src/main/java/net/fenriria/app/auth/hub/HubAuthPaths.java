/*
 * Collects the relative endpoint paths of the hub user service as string constants. They cover
 * per-provider login, bind and unbind, code and password login, captcha, registration, and account
 * and email changes. They also cover remote servers, network storages with their OAuth token
 * calls, reading progress and daily stats with their sync paths, push registration and profile
 * update. The class holds only these constants and one instance.
 */
package net.fenriria.app.auth.hub;

public final class HubAuthPaths {
   /**
    * Assigned once in the static block; with the private constructor this is the only instance
    * ever made.
    */
   public static final HubAuthPaths INSTANCE;
   /**
    * These are compile-time constants, so any code that reads them gets the literal copied in when
    * it is compiled and must be recompiled after a value changes here.
    */
   public static final String QQ_FENRIRIA_APP_LOGIN = "user/qq/fenriria-app/login";
   public static final String WECHAT_FENRIRIA_APP_LOGIN = "user/wechat/fenriria-app/login";
   public static final String WECHAT_FENRIRIA_APP_BIND = "user/wechat/fenriria-app/bind";
   public static final String WECHAT_UNBIND = "user/wechat/unbind";
   public static final String WEIBO_FENRIRIA_APP_LOGIN = "user/weibo/fenriria-app/login";
   public static final String WEIBO_FENRIRIA_APP_BIND = "user/weibo/fenriria-app/bind";
   public static final String WEIBO_UNBIND = "user/weibo/unbind";
   public static final String LOGIN_XIAOMI = "user/login/xiaomi";
   public static final String BIND_XIAOMI = "user/bind/xiaomi";
   public static final String XIAOMI_UNBIND = "user/xiaomi/unbind";
   public static final String BIND_QQ = "user/qq/bind";
   public static final String QQ_UNBIND = "user/qq/unbind";
   public static final String APP_LOGIN_CODE = "user/app/login/code";
   public static final String APP_LOGIN_PASSWORD = "user/app/login/password";
   public static final String LOGIN_CODE = "user/login/code";
   public static final String LOGIN_PASSWORD = "user/login/password";
   public static final String APP_ONBOARDING = "user/app/onboarding";
   public static final String CAPTCHA_GET = "captcha/get";
   public static final String CAPTCHA_CHECK = "captcha/check";
   public static final String REGISTER = "user/register";
   public static final String UPLOAD_AVATAR = "user/upload-avatar";
   public static final String SEND_CODE = "user/send-code";
   public static final String CHECK_EMAIL = "user/check-email";
   public static final String CHANGE_PASSWORD = "user/change-password";
   public static final String CHANGE_PASSWORD_BY_CODE = "user/change-password-by-code";
   public static final String CHANGE_EMAIL = "user/change-email";
   public static final String DELETE_ACCOUNT = "user/delete-account";
   public static final String LOGOUT = "user/logout";
   public static final String CURRENT = "user/current";
   public static final String REMOTE_SERVERS = "user/remote-servers";
   public static final String NETWORK_STORAGES = "user/network-storages";
   public static final String BAIDU_OAUTH_TOKEN = "user/baidu/oauth/token";
   public static final String BAIDU_OAUTH_REFRESH = "user/baidu/oauth/refresh";
   /**
    * Holds a {syncUuid} placeholder that has to be replaced with a real value before the request
    * is sent; if it is sent unchanged, the braces stay in the path.
    */
   public static final String NETWORK_STORAGE_BAIDU_REFRESH = "user/network-storages/{syncUuid}/baidu/refresh";
   public static final String READING_PROGRESS = "user/reading-progress";
   public static final String READING_PROGRESS_SYNC = "user/reading-progress/sync";
   public static final String READING_DAILY_STATS = "user/reading-daily-stats";
   public static final String READING_DAILY_STATS_SYNC = "user/reading-daily-stats/sync";
   public static final String PUSH_REGISTER = "auth/push/register";
   public static final String PUSH_UNREGISTER = "auth/push/unregister";
   public static final String UPDATE = "user/update";
   public static final int $stable = 0;

   /**
    * Private, so no other code can create instances.
    */
   private HubAuthPaths() {
   }

   static {
      HubAuthPaths instance = new HubAuthPaths();
      INSTANCE = instance;
   }
}
