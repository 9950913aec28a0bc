/*
 * Generic Gson-mapped response wrapper that pairs a success flag and error fields with a nullable
 * typed payload.
 */
package net.fenriria.app.ui.reader.translate

import com.google.gson.annotations.SerializedName

data class HubTranslateApiEnvelope<T>(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("errorCode")
    val errorCode: Int = 0,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("data")
    val data: T? = null,
)
