/*
 * Supplies a ConstraintLayout constraint block that centers the element horizontally in its parent
 * and places it 20 dp below the given reference's bottom edge.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class TextConstraint(private val text: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.centerHorizontallyTo(constrainAs.parent)
        constrainAs.top.linkTo(text.bottom, margin = 20.dp)
    }
}
