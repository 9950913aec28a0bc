/*
 * Provider keys stored on identity links, plus the status values that link queries filter by.
 */
package net.fenriria.app.auth.hub

object HubIdentityProviders {
    const val WECHAT_FENRIRIA_APP: String = "wechat_open_app_fenriria"
    const val XIAOMI: String = ""
    const val QQ: String = "qq"
    const val WEIBO: String = "weibo"

    const val STATUS_ACTIVE: String = "ACTIVE"
    const val STATUS_REVOKED: String = "REVOKED"
}
