package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/** 验证码校验响应包裹 */
data class HubCaptchaCheckEnvelope(
    @SerializedName("repCode") val repCode: String? = null,
    @SerializedName("repMsg") val repMsg: String? = null,
    @SerializedName("repData") val repData: HubCaptchaCheckData? = null,
)
