/*
 * Maps some server messages from third-party login to localized string resources.
 */
package net.fenriria.app.ui.hubauth

import java.util.Locale

import net.fenriria.app.R

/** 将第三方登录路径上的部分服务端英文说明映射到多语言资源。 */
object HubThirdPartyLoginErrorMapping {

    fun stringResForServerMessage(raw: String): Int? {
        // Trimming and lowercasing with the root locale let " User Not Found " match; any other
        // text returns null.
        val s = raw.trim().lowercase(Locale.ROOT)
        return when (s) {
            "user_not_found",
            "usernotfound",
            "user not found",
            -> R.string.hub_login_third_party_user_not_found

            else -> null
        }
    }
}
