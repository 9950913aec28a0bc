/*
 * Draws one remote-library file row inside a caller-owned ConstraintLayout scope: a preview chosen
 * by file type, a column with the title, author, size and date, and a "more" button that toggles a
 * popup menu. Each call to invoke first updates the shared tracker and composition-source states,
 * then resets the scope and creates three refs. Next it emits each child with a modifier built by
 * constrainAs from remembered constraint blocks. After composition, a SideEffect hands the scope,
 * the start and end states and the channel to ConstraintLayoutSideEffect.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.FileType
import net.fenriria.app.utils.ImportFilenameMetadata
import net.fenriria.app.utils.dateDisplay
import net.fenriria.app.utils.sizeDisplay

// Content of the file list item's ConstraintLayout: preview, title/metadata column and the "more" button.
class FileListItemContentLambda(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<*>, private val start: MutableState<*>, private val end: MutableState<*>, private val fileObject: FileObject, private val viewModel: AppViewModel, private val moreButtonExpandState: MutableState<Boolean>, private val menuEnabled: Boolean, private val listener: FileListPopupOperationListener, private val shelfKind: FileListShelfKind) {
    /**
     * Because the children are emitted directly into the caller's ConstraintLayoutScope, the scope
     * must be reset and its refs recreated on every composition before any constrainAs call uses
     * them.
     */
    @Composable
    operator fun invoke() {
        // Assigns the tracker on every run. The policy chosen by whoever created the state decides
        // whether this assignment counts as a change.
        contentTracker.value = Unit
        // Only moves from Unknown to Content. Any other value the caller already set is left
        // unchanged.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The reset must come before createRefs so that the three refs below are the scope's
        // current ones and not ones left over from the previous pass.
        scope.reset()
        val refs = scope.createRefs()
        // Despite its name, this ref anchors the preview. The title is constrained against it, and
        // so is the button's block.
        val iconButtonRef = refs.component1()
        val titleTextRef = refs.component2()
        // Despite its name, this ref anchors the IconButton, not a size text.
        val sizeTextRef = refs.component3()

        // Has no remember key, so the same block instance is reused for the lifetime of this
        // composition slot.
        val contentModifier = scope.constrainAs(Modifier, iconButtonRef, remember { ContentModifierBlock })

        // CompressedFile and PdfFile share CompressedContent, the only preview that receives the
        // view model. ImageFile gets ImageContent, and every other type, NormalFile included,
        // falls to OtherContent.
        when (fileObject.type) {
            FileType.CompressedFile, FileType.PdfFile ->
                CompressedContent(
                    fileObject=fileObject,
                    viewModel=viewModel,
                    labelVisibility=false,
                    composeOnPress=true,
                    modifier=contentModifier
                )
            FileType.ImageFile ->
                ImageContent(
                    fileObject=fileObject,
                    labelVisibility=false,
                    composeOnPress=true,
                    modifier=contentModifier
                )
            else ->
                OtherContent(
                    fileObject=fileObject,
                    labelVisibility=false,
                    composeOnPress=true,
                    modifier=contentModifier
                )
        }

        // The block is rebuilt only when one of the two refs it points to changes.
        val titleTextModifier = scope.constrainAs(
            Modifier,
            titleTextRef,
            remember(iconButtonRef, sizeTextRef) { ConstrainTo(iconButtonRef, sizeTextRef) }
        )
        Column(
            modifier = titleTextModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A documentId of "root" gets the localized root label only for CymeVio and WebDAV.
            // Any other protocol shows the parsed name even for "root".
            val raw = when {
                fileObject.protocolType == ProtocolType.CymeVio && fileObject.documentId == "root" ->
                    stringResource(R.string.baidu_netdisk_path_root)
                fileObject.protocolType == ProtocolType.WebDAV && fileObject.documentId == "root" ->
                    stringResource(R.string.remote_webdav_path_root)
                else -> ImportFilenameMetadata.listDisplayTitle(fileObject.name)
            }
            Text(
                text = raw,
                style = MaterialTheme.typography.h5.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                ),
                modifier = Modifier.fillMaxWidth(),
            )
            // takeIf turns a blank stored author into null. For example, an author of "  " falls
            // through to parsing the filename.
            val authorFromDb = fileObject.book?.author?.takeIf { it.isNotBlank() }
            val authorParsed = authorFromDb
                ?: ImportFilenameMetadata.extractAuthor(fileObject.name)
            // Shown only in the author row, and there only for images.
            val sizeLabel = sizeDisplay(fileObject.size)
            // The row is skipped when neither the database nor the filename yields an author. An
            // ImageFile with no author therefore shows no size anywhere, since the lower row
            // excludes images.
            if (!authorParsed.isNullOrBlank()) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) takes the width left after the image size label, so the author
                    // truncates after two lines while the size stays at the row's end.
                    Text(
                        authorParsed,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.body2.copy(
                            color = Color.Gray,
                            fontSize = 12.sp
                        ),
                        modifier = Modifier.weight(1f)
                    )
                    if (fileObject.type == FileType.ImageFile) {
                        Text(
                            sizeLabel,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2.copy(
                                color = Color.Gray,
                                fontSize = 12.sp
                            )
                        )
                    }
                }
            }
            // Only these three types get the size-and-date row. ImageFile and any other type show
            // no update date.
            if (fileObject.type == FileType.NormalFile
                || fileObject.type == FileType.CompressedFile
                || fileObject.type == FileType.PdfFile) {
                Row(modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    val fileSize = sizeDisplay(fileObject.size)
                    Text(text = fileSize,
                        style = MaterialTheme.typography.body2.copy(fontSize = 12.sp)
                    )
                    val updateDate = dateDisplay(fileObject.updateTime)
                    Text(text = updateDate,
                        style = MaterialTheme.typography.body2.copy(
                            color = Color.Gray,
                            fontSize = 12.sp
                        )
                    )
                }
            }
        }

        // The button's constraints are built against the preview's ref and remembered keyed on it.
        val iconButtonModifier = scope.constrainAs(
            Modifier,
            sizeTextRef,
            remember(iconButtonRef) { ConstrainTo1(iconButtonRef) }
        )
        // The remembered click handler keeps the same instance while the expand state object is
        // unchanged. When menuEnabled is false, clicks are ignored.
        IconButton(
            onClick = remember(moreButtonExpandState) { ToggleMoreButton(moreButtonExpandState) },
            modifier = iconButtonModifier,
            enabled = menuEnabled
        ) {
            // The popup's expanded state is shared with the click handler above, so toggling it
            // opens or closes this menu.
            MoreButtonContent(moreButtonExpandState, fileObject, listener, shelfKind)
        }

        // Keyed only on scope and channel. The start and end states are captured when it is first
        // created.
        val sideEffect = remember(scope, channel) { ConstraintLayoutSideEffect(scope, start, end, channel) }
        // SideEffect runs this after every successful composition, so it always sees the refs and
        // constraints set in this pass.
        SideEffect(sideEffect)
    }
}
