/*
 * Builds the remote library's top bar. It stacks a glass-styled app bar (back button, cover/list
 * switch and an overflow action button), a breadcrumb path bar and a thin loading line. Content
 * reads the view model's current file object and connected server, picks a root label by protocol,
 * and turns the path into breadcrumb segments with buildRemotePathSegments. Back, breadcrumb and
 * menu clicks go to the view model or to callbacks. The overflow button either saves a pending
 * shelf upload or opens a dropdown whose items close the menu after reporting the chosen
 * operation.
 */
package net.fenriria.app.ui.remotelibrary

import android.net.Uri
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.google.accompanist.insets.ui.TopAppBar
import com.kyant.backdrop.Backdrop
import net.fenriria.app.R
import net.fenriria.app.AppViewModel
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.BaseOperation
import net.fenriria.app.model.FileObject
import net.fenriria.app.model.MenuOperation
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.theme.information
import net.fenriria.app.ui.theme.libraryLinearProgressTrack
import net.fenriria.app.ui.theme.libraryOverflowButtonBorder
import net.fenriria.app.ui.theme.libraryOverflowMenuIconTint
import net.fenriria.app.ui.widget.statusBarsContentPadding
import net.fenriria.app.ui.widget.GlassTopBarContainer
import net.fenriria.app.ui.widget.LibraryPathBar
import net.fenriria.app.ui.widget.LibraryViewSwitch
import net.fenriria.baidu.CymeVioUri
import net.fenriria.webdav.WebDavUri
import kotlinx.coroutines.launch

/**
 * Operations offered in the overflow dropdown, shown in this order; only MenuOperation values here
 * reach onMenuOperation.
 */
private val remoteLibraryMenuOperations = listOf(
    MenuOperation.CreateFolder,
    MenuOperation.Sort
)

@Composable
fun RemoteTopAppBar(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appViewModel: AppViewModel,
    appHomeState: AppHomeState,
    backdrop: Backdrop,
    coverMode: Boolean,
    onCoverModeChange: (Boolean) -> Unit,
    onMenuOperation: (MenuOperation) -> Unit,
    pendingShelfUploadActive: Boolean = false,
    onSavePendingUpload: () -> Unit = {}
) {
    // Content sits above ProgressIndicator, so the loading line sits directly under the breadcrumb
    // bar.
    Column {
        Content(
            remoteLibraryViewModel,
            appViewModel,
            appHomeState,
            backdrop,
            coverMode,
            onCoverModeChange,
            onMenuOperation,
            pendingShelfUploadActive,
            onSavePendingUpload
        )
        ProgressIndicator(remoteLibraryViewModel)
    }
}

@Composable
private fun ProgressIndicator(remoteLibraryViewModel: RemoteLibraryViewModel) {
    // True while the remote listing is blocking; it becomes the target of the fade below.
    val shouldShow = remoteLibraryViewModel.remoteListBlocking.collectAsState().value

    // The remembered state starts at false, so the indicator starts invisible on first
    // composition, and apply retargets it on every recomposition so the fade follows the flow.
    val transitionState = remember {
        MutableTransitionState(false)
    }.apply { targetState = shouldShow }

    val transition = updateTransition(transitionState, label = "progress_animation")
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) tween(
                durationMillis = 240,
            )
            else tween(
                durationMillis = 360,
            )
        },
        label = "progress_animation",
    ) { fadeInVisible -> if (fadeInVisible) 1f else 0f }

    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .graphicsLayer {
                this.alpha = alpha
            },
        color = MaterialTheme.colors.information,
        backgroundColor = MaterialTheme.colors.libraryLinearProgressTrack
    )
}

