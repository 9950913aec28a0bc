/*
 * Holds one toast duration, which callers read through time.
 */
package net.fenriria.app.ui.widget

/** How long a message toast stays up, in milliseconds. */
enum class MessageDuration(val time: Long) {
    NormalTime(3000L),
}
