package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/** 生成验证码响应包裹 */
data class HubCaptchaGetEnvelope(
    @SerializedName("repCode") val repCode: String? = null,
    @SerializedName("repMsg") val repMsg: String? = null,
    @SerializedName("repData") val repData: HubCaptchaGetData? = null,
)
