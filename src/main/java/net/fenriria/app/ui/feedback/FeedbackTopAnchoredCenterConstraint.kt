/*
 * Links an element's top edge 70 dp below its parent's top and centres it horizontally in the
 * parent; the feedback image uses it.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object FeedbackTopAnchoredCenterConstraint : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 70.dp
        )
        scope.centerHorizontallyTo(scope.parent)
    }
}
