/*
 * Renders local-library entries as a cover grid card or a list row, and routes a tap on either to
 * the right opener. The grid card first sizes its cover from the image metadata. For archives and
 * PDFs it then corrects the ratio from the cover bitmap already cached on disk, and draws the
 * cover content by file type with selection and action overlays, followed by title, author or
 * size, and date. Both item composables build a FileListPopupOperationListener: Open goes to
 * openLocalFileItem, rename and upload go to the caller's callbacks, and delete launches
 * deleteLocalCoverFile in the item's coroutine scope. openLocalFileItem dispatches on file type to
 * the library view model, the reader, or the caller's archive callback.
 */
package net.fenriria.app.ui.locallibrary

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.orhanobut.logger.Logger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileOperation
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.remotelibrary.CompressedContent
import net.fenriria.app.ui.remotelibrary.FileListPopupOperationListener
import net.fenriria.app.ui.remotelibrary.FileListShelfKind
import net.fenriria.app.ui.remotelibrary.ImageContent
import net.fenriria.app.ui.remotelibrary.OtherContent
import net.fenriria.app.ui.widget.OperationDropdownMenuItem
import net.fenriria.app.ui.widget.SlantedMode
import net.fenriria.app.ui.widget.SlantedText
import net.fenriria.app.utils.ImportFilenameMetadata
import net.fenriria.app.utils.dateDisplay
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay

/** Fallback aspect ratio for covers whose size is not known. */
private const val DEFAULT_COVER_ASPECT_RATIO = 0.72f

/**
 * Only image files with a positive width and height in their book metadata get a computed ratio,
 * clamped to 0.4..1.4; for example 800x1200 gives 0.667, while 400x1600 gives 0.25 and is raised
 * to 0.4. Every other type, and images with unknown or zero size, gets the 0.72 default.
 */
private fun coverAspectRatio(file: FileObject): Float =
    if (file.type == FileType.ImageFile) {
        // A missing book or missing dimension becomes 0, which the positivity check below sends to
        // the default ratio.
        val w = file.book?.width ?: 0
        val h = file.book?.height ?: 0
        if (w > 0 && h > 0) (w.toFloat() / h.toFloat()).coerceIn(0.4f, 1.4f)
        else DEFAULT_COVER_ASPECT_RATIO
    } else {
        DEFAULT_COVER_ASPECT_RATIO
    }

/**
 * Grid card for one local entry; the cover height follows aspectRatio, which starts from metadata
 * and may later be replaced by the cached cover bitmap's real size.
 */
