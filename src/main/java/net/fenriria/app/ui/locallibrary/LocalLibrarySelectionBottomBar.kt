/*
 * Draws the local-library multi-select toolbar: a text showing the selected count with the number
 * highlighted, and three actions (favorite, hide, delete) that call suspend functions on
 * LocalLibraryViewModel and report results through AppViewModel.showMessage. Each action first
 * checks selectedCount; at zero it only shows the "select first" prompt from showSelectFirst.
 * Delete does not run directly: it sets the remembered showConfirm flag, and the AlertDialog's
 * confirm button clears the flag and then launches the deletion. The coroutine scope and Context
 * captured at the top are shared by all click handlers, because getString and launch are called
 * outside composition.
 */
package net.fenriria.app.ui.locallibrary

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.Backdrop
import com.kyant.backdrop.drawBackdrop
import com.kyant.backdrop.effects.blur
import com.kyant.backdrop.effects.vibrancy
import kotlinx.coroutines.launch
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.widget.MessageType

/**
 * 本地书库多选工具栏：表面色半透明（0.4）材质 + 顶部圆角 + drawBackdrop vibrancy/blur。
 */
@Composable
internal fun LocalLibrarySelectionBottomBar(
    backdrop: Backdrop,
    selectedCount: Int,
    localLibraryViewModel: LocalLibraryViewModel,
    appViewModel: AppViewModel,
    modifier: Modifier = Modifier,
) {
    // Jobs launched here belong to the composition, so a favorite, hide or delete still running is
    // cancelled if this bar leaves the composition.
    val scope = rememberCoroutineScope()
    // Captured once so that coroutines can format messages with getString, since stringResource
    // can only be called during composition.
    val context = LocalContext.current
    // Drives the delete dialog; remember keeps it across recompositions but not across
    // configuration changes.
    var showConfirm by remember { mutableStateOf(false) }

    // The same shape feeds clip and drawBackdrop, so the blurred surface follows the rounded top
    // corners while the bottom corners stay square.
    val barShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
    // 表面色半透明
    val barTint = MaterialTheme.colors.surface.copy(alpha = 0.40f)
    // Converted with toPx inside the effects lambda, so the blur radius scales with screen
    // density.
    val blurRadius = 22.dp

    Box(modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Modifier order matters: clip and drawBackdrop come before padding, so the blurred,
        // tinted surface fills the whole 72dp bar and only the content is inset.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(barShape)
                .drawBackdrop(
                    backdrop = backdrop,
                    shape = { barShape },
                    effects = {
                        vibrancy()
                        blur(blurRadius.toPx())
                    },
                    onDrawSurface = { drawRect(barTint) },
                )
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The full sentence is formatted with the count, while numStr is the raw digits that
            // are searched for in it.
            val totalStr = stringResource(R.string.local_selection_total, selectedCount)
            val numStr = selectedCount.toString()
            // 高亮文本中的选中数量；找不到时从开头插入
            val numStart = totalStr.indexOf(numStr).coerceAtLeast(0)
            // A fixed highlight color that does not follow the Material theme.
            val textSelColor = Color(0xFFF19646)
            // Example: if totalStr is "Selected 3 items", numStart is 9, so "Selected " is
            // appended plain, "3" gets the highlight style, and after = 10 appends " items".
            val totalAnnotated = buildAnnotatedString {
                if (numStart > 0) append(totalStr.substring(0, numStart))
                withStyle(SpanStyle(color = textSelColor, fontWeight = FontWeight.SemiBold)) {
                    append(numStr)
                }
                val after = numStart + numStr.length
                if (after < totalStr.length) append(totalStr.substring(after))
            }
            // Capping the width keeps space for the action row on the right of the SpaceBetween
            // layout.
            Text(
                text = totalAnnotated,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body2,
                modifier = Modifier.widthIn(max = 160.dp),
            )

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // favoriteSelected returns how many items were newly favorited. Any positive count
                // shows a Success message with that count, and zero shows an Information message
                // instead.
                SelectionActionColumn(
                    icon = R.drawable.ic_selection_action_favorite_outline,
                    label = stringResource(R.string.local_selection_favorite),
                    onClick = {
                        if (selectedCount == 0) showSelectFirst(appViewModel, context)
                        else scope.launch {
                            val added = localLibraryViewModel.favoriteSelected()
                            if (added > 0) {
                                appViewModel.showMessage(
                                    MessageType.Success(
                                        context.getString(R.string.local_selection_favorited_count, added),
                                    ),
                                )
                            } else {
                                appViewModel.showMessage(
                                    MessageType.Information(
                                        context.getString(R.string.local_selection_favorite_none),
                                    ),
                                )
                            }
                        }
                    },
                )
                // Only a positive hidden count produces a message; a result of zero is silent.
                SelectionActionColumn(
                    icon = R.drawable.ic_selection_action_hide,
                    label = stringResource(R.string.local_selection_hide),
                    onClick = {
                        if (selectedCount == 0) showSelectFirst(appViewModel, context)
                        else scope.launch {
                            val hidden = localLibraryViewModel.hideSelected()
                            if (hidden > 0) {
                                appViewModel.showMessage(
                                    MessageType.Information(
                                        context.getString(R.string.local_selection_hidden_count, hidden),
                                    ),
                                )
                            }
                        }
                    },
                )
                // Deletion is deferred to the confirmation dialog below rather than launched here.
                SelectionActionColumn(
                    icon = R.drawable.ic_selection_action_delete,
                    label = stringResource(R.string.local_selection_delete),
                    onClick = {
                        if (selectedCount == 0) showSelectFirst(appViewModel, context)
                        else showConfirm = true
                    },
                )
            }
        }
    }

    // Placed outside the Box, so the dialog is composed only while showConfirm is true,
    // independent of the bar layout.
    if (showConfirm) {
        AlertDialog(
            onDismissRequest = { showConfirm = false },
            confirmButton = {
                TextButton(onClick = {
                    showConfirm = false
                    scope.launch {
                        // The flag is cleared before this coroutine starts, so the dialog closes
                        // immediately. The result is a Kotlin Result: onSuccess inspects the
                        // deleted and failed counts, and onFailure shows the exception message,
                        // falling back to the all-failed string when the message is null.
                        localLibraryViewModel.deleteSelected()
                            .onSuccess { result ->
                                when {
                                    // Full success: at least one deleted and none failed, for
                                    // example deleted=3 and failed=0.
                                    result.deleted > 0 && result.failed == 0 ->
                                        appViewModel.showMessage(
                                            MessageType.Success(
                                                context.getString(
                                                    R.string.local_selection_delete_success,
                                                    result.deleted,
                                                ),
                                            ),
                                        )
                                    // Partial outcome, for example deleted=2 and failed=1,
                                    // reported as Information with both counts.
                                    result.deleted > 0 && result.failed > 0 ->
                                        appViewModel.showMessage(
                                            MessageType.Information(
                                                context.getString(
                                                    R.string.local_selection_delete_partial,
                                                    result.deleted,
                                                    result.failed,
                                                ),
                                            ),
                                        )
                                    // Reached only when nothing was deleted, because the earlier
                                    // branches cover deleted>0. When deleted and failed are both
                                    // 0, no branch matches and no message is shown.
                                    result.failed > 0 ->
                                        appViewModel.showMessage(
                                            MessageType.Error(
                                                context.getString(R.string.local_selection_delete_all_failed),
                                            ),
                                        )
                                }
                            }
                            .onFailure { throwable ->
                                appViewModel.showMessage(
                                    MessageType.Error(
                                        throwable.message
                                            ?: context.getString(R.string.local_selection_delete_all_failed),
                                    ),
                                )
                            }
                    }
                }) { Text(text = androidx.compose.ui.res.stringResource(id = net.fenriria.app.R.string.local_selection_delete_confirm) ) }
            },
            dismissButton = {
                TextButton(onClick = { showConfirm = false }) { Text(text = androidx.compose.ui.res.stringResource(id = net.fenriria.app.R.string.local_selection_cancel)) }
            },
            title = { Text(text = stringResource(R.string.local_selection_delete_title)) },
            text = { Text(text = stringResource(R.string.local_selection_delete_message)) },
        )
    }
}

/**
 * A clickable vertical pair: a 22dp icon above a caption. The label is also used as the image's
 * contentDescription, so accessibility services read the same text that is shown.
 */
@Composable
private fun SelectionActionColumn(
    icon: Int,
    label: String,
    onClick: () -> Unit,
) {
    // The clickable modifier covers the whole column, so tapping either the icon or the text
    // triggers onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = label,
            modifier = Modifier.size(22.dp),
        )
        Spacer(Modifier.height(4.dp))
        Text(text = label, style = MaterialTheme.typography.caption)
    }
}

/**
 * The shared zero-selection prompt used by all three actions. It takes a Context because it runs
 * inside click handlers, outside composition.
 */
private fun showSelectFirst(appViewModel: AppViewModel, context: Context) {
    appViewModel.showMessage(
        MessageType.Information(
            context.getString(R.string.local_selection_none_selected),
        ),
    )
}
