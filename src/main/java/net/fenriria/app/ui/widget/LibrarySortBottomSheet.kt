/*
 * Shows a bottom sheet inside a full-screen dialog where the user picks how the library is sorted:
 * by name, date or size, each in two directions. Each SortOperation maps to one of three axes, and
 * tapping an axis row passes the result of nextSort to onSelectSort; the caller is expected to
 * feed the choice back as currentSort. LibrarySortBottomSheet keeps the dialog composed while the
 * sheet animates: one effect turns the visible flag into show or hide calls, and a second watches
 * the sheet's settled value to report a drag-away through onDismiss and to stop rendering once
 * hiding ends. The content and row composables keep no state of their own and read only
 * currentSort.
 */
package net.fenriria.app.ui.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import net.fenriria.app.ui.theme.getModal
import net.fenriria.app.R
import net.fenriria.app.ui.remotelibrary.SortOperation
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.theme.information
import net.fenriria.app.ui.theme.placeholder

/**
 * Groups the six SortOperation values into three pairs of normal and reverse order; used for row
 * highlighting and for toggling on tap.
 */
private enum class SortAxis { Name, Date, Size }

/**
 * The when is exhaustive with no else branch, so a new SortOperation value must be mapped here or
 * this will not compile.
 */
private fun SortOperation.axis(): SortAxis = when (this) {
    SortOperation.NameOrder, SortOperation.NameReverseOrder -> SortAxis.Name
    SortOperation.DateOrder, SortOperation.DateReverseOrder -> SortAxis.Date
    SortOperation.SizeOrder, SortOperation.SizeReverseOrder -> SortAxis.Size
}

/** 切换到其他维度时取正序；同维度反复点击：正序↔倒序 */
private fun SortAxis.nextSort(current: SortOperation): SortOperation =
    if (current.axis() != this) {
        // Switching axis always starts in normal order; e.g. current DateReverseOrder and the Name
        // row tapped gives NameOrder.
        when (this) {
            SortAxis.Name -> SortOperation.NameOrder
            SortAxis.Date -> SortOperation.DateOrder
            SortAxis.Size -> SortOperation.SizeOrder
        }
    } else {
        // Same axis flips direction: NameOrder tapped gives NameReverseOrder, tapped again gives
        // NameOrder.
        when (this) {
            SortAxis.Name ->
                if (current == SortOperation.NameOrder) SortOperation.NameReverseOrder
                else SortOperation.NameOrder
            SortAxis.Date ->
                if (current == SortOperation.DateOrder) SortOperation.DateReverseOrder
                else SortOperation.DateOrder
            SortAxis.Size ->
                if (current == SortOperation.SizeOrder) SortOperation.SizeReverseOrder
                else SortOperation.SizeOrder
        }
    }

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LibrarySortBottomSheet(
    visible: Boolean,
    currentSort: SortOperation,
    onDismiss: () -> Unit,
    onSelectSort: (SortOperation) -> Unit,
) {
    // Starting Hidden means the first show() animates the sheet up from the bottom instead of it
    // appearing already open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )

    // shouldRender keeps the dialog composed after visible turns false, so the hide animation can
    // finish; hasExpandedOnce tells the initial Hidden value apart from a Hidden reached after the
    // sheet was open.
    var shouldRender by remember { mutableStateOf(false) }
    var hasExpandedOnce by remember { mutableStateOf(false) }

    // Set during composition so the Dialog below is composed in the same pass in which visible
    // turns true, giving show() a sheet to animate.
    if (visible) {
        shouldRender = true
    }

    // Keyed on visible, so each change cancels a running show or hide and starts the other one.
    LaunchedEffect(visible) {
        if (visible) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Runs again whenever the settled sheet value or visible changes, so it sees both user drags
    // and caller-driven closes.
    LaunchedEffect(sheetState.currentValue, visible) {
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Expanded,
            ModalBottomSheetValue.HalfExpanded,
            -> {
                // Once the sheet has been open, a later Hidden while still visible counts as the
                // user closing it.
                hasExpandedOnce = true
            }
            ModalBottomSheetValue.Hidden -> {
                // Without the hasExpandedOnce check, the Hidden value present before show()
                // completes would call onDismiss as soon as the sheet opens.
                if (visible && hasExpandedOnce) {
                    onDismiss()
                }
                // Only after the caller has set visible false and the sheet has settled at Hidden
                // is the dialog removed and the flag reset for the next opening.
                if (!visible) {
                    shouldRender = false
                    hasExpandedOnce = false
                }
            }
        }
    }

    // The effects above are declared before this return, so they stay active while nothing is
    // rendered.
    if (!shouldRender) return

    // Turning off the platform default width and decorFitsSystemWindows lets the dialog fill the
    // window, so the sheet rises from the screen's bottom edge; back presses also go to onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            val pageModalShape = FenriRiaTheme.shapes.getModal()
            // The layout's main content is a translucent full-screen scrim; tapping it calls
            // onDismiss, the caller then clears visible, and the effect hides the sheet.
            ModalBottomSheetLayout(
                sheetContent = {
                    SortSheetContent(
                        currentSort = currentSort,
                        onDismiss = onDismiss,
                        onSelectSort = onSelectSort,
                    )
                },
                modifier = Modifier.fillMaxSize(),
                sheetState = sheetState,
                sheetShape = pageModalShape,
            ) {
                // 背景点击：关闭排序
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.40f))
                        .clickable { onDismiss() },
                )
            }
        }
    }
}

