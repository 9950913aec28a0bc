/*
 * Builds navigation routes that fill the patterns below, URL-encoding each path or query value.
 */
package net.fenriria.app.ui.hubauth

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal object HubLoginRoutes {

    /** 路由路径（含 query） */
    const val CODE_ROUTE_PATTERN = "hub_login_code/{email}?legacy={legacy}&purpose={purpose}"
    const val CHANGE_PASSWORD_ROUTE_PATTERN = "hub_change_password/{verificationCode}"

    fun codeRoute(email: String, legacyVerify: Boolean = false, purpose: String = "login"): String =
        "hub_login_code/" +
            URLEncoder.encode(email.trim(), StandardCharsets.UTF_8) +
            "?legacy=" + legacyVerify +
            "&purpose=" + URLEncoder.encode(purpose, StandardCharsets.UTF_8)

    fun changePasswordRoute(verificationCode: String): String =
        "hub_change_password/" + URLEncoder.encode(verificationCode.trim(), StandardCharsets.UTF_8)
}