@Composable
private fun Content(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    appViewModel: AppViewModel,
    appHomeState: AppHomeState,
    backdrop: Backdrop,
    coverMode: Boolean,
    onCoverModeChange: (Boolean) -> Unit,
    onMenuOperation: (MenuOperation) -> Unit,
    pendingShelfUploadActive: Boolean,
    onSavePendingUpload: () -> Unit
) {
    val fileObject by remoteLibraryViewModel.currentFileObject.collectAsState()
    val server by remoteLibraryViewModel.connectedServer.collectAsState()
    // A null server gives a null protocol, which falls to the else branch below and uses the SMB
    // share root label.
    val protocolType = server?.getProtocolTypeValue()
    val rootLabel = when (protocolType) {
        ProtocolType.CymeVio -> stringResource(id = R.string.baidu_netdisk_path_root)
        ProtocolType.WebDAV -> stringResource(id = R.string.remote_webdav_path_root)
        else -> stringResource(id = R.string.remote_smb_share_root)
    }
    // Segments are rebuilt only when the file object or the root label changes, not on every
    // recomposition.
    val pathSegments = remember(fileObject, rootLabel) {
        buildRemotePathSegments(fileObject, rootLabel)
    }
    // The surface color at 40% alpha is the tint laid over the backdrop in the glass container.
    val surfaceColor = MaterialTheme.colors.surface.copy(alpha = 0.4f)
    Column(modifier = Modifier.fillMaxWidth()) {
        GlassTopBarContainer(
            backdrop = backdrop,
            surfaceTint = surfaceColor,
        ) {
            TopAppBar(
                title = {
                    LibraryViewSwitch(
                        coverMode = coverMode,
                        onCoverModeChange = onCoverModeChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 8.dp)
                    )
                },
                navigationIcon = {
                    IconButton(onClick = {
                        appHomeState.coroutineScope.launch {
                            // backToPrev runs in the home coroutine scope; only a true result pops
                            // this screen's navigation entry, while false keeps the screen open.
                            if (remoteLibraryViewModel.backToPrev()) {
                                appHomeState.navController.popBackStack()
                            }
                        }
                    }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    val expanded = remember { mutableStateOf(false) }
                    val btnShape = RoundedCornerShape(19.dp)
                    val btnColor = if (MaterialTheme.colors.isLight) Color.White
                    else Color.White.copy(alpha = 0.12f).compositeOver(MaterialTheme.colors.background)
                    val btnBorder = MaterialTheme.colors.libraryOverflowButtonBorder
                    Box(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(38.dp)
                            .background(color = btnColor, shape = btnShape)
                            .border(width = 1.dp, color = btnBorder, shape = btnShape)
                            .clickable {
                                // While a shelf upload is pending, a tap saves it instead of
                                // opening the menu, so expanded stays false in that mode.
                                if (pendingShelfUploadActive) onSavePendingUpload()
                                else expanded.value = true
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // In upload mode the button shows the save label, and the dropdown is not
                        // composed at all, so the menu cannot appear.
                        if (pendingShelfUploadActive) {
                            Text(
                                text = stringResource(R.string.action_save),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                color = MaterialTheme.colors.libraryOverflowMenuIconTint,
                                maxLines = 1
                            )
                        } else {
                            Image(
                                painterResource(R.drawable.ic_menu_more),
                                "more button",
                                colorFilter = ColorFilter.tint(
                                    MaterialTheme.colors.libraryOverflowMenuIconTint
                                )
                            )
                            // Declared inside the 38dp box so the popup anchors to the button;
                            // dismissing it clears the shared expanded flag.
                            DropdownMenu(
                                expanded = expanded.value,
                                onDismissRequest = { expanded.value = false },
                                properties = PopupProperties()
                            ) {
                                // Each listed operation gets one item sharing the same expanded
                                // state, so a click on any item closes the menu.
                                remoteLibraryMenuOperations.forEach {
                                    DropdownMenuItem(expanded, it, { operation ->
                                        if (operation is MenuOperation) {
                                            // The check narrows BaseOperation to MenuOperation
                                            // before it reaches the callback; other BaseOperation
                                            // types are ignored here.
                                            onMenuOperation(operation)
                                        }
                                    })
                                }
                            }
                        }
                    }
                },
                backgroundColor = Color.Transparent,
                contentPadding = statusBarsContentPadding(),
                elevation = 0.dp,
            )
        }
        // Index 0 is the root label and later indexes follow path order; a tap hands that index to
        // navigateToPathSegment.
        LibraryPathBar(
            backdrop = backdrop,
            pathSegments = pathSegments,
            onSegmentClick = { index -> remoteLibraryViewModel.navigateToPathSegment(index) },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Returns the root label followed by one entry per path component; a null file object yields just
 * the root label.
 */
private fun buildRemotePathSegments(
    fileObject: FileObject?,
    rootLabel: String,
): List<String> {
    if (fileObject == null) {
        return listOf(rootLabel)
    }
    // For example, a parsed path "/books/novels/" trims to "books/novels" and splits to [books,
    // novels], giving [root, books, novels]. A path of "/" trims to a blank string and gives only
    // [root]. The empty filter drops the blank piece a doubled slash like "a//b" would leave.
    if (fileObject.protocolType == ProtocolType.CymeVio) {
        val path = CymeVioUri.parseFullPath(Uri.parse(fileObject.uri()))
        val segments = path.trim('/')
            .takeIf { it.isNotBlank() }
            ?.split('/')
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
        return listOf(rootLabel) + segments
    }
    // WebDAV parses its own URI form but splits the path exactly as the CymeVio branch does.
    if (fileObject.protocolType == ProtocolType.WebDAV) {
        val path = WebDavUri.parseFullPath(Uri.parse(fileObject.uri()))
        val segments = path.trim('/')
            .takeIf { it.isNotBlank() }
            ?.split('/')
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
        return listOf(rootLabel) + segments
    }
    // Any other protocol gets its segments from smbPathSegmentsFromFileObject, still prefixed by
    // the root label.
    return listOf(rootLabel) + smbPathSegmentsFromFileObject(fileObject)
}

/**
 * Named like the Material item it wraps; the call inside resolves to the Material overload through
 * its onClick and interactionSource parameters. The click reports the operation and then closes
 * the menu through the shared state, so it closes even with no listener.
 */
@Composable
fun DropdownMenuItem(
    state: MutableState<Boolean>,
    operation: BaseOperation,
    clickListener: ((BaseOperation) -> Unit)? = null,
) {
    // A remembered interaction source of its own lets the item read its pressed and focused states
    // for coloring.
    val mutableInteractionSource = remember { MutableInteractionSource() }
    val pressed by mutableInteractionSource.collectIsPressedAsState()
    val focused by mutableInteractionSource.collectIsFocusedAsState()
    // onSurface while pressed or focused, otherwise onBackground. The text always uses this color,
    // and the icon uses it only when the operation asks for tinting.
    val color = if (pressed || focused) {
        MaterialTheme.colors.onSurface
    } else {
        MaterialTheme.colors.onBackground
    }
    // The listener runs before the state is cleared, so the callback fires while the menu is still
    // marked expanded.
    DropdownMenuItem(
        onClick = {
            clickListener?.invoke(operation)
            state.value = false
        },
        enabled = true,
        interactionSource = mutableInteractionSource,
        content = {
            Image(
                painter = painterResource(operation.image),
                contentDescription = "more button",
                colorFilter = if (operation.shouldTintIcon) ColorFilter.tint(color) else null
            )
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(operation.name),
                color = color,
                style = MaterialTheme.typography.button
            )
        }
    )
}
