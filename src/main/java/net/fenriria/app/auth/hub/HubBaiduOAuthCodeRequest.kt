/*
 * Gson request body that carries an OAuth code together with its redirect URI.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubBaiduOAuthCodeRequest(
    @SerializedName("code") val code: String,
    @SerializedName("redirectUri") val redirectUri: String,
)
