/*
 * Holds one book's reading-progress record for Gson JSON mapping, with every property tied to an
 * explicit key so that renaming a Kotlin property leaves the wire format unchanged.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson uses; keys
 * missing from the JSON keep these defaults, e.g. status stays "sealed" and readingIndex stays 0.
 */
data class HubReadingProgressDto(
    @SerializedName("bookKey")
    val bookKey: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("author")
    val author: String? = null,
    @SerializedName("status")
    val status: String = "sealed",
    @SerializedName("readingIndex")
    val readingIndex: Int = 0,
    @SerializedName("pageCount")
    val pageCount: Int = 0,
    @SerializedName("lastReadAtEpochMs")
    val lastReadAtEpochMs: Long = 0L,
    @SerializedName("totalReadSeconds")
    val totalReadSeconds: Long = 0L,
    @SerializedName("catalogWorkId")
    val catalogWorkId: String? = null,
    @SerializedName("displayUrl")
    val displayUrl: String? = null,
    @SerializedName("protocolType")
    val protocolType: String? = null,
    @SerializedName("serverSyncUuid")
    val serverSyncUuid: String? = null,
    @SerializedName("lastDeviceId")
    val lastDeviceId: String? = null,
    @SerializedName("lastDeviceLabel")
    val lastDeviceLabel: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long = 0L,
)
