/*
 * Request body whose properties Gson writes under the named JSON keys. expiresInSeconds is sent as
 * 0 when the caller omits it.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubQqBindRequest(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("openId") val openId: String,
    @SerializedName("expiresInSeconds") val expiresInSeconds: Long = 0L
)
