/*
 * Puts an element 12 dp after the icon's end edge and links its bottom and end to the parent's
 * edges with no margin.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SettingItemIconStartConstraints(
    private val iconImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(iconImage.end, 12.dp)
        // There is no top link, so the element rests against the parent's bottom edge instead of
        // being centered vertically.
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

}
