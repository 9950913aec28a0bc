/*
 * Wraps a JSON list of progress records under the items key.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubReadingProgressListData(
    @SerializedName("items")
    val items: List<HubReadingProgressDto>? = null,
)
