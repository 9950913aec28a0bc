/*
 * Places an element between a given title reference and the parent's end, 16 dp from each, and
 * centers it vertically in the parent.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SettingItemTitleConstraints(private val title: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end, 16.dp)
            start.linkTo(title.end, 16.dp)
            // The width stretches across the gap from the title's end to the parent's end, so a
            // wider title leaves this element less room.
            width = Dimension.fillToConstraints
            centerVerticallyTo(parent)
        }
    }

}
