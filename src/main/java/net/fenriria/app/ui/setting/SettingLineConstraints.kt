/*
 * Constrains an element 16dp from the parent's start; with size exactly 1 it is centered
 * vertically, while any other size, 0 included, pins it 16dp below the parent's top.
 */
package net.fenriria.app.ui.setting

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SettingLineConstraints(
    private val size: Int
) : Function1<ConstrainScope, kotlin.Unit> {
    override fun invoke(scope: ConstrainScope): kotlin.Unit =
        scope.run {
            start.linkTo(parent.start, margin = 16.dp)
            if (size == 1) {
                centerVerticallyTo(parent)
            } else {
                top.linkTo(parent.top, margin = 16.dp)
            }
        }
}
