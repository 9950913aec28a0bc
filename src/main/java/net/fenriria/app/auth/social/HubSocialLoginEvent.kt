package net.fenriria.app.auth.social

/**
 * 三方 SDK 回调后 emit 的统一登录事件，经 [HubSocialLoginEvents.events] 分发。
 *
 * 只放"拿到凭证"或"明确失败"两类事件。
 */
sealed class HubSocialLoginEvent {

    /** 微博 SDK 成功返回 access_token + uid。 */
    data class WeiboSdkSuccess(
        val accessToken: String,
        val uid: String,
    ) : HubSocialLoginEvent()

    /** 微博 SDK 授权失败。[userVisible] 默认 true。 */
    data class WeiboFailure(val message: String, val userVisible: Boolean = true) : HubSocialLoginEvent()

    /** QQ（腾讯互联）SDK 授权成功，携带 access_token、openid 与过期秒数。 */
    data class QqSuccess(
        val accessToken: String,
        val openId: String,
        val expiresInSeconds: Long,
    ) : HubSocialLoginEvent()

    /** QQ（腾讯互联）SDK 授权失败。 */
    data class QqFailure(val message: String, val userVisible: Boolean = true) : HubSocialLoginEvent()

    /** 微信 SDK 返回的授权码，[state] 可为 null。 */
    data class WeChatAuthCode(val code: String, val state: String?) : HubSocialLoginEvent()

    /** 微信 SDK 授权失败。[userVisible] 默认 true。 */
    data class WeChatFailure(val message: String, val userVisible: Boolean = true) : HubSocialLoginEvent()

    /** 小米 OAuth 授权成功返回的授权码，[state] 与 [nonce] 可为 null。 */
    data class XiaomiOAuthCode(val code: String, val state: String?, val nonce: String?) : HubSocialLoginEvent()

    /** 小米授权失败。 */
    data class XiaomiFailure(val message: String, val userVisible: Boolean = true) : HubSocialLoginEvent()
}
