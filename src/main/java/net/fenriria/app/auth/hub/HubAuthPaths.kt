/*
 * Holds the hub endpoint paths as string constants, relative to the base URL and matching the
 * strings written in HubAuthApiService's annotations. Those annotations use their own literals
 * rather than these constants, so changing a value here does not change the request Retrofit
 * sends; both places must be edited together.
 */
package net.fenriria.app.auth.hub

/** Relative to [net.fenriria.app.FENRIRIA_HUB_API_BASE_URL]. */
object HubAuthPaths {
    /**
     * No leading slash: Retrofit would resolve a path starting with '/' against the host root and
     * drop any path segment in the base URL.
     */
    const val SEND_CODE = "user/send-code"
    const val LOGIN_CODE = "user/login/code"
    const val APP_LOGIN_CODE = "user/app/login/code"
    const val CHECK_EMAIL = "user/check-email"
    const val REGISTER = "user/register"
    const val LOGIN_PASSWORD = "user/login/password"
    const val APP_LOGIN_PASSWORD = "user/app/login/password"
    const val LOGIN_XIAOMI = "user/login/xiaomi"
    const val BIND_XIAOMI = "user/bind/xiaomi"
    const val BAIDU_OAUTH_TOKEN = "user/baidu/oauth/token"
    const val CURRENT = "user/current"
    const val UPDATE = "user/update"
    const val REMOTE_SERVERS = "user/remote-servers"
    const val UPLOAD_AVATAR = "user/upload-avatar"
    const val QQ_FENRIRIA_APP_LOGIN = "user/qq/fenriria-app/login"
    const val BIND_QQ = "user/qq/bind"
    const val QQ_UNBIND = "user/qq/unbind"
    const val WECHAT_FENRIRIA_APP_LOGIN = "user/wechat/fenriria-app/login"
    const val WECHAT_FENRIRIA_APP_BIND = "user/wechat/fenriria-app/bind"
    const val WECHAT_UNBIND = "user/wechat/unbind"
    const val WEIBO_FENRIRIA_APP_LOGIN = "user/weibo/fenriria-app/login"
    const val WEIBO_FENRIRIA_APP_BIND = "user/weibo/fenriria-app/bind"
    const val WEIBO_UNBIND = "user/weibo/unbind"
    const val LOGOUT = "user/logout"
    const val CHANGE_EMAIL = "user/change-email"
    const val CHANGE_PASSWORD = "user/change-password"
    const val CHANGE_PASSWORD_BY_CODE = "user/change-password-by-code"
    const val DELETE_ACCOUNT = "user/delete-account"
    const val XIAOMI_UNBIND = "user/xiaomi/unbind"
    const val CAPTCHA_GET = "captcha/get"
    const val CAPTCHA_CHECK = "captcha/check"
    const val APP_ONBOARDING = "user/app/onboarding"
}
