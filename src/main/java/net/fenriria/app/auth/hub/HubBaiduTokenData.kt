/*
 * Token fields mapped by Gson; each one is nullable, so callers must handle any of them being
 * absent.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubBaiduTokenData(
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("expiresIn") val expiresIn: Int? = null,
)
