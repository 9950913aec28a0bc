/*
 * Turns a single tap on the reader into navigation: it asks the ViewerNavigation which region of
 * the viewer holds the tap, then moves one page or opens the menu. Page moves run in a coroutine
 * on the home state's scope. A move that stays inside the page range scrolls the ReaderPaging. A
 * move past either end asks the view model for the previous or next archive and, if it returns
 * one, starts reading it with the open file list and the two localized prompt strings.
 */
package net.fenriria.app.ui.reader.widget

import android.content.Context
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.model.BookPage
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReadingDirection
import net.fenriria.app.ui.reader.ReadingSettings
import net.fenriria.app.ui.reader.navigation.ViewerNavigation

internal fun onSingleTapGesture(
    context: Context,
    offset: Offset,
    size: IntSize,
    viewModel: AppViewModel,
    readingSettings: ReadingSettings,
    paging: ReaderPaging,
    page: BookPage,
    appHomeState: AppHomeState,
    viewerNavigation: ViewerNavigation,
    onMenuOpenListener: ((BookPage) -> Unit)? = null,
) {
    // Both strings are read here, on the calling thread, before any coroutine is launched, and are
    // passed on only as templates.
    val continueReadingTitle = context.getString(R.string.reading_continue_title)
    val continueReadingConfirmation = context.getString(R.string.reading_continue_message)

    // The reading direction maps to a step sign for page indexes. In LeftToRight, RIGHT and NEXT
    // add 1. In RightToLeft they subtract 1, so a right tap on page 3 goes to page 2.
    val direction = when (readingSettings.direction) {
        ReadingDirection.LeftToRight -> 1
        ReadingDirection.RightToLeft -> -1
    }

    // PREV and NEXT take the same steps as LEFT and RIGHT. So with RightToLeft, NEXT also moves to
    // a lower page index.
    when (viewerNavigation.getAction(offset, size)) {
        ViewerNavigation.NavigationRegion.LEFT -> {
            // move to the left or previous archive
            appHomeState.coroutineScope.launch {
                // Example: LeftToRight on page 0 gives -1. That is out of range, so the previous
                // archive is requested instead of scrolling.
                val toTheLeft = paging.currentPage - direction
                // The target must lie in 0 until pageCount. With a pageCount of 0 no target is in
                // range, so every tap falls through to archive switching.
                if (toTheLeft in 0 until paging.pageCount) {
                    paging.scrollToPage(toTheLeft)
                } else {
                    // open previous or next archive file
                    viewModel
                        .let { if (toTheLeft < 0) it.openingPrevFile() else it.openingNextFile() }
                        ?.let { file ->
                            viewModel.startReadingArchive(
                                fileObject = file,
                                fileList = viewModel.openingFileList,
                                titleTemplate = continueReadingTitle,
                                descriptionTemplate = continueReadingConfirmation,
                                appHomeState = appHomeState
                            )
                        }
                }
            }
        }
        ViewerNavigation.NavigationRegion.RIGHT -> {
            // move to the right or next archive
            appHomeState.coroutineScope.launch {
                // Example: LeftToRight on page 4 of 5 gives 5. That is not below pageCount, and
                // because it is not negative, the next archive is requested.
                val toTheRight = paging.currentPage + direction
                if (toTheRight in 0 until paging.pageCount) {
                    paging.scrollToPage(toTheRight)
                } else {
                    // A null result from openingNextFile or openingPrevFile means nothing happens on this tap.
                    viewModel
                        .let { if (toTheRight < 0) it.openingPrevFile() else it.openingNextFile() }
                        ?.let { file ->
                            viewModel.startReadingArchive(
                                fileObject = file,
                                fileList = viewModel.openingFileList,
                                titleTemplate = continueReadingTitle,
                                descriptionTemplate = continueReadingConfirmation,
                                appHomeState = appHomeState
                            )
                        }
                }
            }
        }
        // MENU is the only branch that launches no coroutine. It only passes the current page to
        // the listener. Without a listener the tap is ignored.
        ViewerNavigation.NavigationRegion.MENU -> {
            onMenuOpenListener?.invoke(page)
        }
        ViewerNavigation.NavigationRegion.PREV -> {
            // move to the left or previous archive
            appHomeState.coroutineScope.launch {
                val toTheLeft = paging.currentPage - direction
                if (toTheLeft in 0 until paging.pageCount) {
                    paging.scrollToPage(toTheLeft)
                } else {
                    // open previous or next archive file
                    viewModel
                        .let { if (toTheLeft < 0) it.openingPrevFile() else it.openingNextFile() }
                        ?.let { file ->
                            viewModel.startReadingArchive(
                                fileObject = file,
                                fileList = viewModel.openingFileList,
                                titleTemplate = continueReadingTitle,
                                descriptionTemplate = continueReadingConfirmation,
                                appHomeState = appHomeState
                            )
                        }
                }
            }
        }
        ViewerNavigation.NavigationRegion.NEXT -> {
            // move to the right or next archive
            appHomeState.coroutineScope.launch {
                val toTheRight = paging.currentPage + direction
                if (toTheRight in 0 until paging.pageCount) {
                    paging.scrollToPage(toTheRight)
                } else {
                    // The index's sign picks the archive: a negative index asks for the previous
                    // file, any other out-of-range index asks for the next one. With zero pages,
                    // page 0 plus 1 gives 1, so the next file is requested.
                    viewModel
                        .let { if (toTheRight < 0) it.openingPrevFile() else it.openingNextFile() }
                        ?.let { file ->
                            viewModel.startReadingArchive(
                                fileObject = file,
                                fileList = viewModel.openingFileList,
                                titleTemplate = continueReadingTitle,
                                descriptionTemplate = continueReadingConfirmation,
                                appHomeState = appHomeState
                            )
                        }
                }
            }
        }
    }
}
