/*
 * Protocol choices as singleton objects, each pairing a stored string key with a display string
 * resource id handed to BaseSealedClass. The companion converts keys back to objects and lists
 * every object in a fixed order.
 */
package net.fenriria.app.database

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class ProtocolType(value: String, name: Int) : BaseSealedClass(value, name) {
    object Local : ProtocolType("content", R.string.protocol_local)
    object SMB : ProtocolType("smb", R.string.protocol_smb)
    object CymeVio: ProtocolType("cymevio", R.string.protocol_baidu_pan)
    object FTP : ProtocolType("ftp", R.string.protocol_ftp)
    object SFTP : ProtocolType("sftp", R.string.protocol_sftp)
    object WebDAV : ProtocolType("webdav", R.string.protocol_webdav)

    companion object {
        /**
         * Exact, case-sensitive match: "sftp" gives SFTP and "content" gives Local, while "SFTP"
         * or any unlisted key throws IllegalArgumentException.
         */
        fun valueOf(value: String): ProtocolType {
            return when (value) {
                "content" -> Local
                "smb" -> SMB
                "cymevio" -> CymeVio
                "ftp" -> FTP
                "sftp" -> SFTP
                "webdav" -> WebDAV
                else -> throw IllegalArgumentException("Unknown ProtocolType value: $value")
            }
        }

        fun values(): List<ProtocolType> {
            return listOf(Local, SMB, CymeVio, FTP, SFTP, WebDAV)
        }
    }
}
