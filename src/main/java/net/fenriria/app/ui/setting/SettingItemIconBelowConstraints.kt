/*
 * Links an element's four edges as the fill variant does: its top 16 dp below the icon and its
 * other sides 16 dp inside the parent.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SettingItemIconBelowConstraints(
    private val iconImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(iconImage.bottom, 16.dp)
            start.linkTo(parent.start, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // With no fillToConstraints, the element keeps its own size and sits centered between
            // these opposing links.
            bottom.linkTo(parent.bottom, 16.dp)
        }
    }

}
