package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/** 邮箱变更确认请求 */
data class HubChangeEmailRequest(
    @SerializedName("email") val email: String,
    @SerializedName("verificationCode") val verificationCode: String,
)
