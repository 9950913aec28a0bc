/*
 * Turns one int into one of many small jobs: invoke switches on operation and treats its single
 * argument as whatever that branch needs. Most branches take a database handle, pass fixed SQL to
 * j0, loop while e0 returns true, map each row into an entity and close the statement in a finally
 * block. The private read helpers hold the longer mappings and are reached only through operations
 * 15 to 19. The other branches format values, test files or entries with ImageEntries.isImagePath,
 * list text-processing activities, or throw. No state is kept between calls except operation
 * itself, so one instance can be invoked again and again.
 */
package app.database.query

import android.content.Context
import android.content.Intent
import app.bookmark2.ComicTranslationBookSummary
import app.bookmark2.HubComicHistoryListRow
import app.cover.ImageEntries
import java.io.File
import net.fenriria.app.database.Book
import net.fenriria.app.database.HubAccount
import net.fenriria.app.database.HubComicEntity
import net.fenriria.app.database.PageBookmarkEntity
import net.fenriria.app.database.Server
import net.fenriria.app.database.Subscription
import net.fenriria.app.database.WorkCatalogFavoriteEntity

/** Room query bodies and other small callbacks, picked by [operation]. */
class DatabaseQueries(val operation: Int) : Function1<Any?, Any?> {

    // Builds the callback for operation 27; the owner itself is not used.
    constructor(owner: s6.r_2) : this(27)

