/*
 * Either a network failure or a message text for the password page.
 */
package net.fenriria.app.ui.hubauth

/** 密码登录页错误类型：网络失败，或服务端给出的说明。 */
sealed interface HubLoginPasswordError {
    data object Network : HubLoginPasswordError
    data class Message(val text: String) : HubLoginPasswordError
}
