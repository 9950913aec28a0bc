/*
 * SMB version options as singleton objects, each pairing a stored key with a display string
 * resource id; the companion maps keys back to objects and lists all four in a fixed order.
 */
package net.fenriria.app.database

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class SMBVersion(value: String, name: Int) : BaseSealedClass(value, name) {
    object Auto : SMBVersion("auto", R.string.smb_version_auto)
    object SMB1 : SMBVersion("smb1.0", R.string.smb_version_1)
    object SMB2 : SMBVersion("smb2.0", R.string.smb_version_2)
    object SMB2_1 : SMBVersion("smb2.1", R.string.smb_version_2_1)

    companion object {
        /**
         * Exact match only: "smb2.1" gives SMB2_1, but "2.1" or "SMB2.1" throws
         * IllegalArgumentException.
         */
        fun valueOf(value: String): SMBVersion {
            return when (value) {
                "auto" -> Auto
                "smb1.0" -> SMB1
                "smb2.0" -> SMB2
                "smb2.1" -> SMB2_1
                else -> throw IllegalArgumentException("Unknown SMBVersion value: $value")
            }
        }

        fun values(): List<SMBVersion> {
            return listOf(Auto, SMB1, SMB2, SMB2_1)
        }
    }
}