@Composable
private fun SortSheetContent(
    currentSort: SortOperation,
    onDismiss: () -> Unit,
    onSelectSort: (SortOperation) -> Unit,
) {
    // A title bar followed by the three axis rows, with a divider above each row.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
    ) {
        // 标题栏：标题与下方 drawable 水平居中，右上角为关闭按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
        ) {
            // The title column is centred at the top of the Box, and the close button is placed
            // over it at the top-right corner of the same Box.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 8.dp, bottom = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.sort_sheet_title),
                    color = FenriRiaTheme.colors.onBackground,
                    style = FenriRiaTheme.typography.h3,
                )
                Image(
                    painter = painterResource(R.drawable.ic_sort_sheet_title_bar),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 6.dp),
                )
            }
            // 关闭排序
            IconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                onClick = onDismiss,
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        tint = FenriRiaTheme.colors.onBackground,
                    )
                },
            )
        }
        // One faded divider colour, worked out once and reused by all three dividers.
        val placeholderLine = FenriRiaTheme.colors.placeholder.copy(alpha = 0.25f)
        Divider(color = placeholderLine)
        // Each row gets the "up" icon whatever the direction; the direction is shown only by the
        // subtitle text.
        SortAxisRow(
            axis = SortAxis.Name,
            currentSort = currentSort,
            titleRes = R.string.sort_axis_name,
            iconRes = R.drawable.sort_name_up,
            onSelectSort = onSelectSort,
        )
        Divider(color = placeholderLine)
        SortAxisRow(
            axis = SortAxis.Date,
            currentSort = currentSort,
            titleRes = R.string.sort_axis_date,
            iconRes = R.drawable.sort_time_up,
            onSelectSort = onSelectSort,
        )
        Divider(color = placeholderLine)
        SortAxisRow(
            axis = SortAxis.Size,
            currentSort = currentSort,
            titleRes = R.string.sort_axis_size,
            iconRes = R.drawable.sort_size_up,
            onSelectSort = onSelectSort,
        )
    }
}

@Composable
private fun SortAxisRow(
    axis: SortAxis,
    currentSort: SortOperation,
    titleRes: Int,
    iconRes: Int,
    onSelectSort: (SortOperation) -> Unit,
) {
    // A row is highlighted when the current sort belongs to its axis; the title and the icon then
    // share the information colour.
    val isSelectedAxis = currentSort.axis() == axis
    val titleColor = if (isSelectedAxis) {
        FenriRiaTheme.colors.information
    } else {
        FenriRiaTheme.colors.onBackground
    }
    val iconTint = if (isSelectedAxis) {
        FenriRiaTheme.colors.information
    } else {
        FenriRiaTheme.colors.onBackground
    }
    // A subtitle appears only on the selected row: the normal-order operation picks the first
    // string of its pair and the reverse operation picks the second, e.g. DateOrder gives
    // sort_sub_date_new_first.
    val subtitle: String? = if (!isSelectedAxis) {
        null
    } else {
        when (axis) {
            SortAxis.Name -> if (currentSort == SortOperation.NameOrder) {
                stringResource(R.string.sort_sub_name_asc)
            } else {
                stringResource(R.string.sort_sub_name_desc)
            }
            SortAxis.Date -> if (currentSort == SortOperation.DateOrder) {
                stringResource(R.string.sort_sub_date_new_first)
            } else {
                stringResource(R.string.sort_sub_date_old_first)
            }
            SortAxis.Size -> if (currentSort == SortOperation.SizeOrder) {
                stringResource(R.string.sort_sub_size_small_first)
            } else {
                stringResource(R.string.sort_sub_size_large_first)
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // No local state changes on tap; the row updates only when the caller passes back
                // a new currentSort.
                onSelectSort(axis.nextSort(currentSort))
            }
            .padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            colorFilter = ColorFilter.tint(iconTint),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // Weight 1 takes the remaining width, which pushes the subtitle to the right end of the
        // row.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            color = titleColor,
            style = FenriRiaTheme.typography.button,
        )
        // Rows for unselected axes render no subtitle because subtitle is null.
        subtitle?.let { sub ->
            Text(
                text = sub,
                color = FenriRiaTheme.colors.placeholder,
                style = FenriRiaTheme.typography.button,
            )
        }
    }
}
