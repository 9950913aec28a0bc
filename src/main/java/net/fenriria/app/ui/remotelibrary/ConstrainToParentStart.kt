/*
 * Stateless constraint block that pins a view to the parent's start and centers it vertically
 * within the parent.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentStart : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.centerVerticallyTo(constrainAs.parent)
    }
}
