/*
 * Lists the network storage backends as singleton operations, each with a string key, a label
 * resource and a fixed drawable icon. The companion returns either all backends or a smaller
 * subset.
 */
package net.fenriria.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import net.fenriria.app.R

sealed class NetworkStorageOperation(value: String, @StringRes name: Int) :
    BaseOperation(value, name) {
    override val shouldTintIcon: Boolean = false

    @get:DrawableRes
    override val image: Int
        /**
         * Unlike MenuOperation, these icons are plain drawable resources and not theme lookups.
         * The when covers all eight objects, so a new backend needs a branch here.
         */
        @Composable get() = when (this) {
            Baidu -> R.drawable.ic_server_baidu
            Smb -> R.drawable.ic_server_smb
            Ftp -> R.drawable.ic_server_ftp
            WebDav -> R.drawable.ic_network_storage_webdav
            Jianguoyun -> R.drawable.ic_network_storage_jianguoyun
            OneDrive -> R.drawable.ic_network_storage_onedrive
            Dropbox -> R.drawable.ic_network_storage_dropbox
            OneOneFive -> R.drawable.ic_network_storage_115
        }

    object Baidu : NetworkStorageOperation("baidu", R.string.network_storage_baidu)
    object Smb : NetworkStorageOperation("smb", R.string.network_storage_smb)
    object Ftp : NetworkStorageOperation("ftp", R.string.network_storage_ftp)
    object WebDav : NetworkStorageOperation("webdav", R.string.network_storage_webdav)
    object Jianguoyun :
        NetworkStorageOperation("jianguoyun", R.string.network_storage_jianguoyun)

    object OneDrive : NetworkStorageOperation("onedrive", R.string.network_storage_onedrive)
    object Dropbox : NetworkStorageOperation("dropbox", R.string.network_storage_dropbox)
    /**
     * The key is the text "115" and not a number.
     */
    object OneOneFive : NetworkStorageOperation("115", R.string.network_storage_115)

    companion object {

        /**
         * All eight backends; there is no valueOf that maps a key back to its object.
         */
        fun values() =
            listOf(Baidu, Smb, Ftp, WebDav, Jianguoyun, OneDrive, Dropbox, OneOneFive)

        /**
         * This subset leaves out Ftp, OneDrive, Dropbox and OneOneFive.
         */
        fun menuOperations() = listOf(Baidu, Smb, WebDav, Jianguoyun)
    }
}