    /**
     * Maps every row of the subscription table to a Subscription, in the order the query yields
     * them, and an empty table gives an empty list. The caller supplies the handle and keeps it.
     * The prepared statement is created and closed here.
     */
    private fun readSubscriptions(__db: c7.a_2): List<Subscription> {
        // The query selects every column, so each index below is looked up by column name rather
        // than assumed from its position.
        val _sql: String = "SELECT * FROM subscription"
        val _stmt: c7.c_2 = __db.j0(_sql)
        // The try starts right after the statement is obtained. The finally block then closes it
        // on every exit, including an exception thrown during a column lookup or while a row is
        // built.
        try {
            // Each lookup runs once per query, not once per row, and the returned ints are reused
            // for every row inside the loop.
            val _columnIndexOfPrimaryKey: Int = com.bumptech.glide.g_2.q(_stmt, "primaryKey")
            val _columnIndexOfPurchaseState: Int = com.bumptech.glide.g_2.q(_stmt, "purchaseState")
            val _columnIndexOfDeveloperPayload: Int = com.bumptech.glide.g_2.q(_stmt, "developerPayload")
            val _columnIndexOfIsAcknowledged: Int = com.bumptech.glide.g_2.q(_stmt, "isAcknowledged")
            val _columnIndexOfIsAutoRenewing: Int = com.bumptech.glide.g_2.q(_stmt, "isAutoRenewing")
            val _columnIndexOfOrderId: Int = com.bumptech.glide.g_2.q(_stmt, "orderId")
            val _columnIndexOfOrderOriginalJson: Int = com.bumptech.glide.g_2.q(_stmt, "orderOriginalJson")
            val _columnIndexOfPackageName: Int = com.bumptech.glide.g_2.q(_stmt, "packageName")
            val _columnIndexOfPurchaseTime: Int = com.bumptech.glide.g_2.q(_stmt, "purchaseTime")
            val _columnIndexOfPurchaseToken: Int = com.bumptech.glide.g_2.q(_stmt, "purchaseToken")
            val _columnIndexOfSignature: Int = com.bumptech.glide.g_2.q(_stmt, "signature")
            val _columnIndexOfSku: Int = com.bumptech.glide.g_2.q(_stmt, "sku")
            val _columnIndexOfIconUrl: Int = com.bumptech.glide.g_2.q(_stmt, "iconUrl")
            val _columnIndexOfSkuOriginalJson: Int = com.bumptech.glide.g_2.q(_stmt, "skuOriginalJson")
            val _columnIndexOfType: Int = com.bumptech.glide.g_2.q(_stmt, "type")
            val _columnIndexOfIsConsumable: Int = com.bumptech.glide.g_2.q(_stmt, "isConsumable")
            // Filled in row order. If the loop body never runs, nothing is added, so zero rows
            // yield an empty, non-null list.
            val _result: MutableList<Subscription> = mutableListOf<Subscription>()
            // The loop continues as long as e0 returns true. The getLong, isNull and S calls
            // inside it use whatever row the statement is on at that moment.
            while (_stmt.e0()) {
                val _item: Subscription
                val _tmpPrimaryKey: Int
                // Read as a 64-bit value and narrowed with toInt, which keeps only the low 32
                // bits. For example, a stored 3000000000 would come out as -1294967296.
                _tmpPrimaryKey = _stmt.getLong(_columnIndexOfPrimaryKey).toInt()
                val _tmpPurchaseState: Int
                _tmpPurchaseState = _stmt.getLong(_columnIndexOfPurchaseState).toInt()
                // Nullable text columns all follow one pattern. isNull is checked first, and S is
                // called only when the column is not NULL, so a SQL NULL becomes a Kotlin null
                // without ever reaching S.
                val _tmpDeveloperPayload: String?
                if (_stmt.isNull(_columnIndexOfDeveloperPayload)) {
                    _tmpDeveloperPayload = null
                } else {
                    _tmpDeveloperPayload = _stmt.S(_columnIndexOfDeveloperPayload)
                }
                val _tmpIsAcknowledged: Boolean
                // Booleans are stored as integers and any non-zero value maps to true. A stored 1
                // or 2 both give true; only 0 gives false.
                _tmpIsAcknowledged = _stmt.getLong(_columnIndexOfIsAcknowledged).toInt() != 0
                val _tmpIsAutoRenewing: Boolean
                _tmpIsAutoRenewing = _stmt.getLong(_columnIndexOfIsAutoRenewing).toInt() != 0
                val _tmpOrderId: String?
                if (_stmt.isNull(_columnIndexOfOrderId)) {
                    _tmpOrderId = null
                } else {
                    _tmpOrderId = _stmt.S(_columnIndexOfOrderId)
                }
                val _tmpOrderOriginalJson: String?
                if (_stmt.isNull(_columnIndexOfOrderOriginalJson)) {
                    _tmpOrderOriginalJson = null
                } else {
                    _tmpOrderOriginalJson = _stmt.S(_columnIndexOfOrderOriginalJson)
                }
                val _tmpPackageName: String?
                if (_stmt.isNull(_columnIndexOfPackageName)) {
                    _tmpPackageName = null
                } else {
                    _tmpPackageName = _stmt.S(_columnIndexOfPackageName)
                }
                val _tmpPurchaseTime: Long
                // purchaseTime is passed on as a full Long, with no narrowing and no null check.
                _tmpPurchaseTime = _stmt.getLong(_columnIndexOfPurchaseTime)
                val _tmpPurchaseToken: String?
                if (_stmt.isNull(_columnIndexOfPurchaseToken)) {
                    _tmpPurchaseToken = null
                } else {
                    _tmpPurchaseToken = _stmt.S(_columnIndexOfPurchaseToken)
                }
                val _tmpSignature: String?
                if (_stmt.isNull(_columnIndexOfSignature)) {
                    _tmpSignature = null
                } else {
                    _tmpSignature = _stmt.S(_columnIndexOfSignature)
                }
                val _tmpSku: String?
                if (_stmt.isNull(_columnIndexOfSku)) {
                    _tmpSku = null
                } else {
                    _tmpSku = _stmt.S(_columnIndexOfSku)
                }
                val _tmpIconUrl: String?
                if (_stmt.isNull(_columnIndexOfIconUrl)) {
                    _tmpIconUrl = null
                } else {
                    _tmpIconUrl = _stmt.S(_columnIndexOfIconUrl)
                }
                val _tmpSkuOriginalJson: String?
                if (_stmt.isNull(_columnIndexOfSkuOriginalJson)) {
                    _tmpSkuOriginalJson = null
                } else {
                    _tmpSkuOriginalJson = _stmt.S(_columnIndexOfSkuOriginalJson)
                }
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.S(_columnIndexOfType)
                }
                val _tmpIsConsumable: Boolean
                _tmpIsConsumable = _stmt.getLong(_columnIndexOfIsConsumable).toInt() != 0
                // The arguments are positional, so their order must match the Subscription
                // constructor exactly. Swapping two String columns such as orderId and sku would
                // still compile but would mix up the data.
                _item =
                    Subscription(_tmpPrimaryKey,_tmpPurchaseState,_tmpDeveloperPayload,_tmpIsAcknowledged,_tmpIsAutoRenewing,_tmpOrderId,_tmpOrderOriginalJson,_tmpPackageName,_tmpPurchaseTime,_tmpPurchaseToken,_tmpSignature,_tmpSku,_tmpIconUrl,_tmpSkuOriginalJson, _tmpType, _tmpIsConsumable,)
                _result.add(_item)
            }
            // The return sits inside try, so the finally block still runs and closes the statement
            // before the caller gets the list.
            return _result
        } finally {
            // close runs both when the loop finishes and when an exception escapes; in the second
            // case the exception still reaches the caller.
            _stmt.close()
        }
    }

    /**
     * Same pattern for the server table: one Server per row across 26 columns. Text is nullable,
     * flags come from non-zero integers, and the space figures are untruncated Longs.
     */
    private fun readServers(__db: c7.a_2): List<Server> {
        // There is no WHERE or ORDER BY, so every server row is returned, in whatever order the
        // database yields them.
        val _sql: String = "SELECT * FROM server"
        val _stmt: c7.c_2 = __db.j0(_sql)
        try {
            val _columnIndexOfId: Int = com.bumptech.glide.g_2.q(_stmt, "id")
            val _columnIndexOfName: Int = com.bumptech.glide.g_2.q(_stmt, "name")
            val _columnIndexOfIp: Int = com.bumptech.glide.g_2.q(_stmt, "ip")
            val _columnIndexOfPort: Int = com.bumptech.glide.g_2.q(_stmt, "port")
            val _columnIndexOfAccount: Int = com.bumptech.glide.g_2.q(_stmt, "account")
            val _columnIndexOfPassword: Int = com.bumptech.glide.g_2.q(_stmt, "password")
            val _columnIndexOfVersion: Int = com.bumptech.glide.g_2.q(_stmt, "version")
            // Table columns use snake_case while the locals use camelCase. This string is the only
            // link between the two, so it must match the schema's spelling exactly.
            val _columnIndexOfSecurityPassword: Int = com.bumptech.glide.g_2.q(_stmt, "security_password")
            val _columnIndexOfSecurityTouchId: Int = com.bumptech.glide.g_2.q(_stmt, "security_touch_id")
            val _columnIndexOfProtocolType: Int = com.bumptech.glide.g_2.q(_stmt, "protocol_type")
            val _columnIndexOfLastUpdate: Int = com.bumptech.glide.g_2.q(_stmt, "last_update")
            val _columnIndexOfDateAdded: Int = com.bumptech.glide.g_2.q(_stmt, "date_added")
            val _columnIndexOfMac: Int = com.bumptech.glide.g_2.q(_stmt, "mac")
            val _columnIndexOfEncoding: Int = com.bumptech.glide.g_2.q(_stmt, "encoding")
            val _columnIndexOfTransportMode: Int = com.bumptech.glide.g_2.q(_stmt, "transport_mode")
            val _columnIndexOfSsl: Int = com.bumptech.glide.g_2.q(_stmt, "ssl")
            val _columnIndexOfUtf8: Int = com.bumptech.glide.g_2.q(_stmt, "utf8")
            val _columnIndexOfIdentifyMethod: Int = com.bumptech.glide.g_2.q(_stmt, "identify_method")
            val _columnIndexOfKey: Int = com.bumptech.glide.g_2.q(_stmt, "key")
            val _columnIndexOfAllowSelfSignedCertificate: Int = com.bumptech.glide.g_2.q(_stmt, "allow_self_signed_certificate")
            val _columnIndexOfTotalSpace: Int = com.bumptech.glide.g_2.q(_stmt, "total_space")
            val _columnIndexOfUsedSpace: Int = com.bumptech.glide.g_2.q(_stmt, "used_space")
            val _columnIndexOfFreeSpace: Int = com.bumptech.glide.g_2.q(_stmt, "free_space")
            val _columnIndexOfAvatarUrl: Int = com.bumptech.glide.g_2.q(_stmt, "avatar_url")
            val _columnIndexOfNickname: Int = com.bumptech.glide.g_2.q(_stmt, "nickname")
            val _columnIndexOfSyncUuid: Int = com.bumptech.glide.g_2.q(_stmt, "sync_uuid")
            val _result: MutableList<Server> = mutableListOf<Server>()
            while (_stmt.e0()) {
                val _item: Server
                val _tmpId: Int
                // id is narrowed from Long to Int like the other int columns. A value past
                // Int.MAX_VALUE wraps: 2147483648 becomes -2147483648.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.S(_columnIndexOfName)
                }
                val _tmpIp: String?
                if (_stmt.isNull(_columnIndexOfIp)) {
                    _tmpIp = null
                } else {
                    _tmpIp = _stmt.S(_columnIndexOfIp)
                }
                // port is read through S like the other text columns and passed on as a String?;
                // it is not converted to a number here.
                val _tmpPort: String?
                if (_stmt.isNull(_columnIndexOfPort)) {
                    _tmpPort = null
                } else {
                    _tmpPort = _stmt.S(_columnIndexOfPort)
                }
                val _tmpAccount: String?
                if (_stmt.isNull(_columnIndexOfAccount)) {
                    _tmpAccount = null
                } else {
                    _tmpAccount = _stmt.S(_columnIndexOfAccount)
                }
                val _tmpPassword: String?
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _stmt.S(_columnIndexOfPassword)
                }
                val _tmpVersion: String?
                if (_stmt.isNull(_columnIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _stmt.S(_columnIndexOfVersion)
                }
                val _tmpSecurityPassword: String?
                if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
                    _tmpSecurityPassword = null
                } else {
                    _tmpSecurityPassword = _stmt.S(_columnIndexOfSecurityPassword)
                }
                val _tmpSecurityTouchId: Boolean
                // security_touch_id, ssl, utf8 and allow_self_signed_certificate have no null
                // check; each goes straight through getLong and the non-zero test.
                _tmpSecurityTouchId = _stmt.getLong(_columnIndexOfSecurityTouchId).toInt() != 0
                val _tmpProtocolType: String?
                if (_stmt.isNull(_columnIndexOfProtocolType)) {
                    _tmpProtocolType = null
                } else {
                    _tmpProtocolType = _stmt.S(_columnIndexOfProtocolType)
                }
                val _tmpLastUpdate: Long
                // last_update and date_added are passed on as raw Longs, with no unit conversion
                // in this method.
                _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
                val _tmpDateAdded: Long
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
                val _tmpMac: String?
                if (_stmt.isNull(_columnIndexOfMac)) {
                    _tmpMac = null
                } else {
                    _tmpMac = _stmt.S(_columnIndexOfMac)
                }
                val _tmpEncoding: String?
                if (_stmt.isNull(_columnIndexOfEncoding)) {
                    _tmpEncoding = null
                } else {
                    _tmpEncoding = _stmt.S(_columnIndexOfEncoding)
                }
                val _tmpTransportMode: String?
                if (_stmt.isNull(_columnIndexOfTransportMode)) {
                    _tmpTransportMode = null
                } else {
                    _tmpTransportMode = _stmt.S(_columnIndexOfTransportMode)
                }
                val _tmpSsl: Boolean
                _tmpSsl = _stmt.getLong(_columnIndexOfSsl).toInt() != 0
                val _tmpUtf8: Boolean
                _tmpUtf8 = _stmt.getLong(_columnIndexOfUtf8).toInt() != 0
                val _tmpIdentifyMethod: String?
                if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
                    _tmpIdentifyMethod = null
                } else {
                    _tmpIdentifyMethod = _stmt.S(_columnIndexOfIdentifyMethod)
                }
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.S(_columnIndexOfKey)
                }
                val _tmpAllowSelfSignedCertificate: Boolean
                _tmpAllowSelfSignedCertificate = _stmt.getLong(_columnIndexOfAllowSelfSignedCertificate).toInt() != 0
                val _tmpTotalSpace: Long
                // total_space, used_space and free_space are each read on their own; nothing here
                // checks how the three relate to each other.
                _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace)
                val _tmpUsedSpace: Long
                _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace)
                val _tmpFreeSpace: Long
                _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace)
                val _tmpAvatarUrl: String?
                if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null
                } else {
                    _tmpAvatarUrl = _stmt.S(_columnIndexOfAvatarUrl)
                }
                val _tmpNickname: String?
                if (_stmt.isNull(_columnIndexOfNickname)) {
                    _tmpNickname = null
                } else {
                    _tmpNickname = _stmt.S(_columnIndexOfNickname)
                }
                val _tmpSyncUuid: String?
                if (_stmt.isNull(_columnIndexOfSyncUuid)) {
                    _tmpSyncUuid = null
                } else {
                    _tmpSyncUuid = _stmt.S(_columnIndexOfSyncUuid)
                }
                // The 26 positional arguments are split over three lines and must stay in the
                // Server constructor's order.
                _item =
                    Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,
                        _tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,
                        _tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpNickname,_tmpSyncUuid,)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Runs the same query and builds the same list as readServers, column for column. Operation 16
     * reaches this copy and operation 15 reaches readServers, so a change to the server table's
     * columns has to be made in both.
     */
    private fun readServersAlt(__db: c7.a_2): List<Server> {
        val _sql: String = "SELECT * FROM server"
        val _stmt: c7.c_2 = __db.j0(_sql)
        try {
            val _columnIndexOfId: Int = com.bumptech.glide.g_2.q(_stmt, "id")
            val _columnIndexOfName: Int = com.bumptech.glide.g_2.q(_stmt, "name")
            val _columnIndexOfIp: Int = com.bumptech.glide.g_2.q(_stmt, "ip")
            val _columnIndexOfPort: Int = com.bumptech.glide.g_2.q(_stmt, "port")
            val _columnIndexOfAccount: Int = com.bumptech.glide.g_2.q(_stmt, "account")
            val _columnIndexOfPassword: Int = com.bumptech.glide.g_2.q(_stmt, "password")
            val _columnIndexOfVersion: Int = com.bumptech.glide.g_2.q(_stmt, "version")
            val _columnIndexOfSecurityPassword: Int = com.bumptech.glide.g_2.q(_stmt, "security_password")
            val _columnIndexOfSecurityTouchId: Int = com.bumptech.glide.g_2.q(_stmt, "security_touch_id")
            val _columnIndexOfProtocolType: Int = com.bumptech.glide.g_2.q(_stmt, "protocol_type")
            val _columnIndexOfLastUpdate: Int = com.bumptech.glide.g_2.q(_stmt, "last_update")
            val _columnIndexOfDateAdded: Int = com.bumptech.glide.g_2.q(_stmt, "date_added")
            val _columnIndexOfMac: Int = com.bumptech.glide.g_2.q(_stmt, "mac")
            val _columnIndexOfEncoding: Int = com.bumptech.glide.g_2.q(_stmt, "encoding")
            val _columnIndexOfTransportMode: Int = com.bumptech.glide.g_2.q(_stmt, "transport_mode")
            val _columnIndexOfSsl: Int = com.bumptech.glide.g_2.q(_stmt, "ssl")
            val _columnIndexOfUtf8: Int = com.bumptech.glide.g_2.q(_stmt, "utf8")
            val _columnIndexOfIdentifyMethod: Int = com.bumptech.glide.g_2.q(_stmt, "identify_method")
            val _columnIndexOfKey: Int = com.bumptech.glide.g_2.q(_stmt, "key")
            val _columnIndexOfAllowSelfSignedCertificate: Int = com.bumptech.glide.g_2.q(_stmt, "allow_self_signed_certificate")
            val _columnIndexOfTotalSpace: Int = com.bumptech.glide.g_2.q(_stmt, "total_space")
            val _columnIndexOfUsedSpace: Int = com.bumptech.glide.g_2.q(_stmt, "used_space")
            val _columnIndexOfFreeSpace: Int = com.bumptech.glide.g_2.q(_stmt, "free_space")
            val _columnIndexOfAvatarUrl: Int = com.bumptech.glide.g_2.q(_stmt, "avatar_url")
            val _columnIndexOfNickname: Int = com.bumptech.glide.g_2.q(_stmt, "nickname")
            val _columnIndexOfSyncUuid: Int = com.bumptech.glide.g_2.q(_stmt, "sync_uuid")
            val _result: MutableList<Server> = mutableListOf<Server>()
            while (_stmt.e0()) {
                val _item: Server
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.S(_columnIndexOfName)
                }
                val _tmpIp: String?
                if (_stmt.isNull(_columnIndexOfIp)) {
                    _tmpIp = null
                } else {
                    _tmpIp = _stmt.S(_columnIndexOfIp)
                }
                val _tmpPort: String?
                if (_stmt.isNull(_columnIndexOfPort)) {
                    _tmpPort = null
                } else {
                    _tmpPort = _stmt.S(_columnIndexOfPort)
                }
                val _tmpAccount: String?
                if (_stmt.isNull(_columnIndexOfAccount)) {
                    _tmpAccount = null
                } else {
                    _tmpAccount = _stmt.S(_columnIndexOfAccount)
                }
                val _tmpPassword: String?
                if (_stmt.isNull(_columnIndexOfPassword)) {
                    _tmpPassword = null
                } else {
                    _tmpPassword = _stmt.S(_columnIndexOfPassword)
                }
                val _tmpVersion: String?
                if (_stmt.isNull(_columnIndexOfVersion)) {
                    _tmpVersion = null
                } else {
                    _tmpVersion = _stmt.S(_columnIndexOfVersion)
                }
                val _tmpSecurityPassword: String?
                if (_stmt.isNull(_columnIndexOfSecurityPassword)) {
                    _tmpSecurityPassword = null
                } else {
                    _tmpSecurityPassword = _stmt.S(_columnIndexOfSecurityPassword)
                }
                val _tmpSecurityTouchId: Boolean
                _tmpSecurityTouchId = _stmt.getLong(_columnIndexOfSecurityTouchId).toInt() != 0
                val _tmpProtocolType: String?
                if (_stmt.isNull(_columnIndexOfProtocolType)) {
                    _tmpProtocolType = null
                } else {
                    _tmpProtocolType = _stmt.S(_columnIndexOfProtocolType)
                }
                val _tmpLastUpdate: Long
                _tmpLastUpdate = _stmt.getLong(_columnIndexOfLastUpdate)
                val _tmpDateAdded: Long
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
                val _tmpMac: String?
                if (_stmt.isNull(_columnIndexOfMac)) {
                    _tmpMac = null
                } else {
                    _tmpMac = _stmt.S(_columnIndexOfMac)
                }
                val _tmpEncoding: String?
                if (_stmt.isNull(_columnIndexOfEncoding)) {
                    _tmpEncoding = null
                } else {
                    _tmpEncoding = _stmt.S(_columnIndexOfEncoding)
                }
                val _tmpTransportMode: String?
                if (_stmt.isNull(_columnIndexOfTransportMode)) {
                    _tmpTransportMode = null
                } else {
                    _tmpTransportMode = _stmt.S(_columnIndexOfTransportMode)
                }
                val _tmpSsl: Boolean
                _tmpSsl = _stmt.getLong(_columnIndexOfSsl).toInt() != 0
                val _tmpUtf8: Boolean
                _tmpUtf8 = _stmt.getLong(_columnIndexOfUtf8).toInt() != 0
                val _tmpIdentifyMethod: String?
                if (_stmt.isNull(_columnIndexOfIdentifyMethod)) {
                    _tmpIdentifyMethod = null
                } else {
                    _tmpIdentifyMethod = _stmt.S(_columnIndexOfIdentifyMethod)
                }
                val _tmpKey: String?
                if (_stmt.isNull(_columnIndexOfKey)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.S(_columnIndexOfKey)
                }
                val _tmpAllowSelfSignedCertificate: Boolean
                _tmpAllowSelfSignedCertificate = _stmt.getLong(_columnIndexOfAllowSelfSignedCertificate).toInt() != 0
                val _tmpTotalSpace: Long
                _tmpTotalSpace = _stmt.getLong(_columnIndexOfTotalSpace)
                val _tmpUsedSpace: Long
                _tmpUsedSpace = _stmt.getLong(_columnIndexOfUsedSpace)
                val _tmpFreeSpace: Long
                _tmpFreeSpace = _stmt.getLong(_columnIndexOfFreeSpace)
                val _tmpAvatarUrl: String?
                if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
                    _tmpAvatarUrl = null
                } else {
                    _tmpAvatarUrl = _stmt.S(_columnIndexOfAvatarUrl)
                }
                val _tmpNickname: String?
                if (_stmt.isNull(_columnIndexOfNickname)) {
                    _tmpNickname = null
                } else {
                    _tmpNickname = _stmt.S(_columnIndexOfNickname)
                }
                val _tmpSyncUuid: String?
                if (_stmt.isNull(_columnIndexOfSyncUuid)) {
                    _tmpSyncUuid = null
                } else {
                    _tmpSyncUuid = _stmt.S(_columnIndexOfSyncUuid)
                }
                _item =
                    Server(_tmpId,_tmpName,_tmpIp,_tmpPort,_tmpAccount,_tmpPassword,_tmpVersion,_tmpSecurityPassword,_tmpSecurityTouchId,_tmpProtocolType,_tmpLastUpdate,
                        _tmpDateAdded,_tmpMac,_tmpEncoding,_tmpTransportMode,_tmpSsl,_tmpUtf8,_tmpIdentifyMethod,_tmpKey,_tmpAllowSelfSignedCertificate,_tmpTotalSpace,
                        _tmpUsedSpace,_tmpFreeSpace,_tmpAvatarUrl,_tmpNickname,_tmpSyncUuid,)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns only favorites whose synced_to_hub value is 0, with the oldest update first. A
     * caller working through the list in order therefore reaches the longest-waiting changes
     * before newer ones.
     */
    private fun readUnsyncedFavorites(__db: c7.a_2): List<WorkCatalogFavoriteEntity> {
        // The equality test leaves out rows whose synced_to_hub is any non-zero value, and also
        // rows where it is NULL. Rows with the same updated_at have no secondary sort.
        val _sql: String = "SELECT * FROM work_catalog_favorite WHERE synced_to_hub = 0 ORDER BY updated_at ASC"
        val _stmt: c7.c_2 = __db.j0(_sql)
        try {
            val _columnIndexOfWorkId: Int = com.bumptech.glide.g_2.q(_stmt, "work_id")
            val _columnIndexOfTitle: Int = com.bumptech.glide.g_2.q(_stmt, "title")
            val _columnIndexOfTitleCn: Int = com.bumptech.glide.g_2.q(_stmt, "title_cn")
            val _columnIndexOfCoverUrl: Int = com.bumptech.glide.g_2.q(_stmt, "cover_url")
            val _columnIndexOfAuthor: Int = com.bumptech.glide.g_2.q(_stmt, "author")
            val _columnIndexOfReadingIndex: Int = com.bumptech.glide.g_2.q(_stmt, "reading_index")
            val _columnIndexOfPageCount: Int = com.bumptech.glide.g_2.q(_stmt, "page_count")
            val _columnIndexOfLastBookUrl: Int = com.bumptech.glide.g_2.q(_stmt, "last_book_url")
            val _columnIndexOfFavoritedAt: Int = com.bumptech.glide.g_2.q(_stmt, "favorited_at")
            val _columnIndexOfUpdatedAt: Int = com.bumptech.glide.g_2.q(_stmt, "updated_at")
            val _columnIndexOfSyncedToHub: Int = com.bumptech.glide.g_2.q(_stmt, "synced_to_hub")
            val _result: MutableList<WorkCatalogFavoriteEntity> = mutableListOf<WorkCatalogFavoriteEntity>()
            while (_stmt.e0()) {
                val _item: WorkCatalogFavoriteEntity
                // work_id gets the same isNull check as the other text columns, so a NULL comes
                // back as null in the entity.
                val _tmpWorkId: String?
                if (_stmt.isNull(_columnIndexOfWorkId)) {
                    _tmpWorkId = null
                } else {
                    _tmpWorkId = _stmt.S(_columnIndexOfWorkId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.S(_columnIndexOfTitle)
                }
                val _tmpTitleCn: String?
                if (_stmt.isNull(_columnIndexOfTitleCn)) {
                    _tmpTitleCn = null
                } else {
                    _tmpTitleCn = _stmt.S(_columnIndexOfTitleCn)
                }
                val _tmpCoverUrl: String?
                if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                    _tmpCoverUrl = null
                } else {
                    _tmpCoverUrl = _stmt.S(_columnIndexOfCoverUrl)
                }
                val _tmpAuthor: String?
                if (_stmt.isNull(_columnIndexOfAuthor)) {
                    _tmpAuthor = null
                } else {
                    _tmpAuthor = _stmt.S(_columnIndexOfAuthor)
                }
                val _tmpReadingIndex: Int
                // reading_index and page_count are narrowed to Int and read without a null check.
                _tmpReadingIndex = _stmt.getLong(_columnIndexOfReadingIndex).toInt()
                val _tmpPageCount: Int
                _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
                val _tmpLastBookUrl: String?
                if (_stmt.isNull(_columnIndexOfLastBookUrl)) {
                    _tmpLastBookUrl = null
                } else {
                    _tmpLastBookUrl = _stmt.S(_columnIndexOfLastBookUrl)
                }
                val _tmpFavoritedAt: Long
                _tmpFavoritedAt = _stmt.getLong(_columnIndexOfFavoritedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpSyncedToHub: Boolean
                // Every row here passed the WHERE clause with synced_to_hub = 0, so in this method
                // the flag is always false.
                _tmpSyncedToHub = _stmt.getLong(_columnIndexOfSyncedToHub).toInt() != 0
                // Eleven positional arguments; their order must follow the
                // WorkCatalogFavoriteEntity constructor.
                _item =
                    WorkCatalogFavoriteEntity(_tmpWorkId,_tmpTitle,_tmpTitleCn,_tmpCoverUrl,_tmpAuthor,_tmpReadingIndex,_tmpPageCount,_tmpLastBookUrl,_tmpFavoritedAt,_tmpUpdatedAt,
                        _tmpSyncedToHub,)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Lists every favorite regardless of sync state, newest update first. Apart from the SQL, it
     * matches readUnsyncedFavorites line for line.
     */
    private fun readFavorites(__db: c7.a_2): List<WorkCatalogFavoriteEntity> {
        // Descending order: rows with updated_at 300, 100 and 200 come back as 300, 200, 100.
        val _sql: String = "SELECT * FROM work_catalog_favorite ORDER BY updated_at DESC"
        val _stmt: c7.c_2 = __db.j0(_sql)
        try {
            val _columnIndexOfWorkId: Int = com.bumptech.glide.g_2.q(_stmt, "work_id")
            val _columnIndexOfTitle: Int = com.bumptech.glide.g_2.q(_stmt, "title")
            val _columnIndexOfTitleCn: Int = com.bumptech.glide.g_2.q(_stmt, "title_cn")
            val _columnIndexOfCoverUrl: Int = com.bumptech.glide.g_2.q(_stmt, "cover_url")
            val _columnIndexOfAuthor: Int = com.bumptech.glide.g_2.q(_stmt, "author")
            val _columnIndexOfReadingIndex: Int = com.bumptech.glide.g_2.q(_stmt, "reading_index")
            val _columnIndexOfPageCount: Int = com.bumptech.glide.g_2.q(_stmt, "page_count")
            val _columnIndexOfLastBookUrl: Int = com.bumptech.glide.g_2.q(_stmt, "last_book_url")
            val _columnIndexOfFavoritedAt: Int = com.bumptech.glide.g_2.q(_stmt, "favorited_at")
            val _columnIndexOfUpdatedAt: Int = com.bumptech.glide.g_2.q(_stmt, "updated_at")
            val _columnIndexOfSyncedToHub: Int = com.bumptech.glide.g_2.q(_stmt, "synced_to_hub")
            val _result: MutableList<WorkCatalogFavoriteEntity> = mutableListOf<WorkCatalogFavoriteEntity>()
            while (_stmt.e0()) {
                val _item: WorkCatalogFavoriteEntity
                val _tmpWorkId: String?
                if (_stmt.isNull(_columnIndexOfWorkId)) {
                    _tmpWorkId = null
                } else {
                    _tmpWorkId = _stmt.S(_columnIndexOfWorkId)
                }
                val _tmpTitle: String?
                if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null
                } else {
                    _tmpTitle = _stmt.S(_columnIndexOfTitle)
                }
                val _tmpTitleCn: String?
                if (_stmt.isNull(_columnIndexOfTitleCn)) {
                    _tmpTitleCn = null
                } else {
                    _tmpTitleCn = _stmt.S(_columnIndexOfTitleCn)
                }
                val _tmpCoverUrl: String?
                if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                    _tmpCoverUrl = null
                } else {
                    _tmpCoverUrl = _stmt.S(_columnIndexOfCoverUrl)
                }
                val _tmpAuthor: String?
                if (_stmt.isNull(_columnIndexOfAuthor)) {
                    _tmpAuthor = null
                } else {
                    _tmpAuthor = _stmt.S(_columnIndexOfAuthor)
                }
                val _tmpReadingIndex: Int
                _tmpReadingIndex = _stmt.getLong(_columnIndexOfReadingIndex).toInt()
                val _tmpPageCount: Int
                _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
                val _tmpLastBookUrl: String?
                if (_stmt.isNull(_columnIndexOfLastBookUrl)) {
                    _tmpLastBookUrl = null
                } else {
                    _tmpLastBookUrl = _stmt.S(_columnIndexOfLastBookUrl)
                }
                val _tmpFavoritedAt: Long
                _tmpFavoritedAt = _stmt.getLong(_columnIndexOfFavoritedAt)
                val _tmpUpdatedAt: Long
                _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
                val _tmpSyncedToHub: Boolean
                _tmpSyncedToHub = _stmt.getLong(_columnIndexOfSyncedToHub).toInt() != 0
                _item =
                    WorkCatalogFavoriteEntity(_tmpWorkId,_tmpTitle,_tmpTitleCn,_tmpCoverUrl,_tmpAuthor,_tmpReadingIndex,_tmpPageCount,_tmpLastBookUrl,_tmpFavoritedAt,_tmpUpdatedAt,
                        _tmpSyncedToHub,)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Dispatches on operation. Every branch except 23 starts by casting p1 to the one type it
     * expects, so a wrong or null argument fails at that cast before any work is done.
     */
    override fun invoke(p1: Any?): Any? {
        // The result type depends on the branch: a list, a single entity or null, Unit, Boolean,
        // String, or no return at all for 27. Callers must therefore know which operation they
        // constructed.
        return when (operation) {
            // Takes an l3.e_2. Depending on what its a field holds, it calls uh.g_2.e either with
            // that value alone or with that value plus a copy built from a different style.
            0 -> {
                // A link with styles also gets a span carrying its plain style.
                val param = p1 as l3.e_2
                // extra is read once and type-checked. When it is not an l3.m_2, queryData stays
                // null and the single-argument call at the end runs.
                val extra = param.a
                val queryData = if (extra is l3.m_2) extra.a() else null
                // The two-argument call is taken only when at least one of queryData's a, b, c and
                // d is non-null. When all four are null, control reaches the else branch, just as
                // when queryData itself is missing.
                if (queryData != null && (queryData.a != null || queryData.b != null || queryData.c != null || queryData.d != null)) {
                    // style falls back to a new l3.e0_2 when a() returns null or its a field is
                    // null, so the constructor below always gets a non-null style.
                    val style = (param.a as l3.m_2).a()?.a ?: l3.e0_2()
                    // The second value reuses param's b and c and changes only the style.
                    uh.g_2.e(
                        param,
                        l3.e_2(style, param.b, param.c)
                    )
                } else {
                    uh.g_2.e(param)
                }
            }
            // Calls a on the argument with i3.v_2.B and Unit, ignores anything a returns, and
            // yields Unit.
            1 -> {
                (p1 as i3.z_2).a(i3.v_2.B, Unit)
                Unit
            }
            // Returns the activities that answer a text/plain PROCESS_TEXT intent and that this
            // app may start. The app's own activities are always kept; activities from other
            // packages are kept only when exported and either unprotected or guarded by a
            // permission this app holds.
            2 -> {
                val appContext = p1 as Context
                // appContext supplies the package manager, this app's package name and the
                // permission check, so every filter decision is made from this app's side.
                val pm = appContext.getPackageManager()
                // No data or extras are set, so only the action and the MIME type take part in
                // matching.
                val intent = Intent()
                    .setAction("android.intent.action.PROCESS_TEXT")
                    .setType("text/plain")
                // Flags are 0, so MATCH_DEFAULT_ONLY is not applied to the lookup. The filtered
                // result is a List of ResolveInfo.
                pm.queryIntentActivities(intent, 0)
                    .filter { info ->
                        appContext.getPackageName().equals(info.activityInfo.packageName) || run {
                            // An unexported activity from another package is dropped at once. For
                            // an exported one, 0 from checkSelfPermission is
                            // PackageManager.PERMISSION_GRANTED, so any required permission must
                            // already be granted to this app.
                            if (!info.activityInfo.exported) false
                            else info.activityInfo.permission == null || appContext.checkSelfPermission(info.activityInfo.permission) == 0
                        }
                    }
            }
            // canonicalFile resolves . and .. segments and symbolic links, and can throw
            // IOException. For example, /data/x/../y becomes /data/y before the absolute path
            // string is wrapped.
            3 -> p5.r0_2((p1 as File).canonicalFile.absolutePath)
            // Returns the argument unchanged after the type check.
            4 -> p1 as q7.h_2
            // Reads every book row into a Book. width, height, page_count and reading_index are
            // narrowed to Int, catalog_bound_at is the only nullable Long, and bookmark is true
            // for any non-zero value.
            5 -> {
                val db = p1 as c7.a_2
                // All 16 columns are looked up by name below, so their positions in the table do
                // not matter to this branch.
                val stmt = db.j0("SELECT * FROM book")
                try {
                    val idx0 = com.bumptech.glide.g_2.q(stmt, "id")
                    val idx1 = com.bumptech.glide.g_2.q(stmt, "title")
                    val idx2 = com.bumptech.glide.g_2.q(stmt, "url")
                    val idx3 = com.bumptech.glide.g_2.q(stmt, "page_count")
                    val idx4 = com.bumptech.glide.g_2.q(stmt, "reading_index")
                    val idx5 = com.bumptech.glide.g_2.q(stmt, "author")
                    val idx6 = com.bumptech.glide.g_2.q(stmt, "bookmark")
                    val idx7 = com.bumptech.glide.g_2.q(stmt, "width")
                    val idx8 = com.bumptech.glide.g_2.q(stmt, "height")
                    val idx9 = com.bumptech.glide.g_2.q(stmt, "status")
                    val idx10 = com.bumptech.glide.g_2.q(stmt, "catalog_work_id")
                    val idx11 = com.bumptech.glide.g_2.q(stmt, "catalog_bound_at")
                    val idx12 = com.bumptech.glide.g_2.q(stmt, "last_read_at_epoch_ms")
                    val idx13 = com.bumptech.glide.g_2.q(stmt, "total_read_seconds")
                    val idx14 = com.bumptech.glide.g_2.q(stmt, "progress_updated_at_epoch_ms")
                    val idx15 = com.bumptech.glide.g_2.q(stmt, "content_fingerprint")
                    val result = mutableListOf<Book>()
                    // Each Book receives its arguments in constructor order, read straight from
                    // the current row. Only the nullable columns cost an extra isNull call.
                    while (stmt.e0()) {
                        result.add(
                            Book(
                                stmt.getLong(idx0).toInt(),
                                if (stmt.isNull(idx1)) null else stmt.S(idx1),
                                if (stmt.isNull(idx2)) null else stmt.S(idx2),
                                stmt.getLong(idx3).toInt(),
                                stmt.getLong(idx4).toInt(),
                                if (stmt.isNull(idx5)) null else stmt.S(idx5),
                                stmt.getLong(idx6).toInt() != 0,
                                stmt.getLong(idx7).toInt(),
                                stmt.getLong(idx8).toInt(),
                                if (stmt.isNull(idx9)) null else stmt.S(idx9),
                                if (stmt.isNull(idx10)) null else stmt.S(idx10),
                                if (stmt.isNull(idx11)) null else stmt.getLong(idx11),
                                stmt.getLong(idx12),
                                stmt.getLong(idx13),
                                stmt.getLong(idx14),
                                if (stmt.isNull(idx15)) null else stmt.S(idx15)
                            )
                        )
                    }
                    // The list is the branch's value and becomes invoke's return value; the
                    // finally block closes the statement after the list is produced.
                    result
                } finally {
                    stmt.close()
                }
            }
            // Same SQL and mapping as operation 5, building a separate list. Neither has an ORDER
            // BY, so both return every book row in whatever order the database yields them.
            6 -> {
                val db = p1 as c7.a_2
                val stmt = db.j0("SELECT * FROM book")
                try {
                    val idx0 = com.bumptech.glide.g_2.q(stmt, "id")
                    val idx1 = com.bumptech.glide.g_2.q(stmt, "title")
                    val idx2 = com.bumptech.glide.g_2.q(stmt, "url")
                    val idx3 = com.bumptech.glide.g_2.q(stmt, "page_count")
                    val idx4 = com.bumptech.glide.g_2.q(stmt, "reading_index")
                    val idx5 = com.bumptech.glide.g_2.q(stmt, "author")
                    val idx6 = com.bumptech.glide.g_2.q(stmt, "bookmark")
                    val idx7 = com.bumptech.glide.g_2.q(stmt, "width")
                    val idx8 = com.bumptech.glide.g_2.q(stmt, "height")
                    val idx9 = com.bumptech.glide.g_2.q(stmt, "status")
                    val idx10 = com.bumptech.glide.g_2.q(stmt, "catalog_work_id")
                    val idx11 = com.bumptech.glide.g_2.q(stmt, "catalog_bound_at")
                    val idx12 = com.bumptech.glide.g_2.q(stmt, "last_read_at_epoch_ms")
                    val idx13 = com.bumptech.glide.g_2.q(stmt, "total_read_seconds")
                    val idx14 = com.bumptech.glide.g_2.q(stmt, "progress_updated_at_epoch_ms")
                    val idx15 = com.bumptech.glide.g_2.q(stmt, "content_fingerprint")
                    val result2 = mutableListOf<Book>()
                    while (stmt.e0()) {
                        result2.add(
                            Book(
                                stmt.getLong(idx0).toInt(),
                                if (stmt.isNull(idx1)) null else stmt.S(idx1),
                                if (stmt.isNull(idx2)) null else stmt.S(idx2),
                                stmt.getLong(idx3).toInt(),
                                stmt.getLong(idx4).toInt(),
                                if (stmt.isNull(idx5)) null else stmt.S(idx5),
                                stmt.getLong(idx6).toInt() != 0,
                                stmt.getLong(idx7).toInt(),
                                stmt.getLong(idx8).toInt(),
                                if (stmt.isNull(idx9)) null else stmt.S(idx9),
                                if (stmt.isNull(idx10)) null else stmt.S(idx10),
                                if (stmt.isNull(idx11)) null else stmt.getLong(idx11),
                                stmt.getLong(idx12),
                                stmt.getLong(idx13),
                                stmt.getLong(idx14),
                                if (stmt.isNull(idx15)) null else stmt.S(idx15)
                            )
                        )
                    }
                    result2
                } finally {
                    stmt.close()
                }
            }
            // Summarizes translated pages per comic_key, giving one ComicTranslationBookSummary
            // per group, with the comic whose pages changed most recently first.
            7 -> {
                val db = p1 as c7.a_2
                // Each correlated subquery takes one field from the newest page with the same
                // comic_key. The translated preview is different: it prefers pages with
                // prefer_show_translated set, newest among them, and skips NULL or blank URLs
                // after TRIM. completedCount counts pages with status COMPLETED. Example: a comic
                // with 3 pages, 2 of them COMPLETED, gives completedCount 2 and pageCount 3.
                val stmt = db.j0("\n" +
                    "        SELECT \n" +
                    "            t.comic_key AS comicKey,\n" +
                    "            (SELECT comic_title FROM comic_translation_page t2 \n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS comicTitle,\n" +
                    "            (SELECT book_cover_key FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS bookCoverKey,\n" +
                    "            (SELECT comic_id FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS comicId,\n" +
                    "            (SELECT source_platform FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS sourcePlatform,\n" +
                    "            (SELECT source_lang FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS sourceLang,\n" +
                    "            (SELECT target_lang FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS targetLang,\n" +
                    "            (SELECT cover_image_url FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS coverImageUrl,\n" +
                    "            (SELECT cover_cache_filename FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key ORDER BY updated_at DESC LIMIT 1) AS coverCacheFilename,\n" +
                    "            (SELECT t2.translated_image_url FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key\n" +
                    "               AND t2.translated_image_url IS NOT NULL\n" +
                    "               AND TRIM(t2.translated_image_url) != ''\n" +
                    "             ORDER BY (CASE WHEN t2.prefer_show_translated != 0 THEN 0 ELSE 1 END), t2.updated_at DESC\n" +
                    "             LIMIT 1) AS previewTranslatedImageUrl,\n" +
                    "            (SELECT t2.page_index FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key\n" +
                    "               AND t2.translated_image_url IS NOT NULL\n" +
                    "               AND TRIM(t2.translated_image_url) != ''\n" +
                    "             ORDER BY (CASE WHEN t2.prefer_show_translated != 0 THEN 0 ELSE 1 END), t2.updated_at DESC\n" +
                    "             LIMIT 1) AS previewTranslatedPageIndex,\n" +
                    "            (SELECT t2.source_url FROM comic_translation_page t2\n" +
                    "             WHERE t2.comic_key = t.comic_key\n" +
                    "               AND t2.source_url IS NOT NULL\n" +
                    "               AND TRIM(t2.source_url) != ''\n" +
                    "             ORDER BY t2.updated_at DESC\n" +
                    "             LIMIT 1) AS previewSourceImageUrl,\n" +
                    "            SUM(CASE WHEN t.status = 'COMPLETED' THEN 1 ELSE 0 END) AS completedCount,\n" +
                    "            COUNT(*) AS pageCount,\n" +
                    "            MAX(t.updated_at) AS lastUpdatedAt,\n" +
                    "            0 AS isHubBatch,\n" +
                    "            0 AS isHubSingle,\n" +
                    "            0 AS isHubOnly\n" +
                    "        FROM comic_translation_page t\n" +
                    "        GROUP BY t.comic_key\n" +
                    "        ORDER BY lastUpdatedAt DESC\n" +
                    "        ")
                // Columns are read by position, not by name, so indexes 0 to 17 depend on the
                // exact order of the SELECT list. Index 10 is previewTranslatedPageIndex, 12
                // completedCount, 13 pageCount and 14 lastUpdatedAt.
                try {
                    val result = mutableListOf<ComicTranslationBookSummary>()
                    // Rows arrive in the SQL's lastUpdatedAt DESC order, so the list starts with
                    // the comic whose newest page changed most recently.
                    while (stmt.e0()) {
                        // Positions 15 to 17 are the literal zeros in the SQL, so the last three
                        // arguments are always false for these rows.
                        result.add(
                            ComicTranslationBookSummary(
                                if (stmt.isNull(0)) null else stmt.S(0),
                                if (stmt.isNull(1)) null else stmt.S(1),
                                if (stmt.isNull(2)) null else stmt.S(2),
                                if (stmt.isNull(3)) null else stmt.S(3),
                                if (stmt.isNull(4)) null else stmt.S(4),
                                if (stmt.isNull(5)) null else stmt.S(5),
                                if (stmt.isNull(6)) null else stmt.S(6),
                                if (stmt.isNull(7)) null else stmt.S(7),
                                if (stmt.isNull(8)) null else stmt.S(8),
                                if (stmt.isNull(9)) null else stmt.S(9),
                                if (stmt.isNull(10)) null else stmt.getLong(10).toInt(),
                                if (stmt.isNull(11)) null else stmt.S(11),
                                stmt.getLong(12).toInt(),
                                stmt.getLong(13).toInt(),
                                stmt.getLong(14),
                                stmt.getLong(15).toInt() != 0,
                                stmt.getLong(16).toInt() != 0,
                                stmt.getLong(17).toInt() != 0,
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Returns the one active hub account, or null when no row has isActive = 1.
            8 -> {
                val db = p1 as c7.a_2
                // LIMIT 1 with no ORDER BY: if several rows are marked active, the query does not
                // fix which one comes back.
                val stmt = db.j0("SELECT * FROM hub_account WHERE isActive = 1 LIMIT 1")
                try {
                    val idx0 = com.bumptech.glide.g_2.q(stmt, "localId")
                    val idx1 = com.bumptech.glide.g_2.q(stmt, "hubUserId")
                    val idx2 = com.bumptech.glide.g_2.q(stmt, "email")
                    val idx3 = com.bumptech.glide.g_2.q(stmt, "nickname")
                    val idx4 = com.bumptech.glide.g_2.q(stmt, "avatar")
                    val idx5 = com.bumptech.glide.g_2.q(stmt, "isActive")
                    val idx6 = com.bumptech.glide.g_2.q(stmt, "updatedAtEpochMs")
                    // e0 is checked once rather than in a loop because at most one row can come
                    // back. A false result makes the branch's value null.
                    if (stmt.e0()) {
                        HubAccount(
                            stmt.getLong(idx0),
                            stmt.getLong(idx1),
                            if (stmt.isNull(idx2)) null else stmt.S(idx2),
                            if (stmt.isNull(idx3)) null else stmt.S(idx3),
                            if (stmt.isNull(idx4)) null else stmt.S(idx4),
                            stmt.getLong(idx5).toInt() != 0,
                            stmt.getLong(idx6)
                        )
                    } else null
                } finally {
                    stmt.close()
                }
            }
            // Sets isActive to 0 on every hub_account row, since there is no WHERE clause. After
            // this, operation 8 returns null until some row is marked active again.
            9 -> {
                val db = p1 as c7.a_2
                val stmt = db.j0("UPDATE hub_account SET isActive = 0")
                try {
                    // The result of this single e0 call is ignored, and the branch returns Unit.
                    stmt.e0()
                    Unit
                } finally {
                    stmt.close()
                }
            }
            // Selects hub comics that have no local_book_id and do have a non-empty source_url.
            10 -> {
                val db = p1 as c7.a_2
                // NULLIF turns an empty source_url into NULL, so both NULL and empty values are
                // left out, while a source_url of a single space still passes. Because
                // local_book_id IS NULL is required, the second HubComicEntity argument is null
                // for every returned row.
                val stmt = db.j0("SELECT * FROM hub_comic WHERE local_book_id IS NULL AND NULLIF(source_url, '') IS NOT NULL")
                try {
                    val idx0 = com.bumptech.glide.g_2.q(stmt, "comic_id")
                    val idx1 = com.bumptech.glide.g_2.q(stmt, "local_book_id")
                    val idx2 = com.bumptech.glide.g_2.q(stmt, "title")
                    val idx3 = com.bumptech.glide.g_2.q(stmt, "source_platform")
                    val idx4 = com.bumptech.glide.g_2.q(stmt, "source_id")
                    val idx5 = com.bumptech.glide.g_2.q(stmt, "source_url")
                    val idx6 = com.bumptech.glide.g_2.q(stmt, "source_lang")
                    val idx7 = com.bumptech.glide.g_2.q(stmt, "page_count")
                    val idx8 = com.bumptech.glide.g_2.q(stmt, "cover_image_url")
                    val idx9 = com.bumptech.glide.g_2.q(stmt, "updated_at")
                    val result = mutableListOf<HubComicEntity>()
                    while (stmt.e0()) {
                        // page_count and updated_at are the only columns read without an isNull
                        // check; comic_id is nullable here like the other text columns.
                        result.add(
                            HubComicEntity(
                                if (stmt.isNull(idx0)) null else stmt.S(idx0),
                                if (stmt.isNull(idx1)) null else stmt.getLong(idx1).toInt(),
                                if (stmt.isNull(idx2)) null else stmt.S(idx2),
                                if (stmt.isNull(idx3)) null else stmt.S(idx3),
                                if (stmt.isNull(idx4)) null else stmt.S(idx4),
                                if (stmt.isNull(idx5)) null else stmt.S(idx5),
                                if (stmt.isNull(idx6)) null else stmt.S(idx6),
                                stmt.getLong(idx7).toInt(),
                                if (stmt.isNull(idx8)) null else stmt.S(idx8),
                                stmt.getLong(idx9)
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Deletes every row of hub_mixed_task, with no filter. The result of e0 is ignored and
            // the branch returns Unit.
            11 -> {
                val db = p1 as c7.a_2
                val stmt = db.j0("DELETE FROM hub_mixed_task")
                try {
                    stmt.e0()
                    Unit
                } finally {
                    stmt.close()
                }
            }
            // Builds the hub history list from hub_mixed_task and fills gaps from the linked
            // hub_comic and that comic's local book. The LEFT JOINs keep tasks that have no comic
            // or no book; such rows get NULLs from the missing side.
            12 -> {
                val db = p1 as c7.a_2
                // COALESCE takes the first non-NULL value. So bookCoverKey prefers the book url,
                // then the comic's source_url, then the task's own, and an empty string counts as
                // a value. For BATCH, pageCount is total_tasks raised to at least 1: 0 or NULL
                // gives 1, 5 gives 5. Any other kind is one page, counted complete when its
                // translated URL is non-empty or single_status is COMPLETED.
                val stmt = db.j0("\n" +
                    "        SELECT\n" +
                    "            m.display_comic_key AS comicKey,\n" +
                    "            m.list_title AS comicTitle,\n" +
                    "            COALESCE(b.url, c.source_url, m.source_url) AS bookCoverKey,\n" +
                    "            COALESCE(m.comic_id_ref, c.comic_id) AS comicId,\n" +
                    "            COALESCE(m.source_platform, c.source_platform) AS sourcePlatform,\n" +
                    "            COALESCE(m.source_lang, c.source_lang) AS sourceLang,\n" +
                    "            m.target_lang AS targetLang,\n" +
                    "            COALESCE(m.cover_image_url, c.cover_image_url) AS coverImageUrl,\n" +
                    "            NULL AS coverCacheFilename,\n" +
                    "            m.translated_image_url AS previewTranslatedImageUrl,\n" +
                    "            m.page_index AS previewTranslatedPageIndex,\n" +
                    "            m.source_image_url AS previewSourceImageUrl,\n" +
                    "            (CASE\n" +
                    "                WHEN m.kind = 'BATCH' THEN COALESCE(m.completed_tasks, 0)\n" +
                    "                WHEN m.translated_image_url IS NOT NULL AND m.translated_image_url != '' THEN 1\n" +
                    "                WHEN m.single_status = 'COMPLETED' THEN 1\n" +
                    "                ELSE 0\n" +
                    "            END) AS completedCount,\n" +
                    "            (CASE\n" +
                    "                WHEN m.kind = 'BATCH' THEN COALESCE(\n" +
                    "                    (CASE WHEN COALESCE(m.total_tasks, 0) < 1 THEN 1 ELSE m.total_tasks END), 1\n" +
                    "                )\n" +
                    "                ELSE 1\n" +
                    "            END) AS pageCount,\n" +
                    "            m.updated_at AS lastUpdatedAt,\n" +
                    "            m.kind AS kind\n" +
                    "        FROM hub_mixed_task m\n" +
                    "        LEFT JOIN hub_comic c ON m.comic_id_ref = c.comic_id\n" +
                    "        LEFT JOIN book b ON c.local_book_id = b.id\n" +
                    "        ORDER BY m.updated_at DESC\n" +
                    "        ")
                // coverCacheFilename is the literal NULL in the SQL, so position 8 always maps to
                // null. As in operation 7, values are read by position, so the SELECT order and
                // the constructor order must agree.
                try {
                    val result = mutableListOf<HubComicHistoryListRow>()
                    while (stmt.e0()) {
                        // There are 16 positions, 0 to 15, because operation 7's three flag
                        // columns are replaced here by the single kind column at index 15.
                        result.add(
                            HubComicHistoryListRow(
                                if (stmt.isNull(0)) null else stmt.S(0),
                                if (stmt.isNull(1)) null else stmt.S(1),
                                if (stmt.isNull(2)) null else stmt.S(2),
                                if (stmt.isNull(3)) null else stmt.S(3),
                                if (stmt.isNull(4)) null else stmt.S(4),
                                if (stmt.isNull(5)) null else stmt.S(5),
                                if (stmt.isNull(6)) null else stmt.S(6),
                                if (stmt.isNull(7)) null else stmt.S(7),
                                if (stmt.isNull(8)) null else stmt.S(8),
                                if (stmt.isNull(9)) null else stmt.S(9),
                                if (stmt.isNull(10)) null else stmt.getLong(10).toInt(),
                                if (stmt.isNull(11)) null else stmt.S(11),
                                stmt.getLong(12).toInt(),
                                stmt.getLong(13).toInt(),
                                stmt.getLong(14),
                                if (stmt.isNull(15)) null else stmt.S(15),
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Lists every page bookmark, with the most recently updated first.
            13 -> {
                val db = p1 as c7.a_2
                // page_index ASC only breaks ties. Two bookmarks both updated at 100, on pages 7
                // and 3, come back as page 3 and then page 7.
                val stmt = db.j0("\n        SELECT * FROM page_bookmark\n        ORDER BY updated_at DESC, page_index ASC\n        ")
                try {
                    val idx0 = com.bumptech.glide.g_2.q(stmt, "id")
                    val idx1 = com.bumptech.glide.g_2.q(stmt, "book_key")
                    val idx2 = com.bumptech.glide.g_2.q(stmt, "page_index")
                    val idx3 = com.bumptech.glide.g_2.q(stmt, "title")
                    val idx4 = com.bumptech.glide.g_2.q(stmt, "created_at")
                    val idx5 = com.bumptech.glide.g_2.q(stmt, "updated_at")
                    val result = mutableListOf<PageBookmarkEntity>()
                    // id, created_at and updated_at stay Longs; only page_index is narrowed to
                    // Int, and book_key and title may be null.
                    while (stmt.e0()) {
                        result.add(
                            PageBookmarkEntity(
                                stmt.getLong(idx0),
                                if (stmt.isNull(idx1)) null else stmt.S(idx1),
                                stmt.getLong(idx2).toInt(),
                                if (stmt.isNull(idx3)) null else stmt.S(idx3),
                                stmt.getLong(idx4),
                                stmt.getLong(idx5),
                            )
                        )
                    }
                    result
                } finally {
                    stmt.close()
                }
            }
            // Deletes every reading_daily_stat row. Like operations 9 and 11, it discards e0's
            // result and returns Unit.
            14 -> {
                val db = p1 as c7.a_2
                val stmt = db.j0("DELETE FROM reading_daily_stat")
                try {
                    stmt.e0()
                    Unit
                } finally {
                    stmt.close()
                }
            }
            // Operations 15 to 19 hand off to the private readers, which keeps their long mappings
            // out of this switch; each one casts p1 to the database handle first.
            15 -> readServers(p1 as c7.a_2)
            // Gives the same result as 15, but built by readServersAlt.
            16 -> readServersAlt(p1 as c7.a_2)
            // Subscriptions come back unfiltered and in no particular order.
            17 -> readSubscriptions(p1 as c7.a_2)
            18 -> readUnsyncedFavorites(p1 as c7.a_2)
            19 -> readFavorites(p1 as c7.a_2)
            // True only for a non-directory whose name passes ImageEntries.isImagePath. A
            // directory is rejected before its name is checked.
            20 -> (p1 as tn.h0_2).let { !it.isDirectory && ImageEntries.isImagePath(it.name) }
            // True only when the entry's t is false and isImagePath accepts its l. When t is true,
            // l is never examined.
            21 -> (p1 as kk.e_2).let { !it.t && ImageEntries.isImagePath(it.l) }
            // The cast only checks that p1 is a Context. The Context itself is not used, and the
            // result is always vi.t_2.a.
            22 -> {
                p1 as Context
                vi.t_2.a
            }
            // The only branch with no cast: true for null and false for any non-null value.
            23 -> (p1 == null)
            // Calls c on the argument with the fixed name User-Agent and a fixed second string,
            // then returns Unit.
            24 -> {
                (p1 as zm.a0_2).c("User-Agent", "pan.baidu.com")
                Unit
            }
            // Formats one byte as two lowercase hex digits, zero-padded. A negative byte is shown
            // as its unsigned value: 10 gives 0a and -1 gives ff.
            25 -> String.format("%02x", *arrayOf((p1 as Byte)))
            26 -> {
                // Renders one map entry as a single line indented by two spaces, using the key's a
                // field as the label.
                val e = p1 as Map.Entry<*, *>
                val extra = e.value
                // A ByteArray value goes to vi.l_2.n0 with the separator ", " because an array's
                // toString does not show its contents; any other value uses toString. A null value
                // prints as the text null. Example: a key whose a is width, with value 3, gives
                // the line "  width = 3".
                val valueStr = extra?.let { if (it is ByteArray) vi.l_2.n0(it, ", ", null, 56) else e.value.toString() } ?: "null"
                "  ${(e.key as s5.d_2<*>).a} = $valueStr"
            }
            // Casts p1 and then always throws ui.h_2, so this operation never returns. It is the
            // operation the secondary constructor selects.
            27 -> {
                p1 as s6.a_2
                throw ui.h_2()
            }
            // Returns whatever e0 gives for the statement, unchanged. This branch does not close
            // the statement.
            28 -> {
                val stmt = p1 as c7.c_2
                stmt.e0()
            }
            else -> {
                // Collects the first column of every row as an int.
                val stmt = p1 as c7.c_2
                // Every operation number not matched above, including negatives and numbers past
                // 28, ends up here.
                val ids = wi.g_2<Int>()
                while (stmt.e0()) {
                    ids.add(stmt.getLong(0).toInt())
                }
                // Values are added in row order, and duplicates are kept because each one is added
                // without a check. This branch does not close the statement either.
                vh.c_2.e(ids)
            }
        }
    }

}
