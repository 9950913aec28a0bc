/*
 * Renders the reader's settings panel as four chip grids, for reading mode, direction, continue
 * mode and viewer navigation, each bound to one field of the reading settings state collected from
 * AppViewModel. Tapping a chip copies the current settings with that one field changed and hands
 * the copy to updateReadingSettings. ReadingSettingPopupView places the panel inside an
 * AnimatePopupView over a translucent glass box, and a dismiss request clears the shared display
 * flag. SettingSection splits a list of options into rows of a fixed column count and highlights
 * the option whose value matches the current selection.
 */
package net.fenriria.app.ui.reader.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.kyant.backdrop.Backdrop
import net.fenriria.app.AppViewModel
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R
import net.fenriria.app.ui.reader.ReaderViewModel
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.reader.ReadingDirection
import net.fenriria.app.ui.reader.ReadingMode
import net.fenriria.app.ui.reader.navigation.ViewerNavigation
import net.fenriria.app.ui.theme.readerIconTint
import net.fenriria.app.ui.theme.readerPanelBackground
import net.fenriria.app.ui.theme.readerSettingChipBackground
import net.fenriria.app.ui.theme.readerSettingChipBorder
import net.fenriria.app.ui.theme.readerSettingChipSelectedBackground
import net.fenriria.app.ui.theme.readerSettingChipSelectedBorder
import net.fenriria.app.ui.theme.readerSettingSectionText
import net.fenriria.app.ui.widget.AnimatePopupView

@Composable
fun ReadingSettingView(
    readerViewModel: ReaderViewModel,
    viewModel: AppViewModel
) {
    // Recomposes on each new settings value; the handlers below read state.value when tapped, so
    // every copy starts from the latest settings rather than a value captured at composition.
    val state = viewModel.readingSettings.collectAsState()
    // Keyed on viewModel and the State holder, which stays the same object across recompositions,
    // so the lambda is reused and the chips' remembered click handlers are not rebuilt.
    val onModeSelect: (ReadingMode) -> Unit = remember(viewModel, state) {
        { mode: ReadingMode ->
            viewModel.updateReadingSettings(
                state.value.copy(mode = mode)
            )
        }
    }
    val onDirectionSelect: (ReadingDirection) -> Unit = remember(viewModel, state) {
        { direction: ReadingDirection ->
            viewModel.updateReadingSettings(
                state.value.copy(direction = direction)
            )
        }
    }
    val onContinueModeSelect: (ReadingContinueMode) -> Unit = remember(viewModel, state) {
        { continueMode: ReadingContinueMode ->
            viewModel.updateReadingSettings(
                state.value.copy(continueMode = continueMode)
            )
        }
    }
    val onNavigationSelect: (ViewerNavigation) -> Unit = remember(viewModel, state) {
        { navigation: ViewerNavigation ->
            viewModel.updateReadingSettings(
                state.value.copy(viewerNavigation = navigation)
            )
            // Only the navigation handler does this: after saving the new navigation it also sets
            // the viewer navigation display flag to true.
            viewModel.updateViewerNavigationDisplay(true)
        }
    }

    // Sections appear top to bottom in call order, with 10dp between each title and grid because
    // SettingSection emits its children straight into this Column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Column counts differ per section: for example, direction uses 2 per row while the other
        // sections use 3.
        SettingSection(
            title = stringResource(R.string.setting_reading_mode),
            options = ReadingMode.values(),
            selected = state.value.mode,
            onSelect = onModeSelect,
            columns = 3
        )
        SettingSection(
            title = stringResource(R.string.setting_reading_direction),
            options = ReadingDirection.values(),
            selected = state.value.direction,
            onSelect = onDirectionSelect,
            columns = 2
        )
        SettingSection(
            title = stringResource(R.string.reading_continue_mode_title),
            options = ReadingContinueMode.values(),
            selected = state.value.continueMode,
            onSelect = onContinueModeSelect,
            columns = 3
        )
        SettingSection(
            title = stringResource(R.string.reader_view_navigation),
            options = ViewerNavigation.values(),
            selected = state.value.viewerNavigation,
            onSelect = onNavigationSelect,
            columns = 3
        )
    }
}

@Composable
fun ReadingSettingPopupView(
    display: MutableState<Boolean>,
    readerViewModel: ReaderViewModel,
    viewModel: AppViewModel,
    backdrop: Backdrop
) {
    // Keyed on display, so the same callback survives recomposition; setting the flag to false
    // hides the popup, because display.value is read again on the next composition.
    val onDismiss = remember(display) {
        {
            display.value = false
        }
    }
    AnimatePopupView(
        display = display.value,
        offset = IntOffset(0, 250),
        cornerRadius = 6.dp,
        elevation = 0.dp,
        backgroundColor = Color.Transparent,
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth()
    ) {
        val panelColors = MaterialTheme.colors
        // An alpha of 0.38 keeps the panel colour faint, so the backdrop drawn by readerGlass
        // shows through.
        val containerColor = panelColors.readerPanelBackground.copy(alpha = 0.38f)

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .readerGlass(
                    backdrop = backdrop,
                    shape = RoundedCornerShape(6.dp),
                    containerColor = containerColor
                )
        ) {
            ReadingSettingView(
                readerViewModel = readerViewModel,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Emits a title Text and a grid Column as siblings into the caller's layout rather than wrapping
 * them. The columns argument must be positive, because chunked throws IllegalArgumentException for
 * zero or negative sizes.
 */
@Composable
private fun <T : BaseSealedClass> SettingSection(
    title: String,
    options: List<T>,
    selected: T,
    onSelect: (T) -> Unit,
    columns: Int
) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 2.dp),
        fontSize = 12.sp,
        color = MaterialTheme.colors.readerSettingSectionText
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Splits the options into rows of at most columns items. For example, 5 options with
        // columns = 3 give rows of 3 and 2, and the second row gets one filler box below.
        options.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                rowItems.forEach { option ->
                    val colorScheme = MaterialTheme.colors
                    // The selection is matched by the value field rather than by object identity,
                    // so an equal-valued instance still shows as selected.
                    val isSelected = option.value == selected.value
                    val borderColor = if (isSelected) {
                        colorScheme.readerSettingChipSelectedBorder
                    } else {
                        colorScheme.readerSettingChipBorder
                    }
                    val containerColor = if (isSelected) {
                        colorScheme.readerSettingChipSelectedBackground
                    } else {
                        colorScheme.readerSettingChipBackground
                    }
                    // Keyed on both option and onSelect, so a new handler from the parent replaces
                    // the stale one.
                    val onClick = remember(option, onSelect) {
                        {
                            onSelect(option)
                        }
                    }
                    // weight(1f) gives every chip and filler an equal share of the row width after
                    // the 8dp gaps.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(36.dp)
                            .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(12.dp))
                            .background(containerColor, RoundedCornerShape(12.dp))
                            .clickable(onClick = onClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // The option's name is used as a string resource id, and a label longer
                        // than the chip is cut to one line.
                        Text(
                            text = stringResource(option.name),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            color = colorScheme.readerIconTint
                        )
                    }
                }
                // Fill the rest of a short last row so chips keep the same width
                repeat(columns - rowItems.size) {
                    // When a row is already full, repeat receives 0 and adds nothing; chunked
                    // never makes a row longer than columns, so the count never goes negative.
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
