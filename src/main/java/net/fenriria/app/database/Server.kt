package net.fenriria.app.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity
data class Server(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var name: String = "",
    var ip: String = "",
    var port: String = "",
    var account: String = "",
    var password: String = "",
    var version: String = "",
    var securityPassword: String = "",
    var securityTouchId: Boolean = false,
    var protocolType: String = "",
    var lastUpdate: Long = 0L,
    var dateAdded: Long = 0L,
    var mac: String = "",
    var encoding: String = "",

    var transportMode: String = "Active",
    var ssl: Boolean = false,
    var utf8: Boolean = false,

    var identifyMethod: String = "Key",
    var key: String = "",
    var allowSelfSignedCertificate: Boolean = false,

    var totalSpace: Long = 0,
    var usedSpace: Long = 0,
    var freeSpace: Long = 0,

    var avatarUrl: String = "",

    /** 多设备同步的跨设备标识（UUID）。本地服驭用自增 id，同步用 syncUuid，两边的 id 互不认识。*/
    var syncUuid: String = ""
) {

    /**
     * Enum valueOf throws IllegalArgumentException unless the stored string exactly matches a
     * constant name, case included.
     */
    fun getTransportModeValue(): TransportMode {
        return TransportMode.valueOf(transportMode)
    }

    fun getIdentifyMethodValue(): IdentifyMethod {
        return IdentifyMethod.valueOf(identifyMethod)
    }

    fun getProtocolTypeValue(): ProtocolType {
        val type = ProtocolType.valueOf(protocolType)
        return type ?: ProtocolType.SMB
    }

    /**
     * lastUpdate holds epoch milliseconds; 0 means unset and shows as an empty string. Output uses
     * the device's default time zone, for example "2024-01-31 13:05:00" style.
     */
    fun lastUpdateTimeDisplay(): String {
        if (lastUpdate == 0L) return ""
        val date = Date(lastUpdate)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Same rule as lastUpdate: 0 yields an empty string.
     */
    fun dateAddedDisplay(): String {
        if (dateAdded == 0L) return ""
        val date = Date(dateAdded)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    companion object {
        const val DEFAULT_ACCOUNT = "guest"
        const val DEFAULT_PASSWORD = ""
        const val DEFAULT_SHARE_NAME = ""
    }
}
