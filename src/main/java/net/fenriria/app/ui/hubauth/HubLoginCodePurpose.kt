/*
 * String constants naming the three email-code flows; UI state defaults to LOGIN.
 */
package net.fenriria.app.ui.hubauth

/** 邮件验证码流程用途 */
object HubLoginCodePurpose {
    const val LOGIN = "login"
    const val CHANGE_PASSWORD = "change_password"
    const val CHANGE_EMAIL = "change_email"
}
