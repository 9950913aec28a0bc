/*
 * Vertical tap layout in 0-to-1 coordinates: the top band and the middle-left cell go to PREV, the
 * bottom band and the middle-right cell go to NEXT, and the center cell goes to MENU.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import net.fenriria.app.R

object VerticalNavigation : ViewerNavigation(
    id = "vertical",
    nameRes = R.string.reader_menu_vertical,
) {
    /**
     * Built as a mutable list but exposed through the read-only List<Region> type.
     */
    override var regions: List<Region> = mutableListOf(
        Region(
            rectF = RectF(0f, 0.33f, 0.33f, 0.66f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0f, 0f, 1f, 0.33f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0.66f, 0.33f, 1f, 0.66f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0f, 0.66f, 1f, 1f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0.33f, 0.33f, 0.66f, 0.66f),
            type = NavigationRegion.MENU,
        ),
    )
}
