/*
 * Carries the generated puzzle's background and piece images as base64, with its token and
 * secretKey; any field absent from the JSON stays null.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubCaptchaGetData(
    @SerializedName("originalImageBase64") val originalImageBase64: String? = null,
    @SerializedName("jigsawImageBase64") val jigsawImageBase64: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("secretKey") val secretKey: String? = null,
)
