/*
 * Places an element 16 dp after the icon's end edge and centers it vertically on the icon, so it
 * stays level with that icon rather than with the parent.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SettingItemIconCenteredConstraints(
    private val iconImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(iconImage.end, 16.dp)
        constrainAs.centerVerticallyTo(iconImage)
    }

}
