/*
 * Holds one constant: the local resend cooldown, in seconds.
 */
package net.fenriria.app.ui.hubauth

/** 邮件验证码本地重发倒计时（秒） */
internal object HubLoginCodeConfig {
    const val resendCooldownSeconds: Int = 60
}
