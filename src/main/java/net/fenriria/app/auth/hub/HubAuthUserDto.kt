/*
 * Holds a user record read by Gson; each JSON key maps through @SerializedName to a nullable
 * property that defaults to null, so a key missing from the payload reads as null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * Unlike HubAuthUserProfileDto, this type carries profileCompleted; weiboUid is a Long while the
 * other openids are strings.
 */
data class HubAuthUserDto(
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
    @SerializedName("profileCompleted")
    val profileCompleted: Boolean? = null,
)
