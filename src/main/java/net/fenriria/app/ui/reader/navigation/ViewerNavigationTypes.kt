/*
 * Defines the reader's tap-zone layouts and turns a tap into an action. Each layout lists its
 * regions as RectF fractions of the view. getAction divides the tap position by the view size and
 * takes the first region that holds it, so earlier regions win where regions overlap. The
 * companion lists the known layouts and finds one by its value, and getNavigationRegions picks the
 * default for a reader mode.
 */
package net.fenriria.app.ui.reader.navigation

import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

/**
 * A tap-zone layout of the reader: [regions] are fractions of the view's width and height, and a
 * tap takes the action of the first region that holds it.
 */
abstract class ViewerNavigation(
    id: String,
    @StringRes nameRes: Int,
) : BaseSealedClass(id, nameRes) {
    abstract var regions: List<Region>

    /** The action for a tap at [offset] in a view of [size]; MENU where no region holds it. */
    fun getAction(offset: Offset, size: IntSize): NavigationRegion {
        // A view with no size maps every tap to MENU, which also keeps the division below from
        // using zero.
        if (size.width <= 0 || size.height <= 0) return NavigationRegion.MENU
        val x = offset.x / size.width
        val y = offset.y / size.height
        // Edges are half-open: left and top are inclusive, right and bottom exclusive. Example: a
        // tap at x 540 in a 1080-wide view gives 0.5, which falls in a region starting at 0.5, not
        // in one ending there.
        return regions.firstOrNull { x >= it.rectF.left && x < it.rectF.right && y >= it.rectF.top && y < it.rectF.bottom }
            ?.type ?: NavigationRegion.MENU
    }

    data class Region(val rectF: RectF, val type: NavigationRegion)

    enum class NavigationRegion(
        @StringRes val nameRes: Int,
        @ColorRes val colorRes: Int,
        @ColorRes val textColorRes: Int,
    ) {
        LEFT(R.string.reader_navigation_left, R.color.navigation_left, R.color.navigation_left_text),
        RIGHT(R.string.reader_navigation_right, R.color.navigation_right, R.color.navigation_right_text),
        MENU(R.string.reader_menu, R.color.navigation_menu, R.color.navigation_menu_text),
        PREV(R.string.reader_navigation_prev, R.color.navigation_prev, R.color.navigation_prev_text),
        NEXT(R.string.reader_navigation_next, R.color.navigation_next, R.color.navigation_next_text),
    }

    companion object {
        fun values(): List<ViewerNavigation> =
            listOf(HorizontalNavigation, EdgeNavigation, KindlishNavigation, VerticalNavigation)

        /**
         * Null when no listed layout has that value.
         */
        fun valueOf(value: String): ViewerNavigation? = values().firstOrNull { it.value == value }
    }
}

/** The page layouts whose default tap zones [getNavigationRegions] gives. */
enum class ReaderMode { HORIZONTAL, VERTICAL }

fun getNavigationRegions(mode: ReaderMode): ViewerNavigation = when (mode) {
    ReaderMode.HORIZONTAL -> HorizontalNavigation
    ReaderMode.VERTICAL -> VerticalNavigation
}
