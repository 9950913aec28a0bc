/*
 * Body for a get request; captchaType defaults to "blockPuzzle", the same default the check
 * request uses.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubCaptchaGetRequestBody(
    @SerializedName("captchaType") val captchaType: String = "blockPuzzle",
)
