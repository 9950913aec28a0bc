/*
 * Holds repData.captchaVerification from a check response, or null when it is absent.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubCaptchaCheckData(
    @SerializedName("captchaVerification") val captchaVerification: String? = null,
)
