/*
 * Holds window bounds and display density as a value type whose equality, hash and string form all
 * use both fields.
 */
package app.window

import android.graphics.Rect

class WindowMetrics(
	bounds: WindowBounds,
	val density: Float,
) {

	private val _bounds = bounds

	constructor(
		bounds: Rect,
		density: Float,
	) : this(WindowBounds(bounds), density)

	/**
	 * A new Rect is built on each call, so callers can modify it without touching the stored
	 * bounds.
	 */
	fun toRect() = Rect(
		_bounds.left,
		_bounds.top,
		_bounds.right,
		_bounds.bottom,
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as WindowMetrics

		if (_bounds != other._bounds) return false
		if (density != other.density) return false

		return true
	}

	override fun hashCode(): Int {
		var result = _bounds.hashCode()
		result = 31 * result + density.hashCode()
		return result
	}

	override fun toString(): String {
		return "WindowMetrics(_bounds=$_bounds, density=$density)"
	}
}
