/*
 * Supplies a ConstraintLayout constraint block that places the constrained element 10 dp below the
 * bottom edge of the given dropdown reference.
 */
package net.fenriria.app.ui.feedback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class DropdownConstraint(private val dropdown: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(dropdown.bottom, margin = 10.dp)
    }
}
