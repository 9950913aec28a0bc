/*
 * Maps one row of the Room table "server", holding a saved remote server's connection, login,
 * security, storage-usage and sync settings. Enum-like settings are kept as strings and turned
 * into enums by the getter methods. Timestamps are kept as epoch milliseconds and formatted for
 * display.
 */
package net.fenriria.app.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity(tableName = "server")
data class Server(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    var name: String = "",
    var ip: String = "",
    var port: String = "",
    var account: String = "",
    var password: String = "",
    var version: String = "",
    @ColumnInfo(name = "security_password") var securityPassword: String = "",
    @ColumnInfo(name = "security_touch_id") var securityTouchId: Boolean = false,
    @ColumnInfo(name = "protocol_type") var protocolType: String = "",
    @ColumnInfo(name = "last_update") var lastUpdate: Long = 0L,
    @ColumnInfo(name = "date_added") var dateAdded: Long = 0L,
    var mac: String = "",
    var encoding: String = "",

    @ColumnInfo(name = "transport_mode") var transportMode: String = "Active",
    var ssl: Boolean = false,
    var utf8: Boolean = false,

    @ColumnInfo(name = "identify_method") var identifyMethod: String = "Key",
    var key: String = "",
    @ColumnInfo(name = "allow_self_signed_certificate") var allowSelfSignedCertificate: Boolean = false,

    @ColumnInfo(name = "total_space") var totalSpace: Long = 0,
    @ColumnInfo(name = "used_space") var usedSpace: Long = 0,
    @ColumnInfo(name = "free_space") var freeSpace: Long = 0,

    @ColumnInfo(name = "avatar_url") var avatarUrl: String = "",

    var nickname: String = "",

    /** 多设备同步的跨设备标识（UUID）。本地服驭用自增 id，同步用 syncUuid，两边的 id 互不认识。*/
    @ColumnInfo(name = "sync_uuid") var syncUuid: String = ""
) {

    /**
     * Returns only when the stored string exactly matches a TransportMode constant name; otherwise
     * valueOf throws IllegalArgumentException.
     */
    fun getTransportModeValue(): TransportMode {
        return TransportMode.valueOf(transportMode)
    }

    /**
     * Throws IllegalArgumentException, like the transport getter, when identifyMethod matches no
     * IdentifyMethod constant.
     */
    fun getIdentifyMethodValue(): IdentifyMethod {
        return IdentifyMethod.valueOf(identifyMethod)
    }

    /**
     * An empty or unknown protocolType, such as the default "", returns SMB rather than throwing.
     */
    fun getProtocolTypeValue(): ProtocolType {
        val type = runCatching { ProtocolType.valueOf(protocolType) }.getOrNull()
        return type ?: ProtocolType.SMB
    }

    /**
     * A value of 0 means never set and yields an empty string. Any other value is formatted in the
     * device's default time zone, building a new SimpleDateFormat on each call.
     */
    fun lastUpdateTimeDisplay(): String {
        if (lastUpdate == 0L) return ""
        val date = Date(lastUpdate)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return format.format(date)
    }

    /**
     * Uses the same zero check and pattern as lastUpdateTimeDisplay.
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
