package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/** 仅传需修改的字段 */
data class HubUpdateProfileRequest(
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
)