@Composable
fun LocalCoverGridItem(
    file: FileObject,
    viewModel: AppViewModel,
    onClick: () -> Unit,
    selectionMode: Boolean,
    selected: Boolean,
    onToggleSelect: () -> Unit,
    appHomeState: AppHomeState,
    localLibraryViewModel: LocalLibraryViewModel,
    deletedRouteList: SnapshotStateList<String>,
    onOpenArchive: (FileObject) -> Unit,
    onRequestRename: (FileObject) -> Unit,
    onRequestUploadToRemote: (FileObject) -> Unit,
    deleteFailedText: String,
    deleteSuccessText: String
) {
    // Local files are identified by their stable storage URI and others by uri(); the same string
    // is both a remember key and the source of the cover cache key below.
    val coverAspectModel =
        if (file.protocolType == ProtocolType.Local) file.stableStorageUri() else file.uri()
    // The state is recreated, with the metadata ratio, whenever the identity, size or update time
    // changes, so a ratio from an older version of the file is not kept.
    val aspectRatio = remember(coverAspectModel, file.size, file.updateTime) {
        mutableFloatStateOf(coverAspectRatio(file))
    }
    // Archive and PDF covers take their ratio from the cached cover bitmap once it exists.
    LaunchedEffect(coverAspectModel, file.size, file.updateTime) {
        // Images already have a ratio from metadata, so only archive and PDF covers are looked up
        // in the cache.
        if (file.type != FileType.CompressedFile && file.type != FileType.PdfFile) {
            return@LaunchedEffect
        }
        val cacheKey =
            CoverCacheKey.fromUri(Uri.parse(coverAspectModel), file.size, file.updateTime)
        // If no cached cover exists yet, the ratio stays at its starting value; the effect reruns
        // only when one of its three keys changes.
        val bitmapFile = File(viewModel.coverCacheDirectory, CoverCacheKey.toFilename(cacheKey))
        if (!bitmapFile.exists()) {
            return@LaunchedEffect
        }
        // The size lookup runs on Dispatchers.IO so the file access happens off the composition
        // thread.
        val size = withContext(Dispatchers.IO) { localCoverSize(bitmapFile) }
        // A non-positive width or height leaves the previous ratio in place; otherwise it is
        // clamped to the same 0.4..1.4 range as coverAspectRatio.
        if (size.width > 0 && size.height > 0) {
            aspectRatio.floatValue =
                (size.width.toFloat() / size.height.toFloat()).coerceIn(0.4f, 1.4f)
        }
    }

    // Coroutines launched from this scope, such as deletes, are cancelled when the item leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    val readingContinueTitle = stringResource(R.string.reading_continue_title)
    val readingContinueMessage = stringResource(R.string.reading_continue_message)

    // The listener is rebuilt only when one of these keys changes; the other values it captures,
    // such as the view models and the reading strings, are those of the composition that built it.
    val operationListener =
        remember(
            file.uri(),
            onRequestRename,
            onRequestUploadToRemote,
            deleteFailedText,
            deleteSuccessText
        ) {
            object : FileListPopupOperationListener {

                override fun onOpenFile(fileObject: FileObject) {
                    openLocalFileItem(
                        readingContinueTitle,
                        readingContinueMessage,
                        fileObject,
                        viewModel,
                        localLibraryViewModel,
                        appHomeState,
                        onOpenArchive
                    )
                }

                override fun onFileSetting(fileObject: FileObject) {}

                override fun onRenameFile(fileObject: FileObject) {
                    onRequestRename(fileObject)
                }

                override fun onUploadToRemote(fileObject: FileObject) {
                    onRequestUploadToRemote(fileObject)
                }

                /**
                 * Deletion runs in the item's coroutine scope; deletedRouteList and both result
                 * texts are passed through to deleteLocalCoverFile.
                 */
                override fun onDeleteFile(fileObject: FileObject) {
                    coroutineScope.launch {
                        deleteLocalCoverFile(
                            localLibraryViewModel,
                            fileObject,
                            deletedRouteList,
                            viewModel,
                            deleteSuccessText,
                            deleteFailedText
                        )
                    }
                }

                /**
                 * Forwards to the interface's own implementation of this callback.
                 */
                override fun onDownloadFromRemote(fileObject: FileObject) {
                    super.onDownloadFromRemote(fileObject)
                }
            }
        }

    // The author parsed from the file name is used when the book has no non-blank author, and is
    // an empty string when nothing is found.
    val listAuthor = ImportFilenameMetadata.extractAuthor(file.name).orEmpty()
    val subtitleAuthor = file.book?.author?.takeIf { it.isNotBlank() } ?: listAuthor
    // Because && binds tighter than ||, every item that is neither a directory nor a shared name
    // shows the subtitle line, while directories and shared names show it only when subtitleAuthor
    // is non-blank.
    val showAuthor = file.type != FileType.Directory &&
        file.type != FileType.SharedName ||
        subtitleAuthor.isNotBlank()
    val listTitle = ImportFilenameMetadata.listDisplayTitle(file.name)

    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(0.dp)) {
            // Items with book metadata get their cover wrapped in a top-left slanted label showing
            // the reading status; items without a book take the run branch, which draws the same
            // cover box without the label.
            file.book?.let { book ->
                SlantedText(
                    text = stringResource(book.statusValue().name),
                    textSize = 10.sp,
                    length = 14.dp,
                    thickness = 12.dp,
                    mode = SlantedMode.TOP_LEFT,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The box height follows aspectRatio.floatValue, so this recomposes when the
                    // effect above replaces the ratio.
                    Box(
                        modifier = Modifier.fillMaxWidth()
                            .aspectRatio(aspectRatio.floatValue)
                            .alpha(0.999f)
                    ) {
                        // Archives and PDFs share CompressedContent, which also receives the view
                        // model; images use ImageContent; every other type uses OtherContent,
                        // which receives no ratio.
                        when (file.type) {
                            FileType.CompressedFile, FileType.PdfFile -> CompressedContent(
                                Modifier.fillMaxSize(),
                                file,
                                viewModel,
                                false,
                                true,
                                false,
                                aspectRatio.floatValue
                            )

                            FileType.ImageFile -> ImageContent(
                                Modifier.fillMaxSize(),
                                file,
                                false,
                                true,
                                false,
                                aspectRatio.floatValue
                            )

                            else -> OtherContent(Modifier.fillMaxSize(), file, false, true, false)
                        }
                        // The overlays are drawn after the content, so they sit on top of the
                        // cover inside the same Box.
                        CoverOverlays(selectionMode, selected, onToggleSelect, file, operationListener)
                    }
                }
            } ?: run {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .aspectRatio(aspectRatio.floatValue)
                        .alpha(0.999f)
                ) {
                    when (file.type) {
                        FileType.CompressedFile, FileType.PdfFile -> CompressedContent(
                            Modifier.fillMaxSize(),
                            file,
                            viewModel,
                            false,
                            true,
                            false,
                            aspectRatio.floatValue
                        )

                        FileType.ImageFile -> ImageContent(
                            Modifier.fillMaxSize(),
                            file,
                            false,
                            true,
                            false,
                            aspectRatio.floatValue
                        )

                        else -> OtherContent(Modifier.fillMaxSize(), file, false, true, false)
                    }
                    CoverOverlays(selectionMode, selected, onToggleSelect, file, operationListener)
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // Setting minLines equal to maxLines gives every title the height of two lines, so
            // cards with short and long titles stay the same height.
            Text(
                text = listTitle,
                maxLines = 2,
                minLines = 2,
                style = MaterialTheme.typography.body2,
            )
            // Directories and shared names show the author alone on up to two lines. Files show
            // the author and size on one row, with the author taking the spare width and being
            // ellipsized, or just the size when the author is blank.
            if (showAuthor) {
                Spacer(modifier = Modifier.height(4.dp))
                if (file.type == FileType.Directory || file.type == FileType.SharedName) {
                    Text(
                        text = subtitleAuthor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.caption,
                    )
                } else {
                    val sizeText = file.size.sizeDisplay()
                    if (subtitleAuthor.isNotBlank()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = subtitleAuthor,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                style = MaterialTheme.typography.caption,
                                modifier = Modifier.weight(1f),
                            )
                            Text(
                                text = sizeText,
                                maxLines = 1,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    } else {
                        Text(
                            text = sizeText,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
                // Both branches end with the same 3dp gap before the date line.
                Spacer(modifier = Modifier.height(3.dp))
            } else {
                Spacer(modifier = Modifier.height(3.dp))
            }
            val dateText = file.updateTime.dateDisplay()
            Text(
                text = dateText,
                maxLines = 1,
                style = MaterialTheme.typography.caption,
            )
        }
    }
}

/**
 * In selection mode a selection toggle is drawn at the top-end corner; the action button at the
 * bottom-end corner is drawn in every mode and opens the operations menu.
 */
@Composable
private fun BoxScope.CoverOverlays(
    selectionMode: Boolean,
    selected: Boolean,
    onToggleSelect: () -> Unit,
    file: FileObject,
    popupListener: FileListPopupOperationListener
) {
    if (selectionMode) {
        Image(
            painter = painterResource(
                if (selected) {
                    R.drawable.ic_grid_item_selection_on
                } else {
                    R.drawable.ic_grid_item_selection_off
                }
            ),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd)
                .padding(4.dp)
                .size(22.dp)
                .clickable(onClick = onToggleSelect),
            contentScale = ContentScale.Fit
        )
    }

    // The menu's open state belongs to this overlay alone; the corner button sets it, dismissal
    // clears it, and it is also passed to each menu item.
    val operations = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.align(Alignment.BottomEnd).padding(end = 6.dp, bottom = 6.dp)
    ) {
        Box(
            modifier = Modifier.size(23.dp)
                .background(Color(0xCC000000), RoundedCornerShape(32.dp))
                .clickable { operations.value = true },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(R.drawable.ic_cover_corner_action),
                contentDescription = null,
                modifier = Modifier.size(9.dp, 10.dp),
                contentScale = ContentScale.Fit
            )
        }
        DropdownMenu(
            expanded = operations.value,
            properties = PopupProperties(),
            onDismissRequest = { operations.value = false }
        ) {
            // The menu depends on the type: a shared name offers only Open, a directory offers
            // Open, Rename and Delete, and any other file offers Open, Rename, Upload and Delete.
            buildList {
                add(FileOperation.Open)
                if (file.type != FileType.SharedName) {
                    add(FileOperation.Rename)
                    if (file.type != FileType.Directory) {
                        add(FileOperation.Upload)
                    }
                    add(FileOperation.Delete)
                }
            }.forEach { operation ->
                OperationDropdownMenuItem(operations, file, operation) {
                    fileObject: FileObject,
                    fileOperation: FileOperation ->
                    when (fileOperation) {
                        FileOperation.Open -> popupListener.onOpenFile(fileObject)
                        FileOperation.Rename -> popupListener.onRenameFile(fileObject)
                        FileOperation.Upload -> popupListener.onUploadToRemote(fileObject)
                        FileOperation.Delete -> popupListener.onDeleteFile(fileObject)
                        FileOperation.Setting -> popupListener.onFileSetting(fileObject)
                        else -> {}
                    }
                }
            }
        }
    }
}

