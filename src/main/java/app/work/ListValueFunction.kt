/*
 * Returns, by kind, the list's size (at least one), its third element, or the list itself.
 */
package app.work

class ListValueFunction(val kind: Int, val values: List<Any?>) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> values.size.coerceAtLeast(1)
        1 -> values[2] as Int
        else -> values
    }
}
