/*
 * Request body carrying a password and nickname, serialized by Gson under those JSON keys.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubAppOnboardingRequest(
  @SerializedName("password") val password: String,
  @SerializedName("nickname") val nickname: String,
)