/**
 * List-row form of a local entry; tapping the row and choosing Open from its menu both go through
 * openLocalFileItem with the same arguments.
 */
@Composable
fun LocalFileListItem(
    appHomeState: AppHomeState,
    file: FileObject,
    viewModel: AppViewModel,
    localLibraryViewModel: LocalLibraryViewModel,
    deletedRouteList: SnapshotStateList<String>,
    onOpenArchive: (FileObject) -> Unit,
    onRequestRename: (FileObject) -> Unit,
    onRequestUploadToRemote: (FileObject) -> Unit,
    deleteFailedText: String,
    deleteSuccessText: String
) {
    val coroutineScope = rememberCoroutineScope()
    val readingContinueTitle = stringResource(R.string.reading_continue_title)
    val readingContinueMessage = stringResource(R.string.reading_continue_message)

    // Unlike the grid card, this listener is not remembered: it is created anew on every
    // recomposition and so always captures the current values.
    val operationListener: FileListPopupOperationListener =
        object : FileListPopupOperationListener {

            override fun onOpenFile(fileObject: FileObject) {
                openLocalFileItem(
                    readingContinueTitle,
                    readingContinueMessage,
                    fileObject,
                    viewModel,
                    localLibraryViewModel,
                    appHomeState,
                    onOpenArchive
                )
            }

            override fun onFileSetting(fileObject: FileObject) {}

            override fun onRenameFile(fileObject: FileObject) {
                onRequestRename(fileObject)
            }

            override fun onUploadToRemote(fileObject: FileObject) {
                onRequestUploadToRemote(fileObject)
            }

            override fun onDeleteFile(fileObject: FileObject) {
                coroutineScope.launch {
                    deleteLocalCoverFile(
                        localLibraryViewModel,
                        fileObject,
                        deletedRouteList,
                        viewModel,
                        deleteSuccessText,
                        deleteFailedText
                    )
                }
            }

            override fun onDownloadFromRemote(fileObject: FileObject) {
                super.onDownloadFromRemote(fileObject)
            }
        }

    // The row is marked as the Local shelf kind, and tapping the row itself opens the file
    // directly rather than through the listener.
    LocalLibraryItemRow(
        file = file,
        viewModel = viewModel,
        fileOperationListener = operationListener,
        fileListShelfKind = FileListShelfKind.Local,
        onFileClick = { fileObject ->
            openLocalFileItem(
                readingContinueTitle,
                readingContinueMessage,
                fileObject,
                viewModel,
                localLibraryViewModel,
                appHomeState,
                onOpenArchive
            )
        }
    )
}

