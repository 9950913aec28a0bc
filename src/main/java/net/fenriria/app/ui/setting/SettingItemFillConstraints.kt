/*
 * Reusable constrainAs block that fills the area below a given icon reference, starting 16 dp
 * under the icon and staying 16 dp inside the parent's start, end and bottom edges.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SettingItemFillConstraints(private val iconImage: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(iconImage.bottom, 16.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
            // Both dimensions stretch between the linked anchors, so the element's size comes from
            // the gap between them rather than from its content.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }

}
