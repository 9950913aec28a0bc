/*
 * Four edges held by value; the secondary constructor copies the ints out of a Rect, so later
 * changes to that Rect don't reach this object.
 */
package app.window

import android.graphics.Rect

// The bounds WindowMetrics keeps, which no version has: written from its members (built from a Rect, its four
// edges, compared and hashed by value).
data class WindowBounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
