/*
 * Defines the fixed set of extra reader operations, each passing a string key and a string
 * resource to BaseSealedClass, plus an icon taken from the current theme's image set.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.runtime.Composable
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme

sealed class ReadingMoreOperation(
    value: String,
    name: Int
) : BaseSealedClass(value, name) {

    object Bookmark : ReadingMoreOperation("bookmark", R.string.operation_bookmark)

    object ViewNavigation : ReadingMoreOperation(
        "view_navigation", R.string.reader_view_navigation
    )

    object Cover : ReadingMoreOperation("cover", R.string.operation_cover_image)

    object SaveImage : ReadingMoreOperation("save_image", R.string.operation_save_image)

    val image: Int
        /**
         * The getter is composable because it reads FenriRiaTheme.images; the when expression must
         * cover every object.
         */
        @Composable
        get() = when (this) {
            Bookmark -> FenriRiaTheme.images.operationBookmark
            ViewNavigation -> FenriRiaTheme.images.operationViewNavigation
            Cover -> FenriRiaTheme.images.operationCover
            SaveImage -> FenriRiaTheme.images.operationSaveImage
        }

    companion object {

        /**
         * The list order differs from declaration order, with ViewNavigation placed last.
         */
        fun values(): List<ReadingMoreOperation> {
            return listOf(Bookmark, Cover, SaveImage, ViewNavigation)
        }

    }

}
