/*
 * Defines the fixed set of file actions as singleton objects, each passing a string key and a
 * string resource id up to BaseOperation. The key round-trips through valueOf, which throws
 * IllegalArgumentException on an unknown string. Icons are resolved per object from the current
 * theme.
 */
package net.fenriria.app.model

import androidx.compose.runtime.Composable
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme

sealed class FileOperation(value: String, name: Int): BaseOperation(value, name) {
    object Open: FileOperation("open", R.string.operation_open)
    object Delete: FileOperation("delete", R.string.operation_remove)
    object Rename: FileOperation("rename", R.string.operation_rename)
    object Upload: FileOperation("upload", R.string.operation_upload)
    object Download: FileOperation("download", R.string.operation_download)
    object Setting: FileOperation("setting", R.string.operation_setting)

    /**
     * Read only inside a composable, because the icons come from the current FenriRiaTheme. The
     * when has no else, so a new operation object fails compilation until it gets an icon here.
     */
    override val image: Int
        @Composable
        get() {
            return when (this) {
                Open -> FenriRiaTheme.images.operationOpen
                Delete -> FenriRiaTheme.images.operationDelete
                Rename -> FenriRiaTheme.images.operationRename
                Upload -> FenriRiaTheme.images.operationUpload
                Download -> FenriRiaTheme.images.operationDownload
                Setting -> FenriRiaTheme.images.operationSetting
            }
        }

    companion object {
        /**
         * Matches against each object's own value, so changing a key string changes which stored
         * strings decode to which object.
         */
        fun valueOf(value: String): FileOperation {
            return when (value) {
                Open.value -> Open
                Delete.value -> Delete
                Rename.value -> Rename
                Upload.value -> Upload
                Download.value -> Download
                Setting.value -> Setting
                else -> throw IllegalArgumentException("Unknown file operation value: $value")
            }
        }

        /**
         * Builds a new list on each call, in Open-to-Setting order; callers that rely on position
         * depend on this order.
         */
        fun values() = listOf(Open, Delete, Rename, Upload, Download, Setting)
    }
}
