package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/** 验证码校验请求体 */
data class HubCaptchaCheckRequestBody(
    @SerializedName("captchaType") val captchaType: String = "blockPuzzle",
    @SerializedName("pointJson") val pointJson: String,
    @SerializedName("token") val token: String,
)
