/*
 * Holds a user profile payload read by Gson, with the same keys and types as HubAuthUserDto except
 * profileCompleted, each nullable and null when its key is absent.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt stay raw strings and are not parsed here.
 */
data class HubAuthUserProfileDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("wechatOpenid")
    val wechatOpenid: String? = null,
    @SerializedName("xiaomiOpenid")
    val xiaomiOpenid: String? = null,
    @SerializedName("qqOpenid")
    val qqOpenid: String? = null,
    @SerializedName("weiboUid")
    val weiboUid: Long? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
)
