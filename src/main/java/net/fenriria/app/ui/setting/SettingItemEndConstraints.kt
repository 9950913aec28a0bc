/*
 * Reusable constrainAs block that pins an element 16 dp from the parent's end, centers it
 * vertically and sets its width to fill its constraints.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SettingItemEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end, 16.dp)
            width = Dimension.fillToConstraints
            centerVerticallyTo(parent)
        }
    }

}
