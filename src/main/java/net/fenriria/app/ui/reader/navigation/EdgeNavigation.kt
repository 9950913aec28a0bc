/*
 * Edge tap layout in 0-to-1 coordinates: both side columns go to NEXT, and the middle column is
 * split into MENU above 0.66 and PREV below it.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import net.fenriria.app.R

object EdgeNavigation : ViewerNavigation(
    id = "edge",
    nameRes = R.string.reader_menu_edge,
) {
    /**
     * Adjacent rectangles share their 0.33 and 0.66 edges.
     */
    override var regions = listOf(
        Region(
            rectF = RectF(0f, 0f, 0.33f, 1f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0.33f, 0.66f, 0.66f, 1f),
            type = NavigationRegion.PREV,
        ),
        Region(
            rectF = RectF(0.66f, 0f, 1f, 1f),
            type = NavigationRegion.NEXT,
        ),
        Region(
            rectF = RectF(0.33f, 0f, 0.66f, 0.66f),
            type = NavigationRegion.MENU,
        ),
    )
}
