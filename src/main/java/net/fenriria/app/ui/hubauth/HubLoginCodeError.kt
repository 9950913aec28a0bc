/*
 * Either a network failure or a message text for the code page.
 */
package net.fenriria.app.ui.hubauth

/** 验证码页错误类型：网络失败，或服务端给出的说明。 */
sealed interface HubLoginCodeError {
    data object Network : HubLoginCodeError
    data class Message(val text: String) : HubLoginCodeError
}
