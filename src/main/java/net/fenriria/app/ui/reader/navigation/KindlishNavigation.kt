/*
 * Tap layout in 0-to-1 coordinates with a full-width MENU band across the top third.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import net.fenriria.app.R

object KindlishNavigation : ViewerNavigation(
    id = "kindlish",
    nameRes = R.string.reader_menu_kindlish,
) {
    /**
     * Below that band, the left third is PREV and the remaining two thirds, x 0.33 to 1, are NEXT.
     */
    override var regions = listOf(
        Region(
            rectF = RectF(0.33f, 0.33f, 1f, 1f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0f, 0.33f, 0.33f, 1f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0f, 0f, 1f, 0.33f),
            type = NavigationRegion.MENU,
        ),
    )
}
