package net.fenriria.app.ui.setting

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import net.fenriria.app.R
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// The constraint sets SettingItemView and ContactSettingItemView lay their parts out with.
internal fun imageConstraint(lineHeight: Int): ConstrainScope.() -> Unit = { SettingLineConstraints(lineHeight)(this) }
internal fun titleConstraint(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { SettingItemIconCenteredConstraints(image)(this) }
internal fun rowConstraint(anchor: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { SettingItemTitleConstraints(anchor)(this) }
internal fun contentConstraintAfterTitle(): ConstrainScope.() -> Unit = { SettingItemCenteredEndConstraints(this) }
internal fun contentConstraint(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { SettingItemIconBelowConstraints(image)(this) }
internal fun arrowConstraint(): ConstrainScope.() -> Unit = { SettingItemCenteredEndConstraints(this) }
internal fun dividerConstraint(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = { SettingItemIconStartConstraints(image)(this) }

internal fun contactImageConstraint(): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start, 16.dp)
    centerVerticallyTo(parent)
}

internal fun contactTitleConstraint(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(image.end, 16.dp)
    width = Dimension.value(80.dp)
    centerVerticallyTo(image)
}

internal fun contactSubtitleConstraint(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(title.end, 10.dp)
    end.linkTo(parent.end)
    width = Dimension.fillToConstraints
    centerVerticallyTo(parent)
}

internal fun contactDividerConstraint(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(image.end, 12.dp)
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}

/** Shows the item's data (its subtitle) at the end of the row. */
internal val subTitleSettingItemContent: @Composable (Any?, Modifier) -> Unit = { data, modifier ->
    Text(
        text = data?.toString().orEmpty(),
        modifier = modifier,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
        style = MaterialTheme.typography.subtitle2
    )
}

/** Shows the granted folder (the item's data) on one line, cut at the end. */
internal val authorizeSettingItemContent: @Composable (Any?, Modifier) -> Unit = { data, modifier ->
    Text(
        text = data?.toString().orEmpty(),
        modifier = modifier,
        color = MaterialTheme.colors.onSurface.copy(alpha = 0.65f),
        textAlign = TextAlign.End,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.caption
    )
}

@Composable
internal fun previewSettingItemContent() {
    SubTitleSettingItemView(rememberSettingItemState(R.drawable.ic_general, "Title", data = "Subtitle"))
}
