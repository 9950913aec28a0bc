/*
 * Draws one grid cell of a remote file listing: a cover area, then the file's name, size and date.
 * The cover area's aspect ratio starts as the estimate from coverAspectRatio(file). For compressed
 * and PDF files, it is replaced by the real proportions of a cached cover once that cover is found
 * on disk; the file is read on the IO dispatcher. The content drawn inside the cover area depends
 * on the file type, and files that have a book get a slanted status label around it. The
 * clickEnabled flag controls dimming, clicks and the corner menu together.
 */
package net.fenriria.app.ui.remotelibrary

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import net.fenriria.app.AppViewModel
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.ui.widget.SlantedMode
import net.fenriria.app.ui.widget.SlantedText
import net.fenriria.app.utils.dateDisplay
import net.fenriria.app.utils.image.CoverCacheKey
import net.fenriria.app.utils.sizeDisplay

/**
 * When clickEnabled is false, the card is drawn at 0.45 alpha, ignores clicks and shows no corner
 * menu; viewModel supplies the cover cache directory and is passed to CompressedContent.
 */
@Composable
fun RemoteCoverGridItem(
    file: FileObject,
    viewModel: AppViewModel,
    clickEnabled: Boolean,
    popupListener: FileListPopupOperationListener,
    onClick: () -> Unit
) {
    // The remember keys match the effect keys, so a new uri, size or updateTime resets the ratio
    // to the estimate before the effect measures again.
    var ratio by
        remember(file.uri(), file.size, file.updateTime) { mutableFloatStateOf(coverAspectRatio(file)) }
    // Once a cached cover exists, use its real proportions for the grid cell.
    LaunchedEffect(file.uri(), file.size, file.updateTime) {
        // Only compressed and PDF files look for a cached cover here; every other type keeps the
        // estimated ratio.
        if (file.type != FileType.CompressedFile && file.type != FileType.PdfFile) return@LaunchedEffect
        // The key includes size and updateTime, so a changed remote file maps to a different cache
        // filename and an older cover is not reused.
        val key =
            CoverCacheKey.fromUri(Uri.parse(file.uri()), file.size, file.updateTime)
        val coverFile = File(viewModel.coverCacheDirectory, CoverCacheKey.toFilename(key))
        // If no cover is cached yet, the estimate stays; this effect runs again only when one of
        // its keys changes, not when a cover is written later.
        if (!coverFile.exists()) return@LaunchedEffect
        val size = withContext(Dispatchers.IO) { loadRemoteCoverSize(coverFile) }
        // A zero or negative dimension is skipped, since dividing by it would give an unusable
        // ratio for aspectRatio.
        if (size.width > 0 && size.height > 0) {
            // Worked clamps: a 300x1000 cover gives 0.3, raised to 0.4; 1200x800 gives 1.5,
            // lowered to 1.4; 600x800 gives 0.75, unchanged.
            ratio = (size.width.toFloat() / size.height.toFloat()).coerceIn(0.4f, 1.4f)
        }
    }
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (clickEnabled) 1f else 0.45f)
            .clickable(enabled = clickEnabled, onClick = onClick),
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(0.dp)) {
            // With a book, the cover box is wrapped in a top-left slanted label showing the book's
            // status string; without one, the run branch below draws the same box unwrapped, so
            // edits to one branch must be copied to the other.
            file.book?.let { book ->
                SlantedText(
                    text = stringResource(book.statusValue().name),
                    textSize = 10.sp,
                    length = 14.dp,
                    thickness = 12.dp,
                    mode = SlantedMode.TOP_LEFT,
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio)
                            .alpha(0.999f)
                    ) {
                        // CompressedContent is the only content composable that receives the view
                        // model; image and other content are drawn from the file alone.
                        if (file.type == FileType.CompressedFile || file.type == FileType.PdfFile) {
                            CompressedContent(
                                modifier = Modifier.fillMaxSize(),
                                file = file,
                                model = viewModel,
                                resetSize = false,
                                fillSize = true,
                                showPage = false,
                                aspectRatio = ratio
                            )
                        } else if (file.type == FileType.ImageFile) {
                            ImageContent(
                                modifier = Modifier.fillMaxSize(),
                                file = file,
                                resetSize = false,
                                fillSize = true,
                                showPage = false,
                                aspectRatio = ratio
                            )
                        } else {
                            // OtherContent gets no aspectRatio argument, so it only fills the box
                            // that the ratio sizes.
                            OtherContent(
                                modifier = Modifier.fillMaxSize(),
                                file = file,
                                resetSize = false,
                                fillSize = true,
                                showPage = false
                            )
                        }
                        // The corner menu sits in the same Box, drawn over the content, and
                        // reports its actions through popupListener.
                        if (clickEnabled) {
                            RemoteGridCornerMenu(
                                file = file,
                                popupListener = popupListener
                            )
                        }
                    }
                }
            } ?: run {
                // This is the no-book copy of the cover box above, with identical type dispatch
                // and menu rule.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio)
                        .alpha(0.999f)
                ) {
                    if (file.type == FileType.CompressedFile || file.type == FileType.PdfFile) {
                        CompressedContent(
                            modifier = Modifier.fillMaxSize(),
                            file = file,
                            model = viewModel,
                            resetSize = false,
                            fillSize = true,
                            showPage = false,
                            aspectRatio = ratio
                        )
                    } else if (file.type == FileType.ImageFile) {
                        ImageContent(
                            modifier = Modifier.fillMaxSize(),
                            file = file,
                            resetSize = false,
                            fillSize = true,
                            showPage = false,
                            aspectRatio = ratio
                        )
                    } else {
                        OtherContent(
                            modifier = Modifier.fillMaxSize(),
                            file = file,
                            resetSize = false,
                            fillSize = true,
                            showPage = false
                        )
                    }
                    if (clickEnabled) {
                        RemoteGridCornerMenu(
                            file = file,
                            popupListener = popupListener
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The name may take up to three lines, so cells in one grid row can differ in height.
            Text(
                text = displayNameForRemoteFile(file),
                maxLines = 3,
                style = MaterialTheme.typography.body2
            )
            // Directories and SharedName entries show no size line; both branches end with the
            // same 3dp gap, so the date sits at the same spacing below the text above it.
            if (file.type != FileType.Directory && file.type != FileType.SharedName) {
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = file.size.sizeDisplay(),
                    maxLines = 1,
                    style = MaterialTheme.typography.caption
                )
                Spacer(modifier = Modifier.height(3.dp))
            } else {
                Spacer(modifier = Modifier.height(3.dp))
            }
            // The date is shown for every file type, including directories.
            Text(
                text = file.updateTime.dateDisplay(),
                maxLines = 1,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
