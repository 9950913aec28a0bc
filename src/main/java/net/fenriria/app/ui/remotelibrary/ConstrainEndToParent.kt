/*
 * Constraint block that pins a view's end to the parent's end and centers the view vertically on
 * the given image reference.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainEndToParent(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.centerVerticallyTo(image)
    }
}
