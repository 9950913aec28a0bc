/*
 * Holds a hub user's profile: id is required; each openid or uid field defaults to null.
 */
package net.fenriria.app.auth.hub

data class HubUserProfile(
    val id: Long,
    val email: String?,
    val nickname: String?,
    val avatar: String?,
    val wechatOpenid: String? = null,
    val xiaomiOpenid: String? = null,
    val qqOpenid: String? = null,
    val weiboUid: Long? = null,
)
