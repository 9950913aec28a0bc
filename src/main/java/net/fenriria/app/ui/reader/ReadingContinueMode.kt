/*
 * Choices for what happens when a book is reopened. Each one pairs a stored string key with a
 * string resource for its label, and valueOf turns a stored key back into its object.
 */
package net.fenriria.app.ui.reader

import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R

sealed class ReadingContinueMode(value: String, name: Int) : BaseSealedClass(value, name) {

    object Choose : ReadingContinueMode("choose", R.string.setting_reading_continue_choose)

    object Continue : ReadingContinueMode("continue", R.string.reading_continue_mode_continue)

    object Restart : ReadingContinueMode("restart", R.string.reading_continue_mode_restart)

    companion object {
        /**
         * Any key other than the three listed throws, so an unknown stored value fails here
         * instead of falling back to a default.
         */
        fun valueOf(value: String): ReadingContinueMode {
            return when (value) {
                Choose.value -> Choose
                Continue.value -> Continue
                Restart.value -> Restart
                else -> throw IllegalArgumentException("Unknown ReadingContinueMode value: $value")
            }
        }

        fun values() = listOf(Choose, Continue, Restart)
    }
}
