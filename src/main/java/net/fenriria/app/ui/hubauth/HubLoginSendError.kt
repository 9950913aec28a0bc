/*
 * Either a network failure or a message text for code sending or third-party sign-in.
 */
package net.fenriria.app.ui.hubauth

/** 发送验证码或第三方登录错误类型：网络失败，或服务端给出的说明。 */
sealed interface HubLoginSendError {
    data object Network : HubLoginSendError
    data class Message(val text: String) : HubLoginSendError
}
