package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * All fields have defaults, so a body with missing keys parses as success=false and data=null.
 */
data class HubEnvelopeBaiduToken(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubBaiduTokenData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
