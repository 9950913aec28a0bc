/*
 * Function object that copies each new text value into the shared feedbackText state.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.runtime.MutableState

private class OnFeedbackTextChange(private val feedbackText: MutableState<String>) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        feedbackText.value = it
    }
}
