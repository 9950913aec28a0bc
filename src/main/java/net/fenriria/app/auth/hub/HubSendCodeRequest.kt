/*
 * Gson request to email a code; captcha is optional, and template and client default to fixed
 * identifiers.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubSendCodeRequest(
    @SerializedName("email") val email: String,
    @SerializedName("captchaVerification") val captchaVerification: String? = null,
    @SerializedName("emailTemplate") val emailTemplate: String? = "jijian_comic",
    @SerializedName("client") val client: String? = "fenriria-android",
)
