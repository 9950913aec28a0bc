/*
 * Overlays the reader with the tap-zone guide of the current navigation setting and a confirm
 * button, both driven by AppViewModel state. It draws nothing while viewerNavigationDisplay is
 * false. The button sets that flag to false through updateViewerNavigationDisplay, so the overlay
 * disappears on the next recomposition.
 */
package net.fenriria.app.ui.reader.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import net.fenriria.app.AppViewModel
import net.fenriria.app.R

/** Shows the tap zones of the chosen layout over the page until the reader confirms them. */
@Composable
fun NavigationGuidePageView(viewModel: AppViewModel) {
    val display by viewModel.viewerNavigationDisplay.collectAsState()
    // Returns before readingSettings is collected, so the settings are only collected while the
    // guide shows.
    if (!display) return
    val settings by viewModel.readingSettings.collectAsState()
    Box(Modifier.fillMaxSize()) {
        // Fills the Box underneath, so the hint column at the bottom is drawn over it.
        NavigationGuideView(navigation = settings.viewerNavigation)
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(Color.Black.copy(alpha = 0.5f))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.reader_view_choose_hint1), color = Color.White)
            Button(onClick = { viewModel.updateViewerNavigationDisplay(false) }, content = chooseButtonContent)
        }
    }
}
