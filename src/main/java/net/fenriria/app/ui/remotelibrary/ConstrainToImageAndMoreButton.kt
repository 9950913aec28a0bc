/*
 * Constraint block for the middle view of a row, placed between the image and the more button and
 * centered vertically on the image.
 */
package net.fenriria.app.ui.remotelibrary

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToImageAndMoreButton(
    private val image: ConstrainedLayoutReference,
    private val moreButton: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(image.end, margin = 10.dp)
        constrainAs.end.linkTo(moreButton.start, margin = 4.dp)
        constrainAs.centerVerticallyTo(image)
        // fillToConstraints makes the width span the gap between the two links, minus the 10dp and
        // 4dp margins, rather than the content width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
