/*
 * Gson-mapped response envelope wrapping a subscription status payload, with a check for whether
 * the response succeeded.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubEnvelopeAuthSubscriptionStatus(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: HubAuthSubscriptionStatusDto? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
) {
    /**
     * Null data always fails; a non-null success flag then decides, so code 5 with success true
     * passes; otherwise code must be 0.
     */
    fun isOk(): Boolean {
        if (data == null) return false
        if (success == false) return false
        if (success == true) return true
        return code == 0
    }
}
