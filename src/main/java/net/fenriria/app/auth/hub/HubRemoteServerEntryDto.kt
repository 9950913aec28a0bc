/*
 * Holds one server entry as Gson reads and writes it, each property bound to the JSON key in its
 * SerializedName. Because every constructor parameter has a default, Kotlin also emits a
 * no-argument constructor. Gson can build through it, so keys absent from the JSON keep these
 * defaults.
 */
package net.fenriria.app.auth.hub

import com.google.gson.annotations.SerializedName

data class HubRemoteServerEntryDto(
    @SerializedName("syncUuid") val syncUuid: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("ip") val ip: String = "",
    @SerializedName("port") val port: String = "",
    @SerializedName("account") val account: String = "",
    @SerializedName("password") val password: String = "",
    @SerializedName("version") val version: String = "",
    @SerializedName("securityPassword") val securityPassword: String = "",
    @SerializedName("securityTouchId") val securityTouchId: Boolean = false,
    @SerializedName("protocolType") val protocolType: String = "",
    @SerializedName("lastUpdate") val lastUpdate: Long = 0L,
    @SerializedName("dateAdded") val dateAdded: Long = 0L,
    @SerializedName("mac") val mac: String = "",
    @SerializedName("encoding") val encoding: String = "",
    @SerializedName("transportMode") val transportMode: String = "",
    @SerializedName("ssl") val ssl: Boolean = false,
    @SerializedName("utf8") val utf8: Boolean = false,
    @SerializedName("identifyMethod") val identifyMethod: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("allowSelfSignedCertificate") val allowSelfSignedCertificate: Boolean = false,
    @SerializedName("totalSpace") val totalSpace: Long = 0L,
    @SerializedName("usedSpace") val usedSpace: Long = 0L,
    @SerializedName("freeSpace") val freeSpace: Long = 0L,
    @SerializedName("avatarUrl") val avatarUrl: String = "",
    @SerializedName("nickname") val nickname: String = "",
)
