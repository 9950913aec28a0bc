package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep these defaults: success=false, data=null, errorMessage=null.
 */
data class HubEnvelopeSendCode(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("data") val data: HubSendCodeData? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
)
