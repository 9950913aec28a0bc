/*
 * Holds the reader's display choices: mode, direction, continue behaviour and navigation, each
 * with a default, so an empty constructor gives a complete setup.
 */
package net.fenriria.app.ui.reader

import net.fenriria.app.ui.reader.navigation.HorizontalNavigation
import net.fenriria.app.ui.reader.navigation.ViewerNavigation

data class ReadingSettings(
    val mode: ReadingMode = ReadingMode.Normal,
    val direction: ReadingDirection = ReadingDirection.LeftToRight,
    val continueMode: ReadingContinueMode = ReadingContinueMode.Continue,
    val viewerNavigation: ViewerNavigation = HorizontalNavigation,
)
