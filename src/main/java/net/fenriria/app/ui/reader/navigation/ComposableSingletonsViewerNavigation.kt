package net.fenriria.app.ui.reader.navigation

import androidx.compose.runtime.Composable

// Navigation guide showing the vertical layout.
internal val verticalNavigationGuideContent: @Composable () -> Unit = {
    NavigationGuideView(navigation = VerticalNavigation)
}
