/*
 * Renders the reading settings page: a scaffold with a back-navigating top bar and a lazy column
 * holding one group of segmented choices. The group collects the view model's reading settings as
 * Compose state, so each emitted value recomposes the controls with the new selection. Each
 * control receives an enum's values() array and the current value. Its callback returns an index,
 * which the code maps back to the enum entry, then hands the view model a copy of the whole
 * settings object with only that field replaced. Choosing a viewer navigation also asks the view
 * model to show the navigation display.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.accompanist.insets.ui.Scaffold

import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.reader.ReadingContinueMode
import net.fenriria.app.ui.reader.ReadingDirection
import net.fenriria.app.ui.reader.ReadingMode
import net.fenriria.app.ui.reader.ReadingSettings
import net.fenriria.app.ui.reader.navigation.ViewerNavigation
import net.fenriria.app.ui.theme.createFolderDialogTitleBase
import net.fenriria.app.ui.widget.GeneralBackTopAppBar

@Composable
fun ReadingSettingScreen(appHomeState: AppHomeState, viewModel: AppViewModel) {
  // The contentPadding the scaffold supplies is passed on to the list, so the rows are not drawn
  // under the top bar.
  Scaffold(
      topBar = { GeneralBackTopAppBar(stringResource(R.string.setting_reading), appHomeState) }
  ) { contentPadding ->
    LazyColumn(
        modifier =
            Modifier.fillMaxSize().background(MaterialTheme.colors.background),
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.Top) {
          // The whole group is a single lazy item, so it is laid out as one block rather than row
          // by row.
          item { NormalSettingGroup(viewModel) }
        }
  }
}

@Composable
fun NormalSettingGroup(viewModel: AppViewModel) {
  // Reading settings.value below ties recomposition of this group to each new settings value.
  val settings = viewModel.readingSettings.collectAsState()
  // Only this item is given the current value as data; the other three items are created without
  // it.
  val readingModeItem =
      rememberSettingItemState(
          painter = R.drawable.reading_mode,
          title = stringResource(id = R.string.setting_reading_mode),
          data = settings.value.mode)
  val readingDirectionItem =
      rememberSettingItemState(
          painter = R.drawable.reading_direction,
          title = stringResource(id = R.string.setting_reading_direction))
  val readingContinueItem =
      rememberSettingItemState(
          painter = R.drawable.setting_continue_mode,
          title = stringResource(id = R.string.reading_continue_mode_title))
  val viewerNavigationItem =
      rememberSettingItemState(
          painter = R.drawable.guide_view_setting,
          title = stringResource(id = R.string.reader_view_navigation))
  Text(
      modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 2.dp),
      text = stringResource(id = R.string.setting_reading_mode_general),
      style =
          MaterialTheme.typography.subtitle1.copy(
              fontSize = 15.sp, fontWeight = FontWeight.SemiBold),
      color = if (MaterialTheme.colors.isLight) createFolderDialogTitleBase else Color.White)
  Card(
      modifier = Modifier.padding(10.dp),
      shape = MaterialTheme.shapes.large,
      elevation = 2.dp) {
        Column {
          // The callback's second argument is used as an index into this array, so index 1 selects
          // the second enum entry; it must lie in 0 until readingModes.size or the lookup throws.
          val readingModes = ReadingMode.values()
          // settings.value is read when the callback runs, so the copy starts from the latest
          // settings and changes only mode.
          SegmentSettingItemView(
              readingModeItem, readingModes, settings.value.mode) { _, mode ->
                viewModel.updateReadingSettings(
                    settings.value.copy(mode = readingModes[mode]))
              }
          val readingDirections = ReadingDirection.values()
          SegmentSettingItemView(
              readingDirectionItem, readingDirections, settings.value.direction) { _, mode ->
                viewModel.updateReadingSettings(
                    settings.value.copy(direction = readingDirections[mode]))
              }
          val continueModes = ReadingContinueMode.values()
          SegmentSettingItemView(
              readingContinueItem, continueModes, settings.value.continueMode) {
              _,
              mode ->
                viewModel.updateReadingSettings(
                    settings.value.copy(continueMode = continueModes[mode]))
              }
          val viewerNavigations = ViewerNavigation.values()
          SegmentSettingItemView(
              viewerNavigationItem, viewerNavigations, settings.value.viewerNavigation) {
              _,
              mode ->
                viewModel.updateReadingSettings(
                    settings.value.copy(viewerNavigation = viewerNavigations[mode]))
                // Runs only for this control, after the new navigation value has been handed to
                // the view model.
                viewModel.updateViewerNavigationDisplay(true)
              }
        }
      }
}
