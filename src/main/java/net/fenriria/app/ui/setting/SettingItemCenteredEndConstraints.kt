/*
 * Reusable constrainAs block that centers an element vertically in its parent and pins it 16 dp
 * from the parent's end edge.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SettingItemCenteredEndConstraints : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            centerVerticallyTo(parent)
            end.linkTo(parent.end, 16.dp)
        }
    }

}
