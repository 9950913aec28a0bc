/*
 * Horizontal tap layout in 0-to-1 coordinates: three full-height columns, with LEFT and RIGHT at
 * the sides and MENU in the middle.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import net.fenriria.app.R

object HorizontalNavigation : ViewerNavigation(
    id = "horizontal",
    nameRes = R.string.reader_menu_horizontal,
) {
    /**
     * The columns meet at 0.33 and 0.66 and together cover the whole square.
     */
    override var regions = listOf(
        Region(
            rectF = RectF(0f, 0f, 0.33f, 1f),
            type = NavigationRegion.LEFT,
        ),

        Region(
            rectF = RectF(0.66f, 0f, 1f, 1f),
            type = NavigationRegion.RIGHT,
        ),

        Region(
            rectF = RectF(0.33f, 0f, 0.66f, 1f),
            type = NavigationRegion.MENU,
        ),
    )
}