/**
 * Dispatches a tap on a local entry by type, after logging its name, type and URI; the two reading
 * strings are used only for PDFs.
 */
internal fun openLocalFileItem(
    readingContinueTitle: String,
    readingContinueMessage: String,
    fileObject: FileObject,
    viewModel: AppViewModel,
    localLibraryViewModel: LocalLibraryViewModel,
    appHomeState: AppHomeState,
    onOpenArchive: (FileObject) -> Unit
) {
    Logger.i(
        "[ArchivePassword] Local click name=${fileObject.name} " +
            "type=${fileObject.type.value} uri=${fileObject.uri()}"
    )
    // Directories are opened inside the local library and images in the image reader. PDFs go to
    // the archive reader together with the current fileList(), the resume-prompt strings and a
    // null final argument. Compressed files are handed to the caller's onOpenArchive, and any
    // other type is ignored.
    when (fileObject.type) {
        FileType.Directory -> {
            localLibraryViewModel.openLocalDirectory(fileObject)
        }

        FileType.ImageFile -> {
            viewModel.startReadingImage(
                fileObject,
                appHomeState
            )
        }

        FileType.PdfFile -> {
            viewModel.startReadingArchive(
                fileObject,
                localLibraryViewModel.fileList(),
                readingContinueTitle,
                readingContinueMessage,
                appHomeState,
                null
            )
        }

        FileType.CompressedFile -> {
            onOpenArchive(fileObject)
        }

        else -> {}
    }
}
