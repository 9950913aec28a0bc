/*
 * Renders the transfer coordinator's item list, held by the view model, as a settings screen that
 * redraws whenever that list changes. Each item becomes a card showing its file name, direction,
 * pause or resume and remove buttons, an optional progress bar and a status line. The buttons pass
 * the item's id back to the coordinator and hold no local state. The new list arrives through the
 * same flow, and the screen redraws from it.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.ui.Scaffold
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.transfer.TransferItem
import net.fenriria.app.transfer.TransferKind
import net.fenriria.app.transfer.TransferStatus
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.widget.GeneralBackTopAppBar

@Composable
fun TransferManagerScreen(
    appHomeState: AppHomeState,
    viewModel: AppViewModel
) {
    // collectAsState keeps a subscription open while this screen is in composition, and each list
    // the coordinator publishes triggers a recomposition with the new contents.
    val items by viewModel.transferCoordinator.items.collectAsState()
    // The Box paints the settings gradient across the whole screen, and the Scaffold below uses a
    // transparent background so that gradient stays visible behind the bar and list.
    Box(Modifier.fillMaxSize().background(settingScreenBackgroundBrush())) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                GeneralBackTopAppBar(
                    title = stringResource(R.string.setting_transfer_manager),
                    appHomeState = appHomeState,
                    titleFontSize = 17.sp,
                    centerAlignedTitle = true
                )
            },
            backgroundColor = Color.Transparent
        ) { paddingValues ->
            if (items.isEmpty()) {
                // When the list is empty, this message shows in place of the LazyColumn. It uses
                // the Scaffold padding so it clears the top bar.
                Text(
                    text = stringResource(R.string.transfer_list_empty),
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(24.dp),
                    color = MaterialTheme.colors.onSurface
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Keying rows by item id keeps each row tied to its transfer when items are
                    // added, removed or reordered. Ids must be unique within the list, because
                    // LazyColumn throws on duplicate keys.
                    items(items.size, key = { items[it].id }) { index ->
                        TransferTaskRow(item = items[index], viewModel = viewModel)
                    }
                }
            }
        }
    }
}

@Composable
private fun TransferTaskRow(
    item: TransferItem,
    viewModel: AppViewModel
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width left after the buttons, so the
                // buttons keep their natural size and long file names wrap at two lines instead.
                Column(Modifier.weight(1f)) {
                    Text(text = item.fileName, fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 2)
                    Text(
                        text = when (item.kind) {
                            TransferKind.UPLOAD -> stringResource(R.string.transfer_kind_upload)
                            TransferKind.DOWNLOAD -> stringResource(R.string.transfer_kind_download)
                        },
                        fontSize = 12.sp,
                        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f)
                    )
                }
                // Running and queued items offer pause, and paused items offer resume. Every other
                // status, such as completed or failed, gets no toggle button, only remove.
                when (item.status) {
                    TransferStatus.RUNNING, TransferStatus.QUEUED -> {
                        TextButton(onClick = { viewModel.transferCoordinator.pause(item.id) }) {
                            Text(stringResource(R.string.transfer_pause))
                        }
                    }
                    TransferStatus.PAUSED -> {
                        TextButton(onClick = { viewModel.transferCoordinator.resume(item.id) }) {
                            Text(stringResource(R.string.transfer_resume))
                        }
                    }
                    else -> Unit
                }
                // Remove is shown for every status, so any transfer can be dropped from the list.
                TextButton(onClick = { viewModel.transferCoordinator.remove(item.id) }) {
                    Text(stringResource(R.string.transfer_remove))
                }
            }
            // The bar appears only when totalBytes is positive, which avoids dividing by zero when
            // the size is unknown. Then coerceIn clamps the ratio: 25 of 100 bytes gives 0.25, and
            // 150 of 100 gives 1.5, drawn as 1.
            if (item.totalBytes > 0) {
                val progress = (item.transferredBytes.toFloat() / item.totalBytes.toFloat())
                    .coerceIn(0f, 1f)
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = MaterialTheme.colors.primary
                )
            }
            // The line is the status label, followed by a middle dot and the error message when
            // errorMessage is non-null. With a null message, only the label is shown.
            Text(
                text = transferStatusLabel(item.status) +
                    (item.errorMessage?.let { " · $it" } ?: ""),
                fontSize = 12.sp,
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.55f),
                modifier = Modifier.padding(top = 6.dp)
            )
        }
    }
}

/**
 * Maps each status to its string resource. The when has no else branch, so any new TransferStatus
 * value will not compile until it gets a label here.
 */
@Composable
private fun transferStatusLabel(status: TransferStatus): String = stringResource(
    when (status) {
        TransferStatus.RUNNING -> R.string.transfer_status_running
        TransferStatus.QUEUED -> R.string.transfer_status_queued
        TransferStatus.PAUSED -> R.string.transfer_status_paused
        TransferStatus.COMPLETED -> R.string.transfer_status_completed
        TransferStatus.FAILED -> R.string.transfer_status_failed
    }
)
