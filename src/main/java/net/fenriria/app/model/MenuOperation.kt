/*
 * Defines the fixed set of local menu actions. Each action pairs a string key with a label
 * resource, and with a themed icon that can be read inside composition. The companion lists the
 * actions and maps a key back to its action.
 */
package net.fenriria.app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme

sealed class MenuOperation(value: String, @StringRes name: Int) : BaseOperation(value, name) {
    object SelectFile : MenuOperation("select_file", R.string.local_menu_select_file)
    object UploadFromComputer :
        MenuOperation("upload_from_computer", R.string.local_menu_upload_from_computer)

    object CreateFolder : MenuOperation("create_folder", R.string.local_menu_create_folder)
    object Sort : MenuOperation("sort", R.string.local_menu_sort)
    object ShowFavorite : MenuOperation(value = "show_favorite", name = R.string.local_menu_show_favorite)

    /**
     * The icons of all these actions are marked as not to be tinted.
     */
    override val shouldTintIcon: Boolean = false

    @get:DrawableRes
    override val image: Int
        /**
         * The icon comes from FenriRiaTheme, so it can only be read during composition. The when
         * covers every sealed subclass, so a new object needs a branch here to compile.
         */
        @Composable get() = when (this) {
            SelectFile -> FenriRiaTheme.images.menuSelectFile
            UploadFromComputer -> FenriRiaTheme.images.menuUpload
            CreateFolder -> FenriRiaTheme.images.menuCreateFolder
            Sort -> FenriRiaTheme.images.menuSort
            ShowFavorite -> FenriRiaTheme.images.menuShowFavorite
        }

    companion object {
        /**
         * A new object must be added to this list and to valueOf by hand.
         */
        fun values() = listOf(SelectFile, UploadFromComputer, CreateFolder,Sort,ShowFavorite)
        /**
         * Compares the string with each object's value: for example "sort" returns Sort, and any
         * unknown string throws IllegalArgumentException.
         */
        fun valueOf(value: String): MenuOperation {
            return when (value) {
                SelectFile.value -> SelectFile
                UploadFromComputer.value -> UploadFromComputer
                CreateFolder.value -> CreateFolder
                Sort.value -> Sort
                ShowFavorite.value -> ShowFavorite
                else -> throw IllegalArgumentException("Unknown menu operation value: $value")
            }
        }
    }
}
