/*
 * Builds Compose setting-list rows that place an icon, a title, optional trailing content, a
 * trailing arrow and an optional divider inside a ConstraintLayout. A SettingItemState carries
 * what each row shows, and rememberSettingItemState keeps one across recompositions.
 * SettingItemView is the general row; the subtitle, authorize and segment variants call it with
 * preset arguments and content. ContactSettingItemView draws its own taller row with a subtitle
 * line instead. Positions come from constraint builder functions that take the references of
 * neighbouring elements.
 */
package net.fenriria.app.ui.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import net.fenriria.app.BaseSealedClass
import net.fenriria.app.R
import net.fenriria.app.ui.theme.FenriRiaTheme
import net.fenriria.app.ui.widget.SegmentText
import net.fenriria.app.ui.widget.SegmentedControl

/**
 * Returns a state typed as SettingItemState<Any?>, so callers lose the static type of data and any
 * click callback receives it as Any?.
 */
@Composable
fun rememberSettingItemState(
    painter: Int,
    title: String,
    separate: Boolean = true,
    data: Any? = null,
    iconSize: Dp = 28.dp,
    titleColorOverride: Color? = null,
    titleFontSize: TextUnit = 16.sp,
    applyIconTint: Boolean = false
): SettingItemState<Any?> {
    // Every parameter is a key, so changing any one of them, including a data value that compares
    // unequal, builds a new state object.
    return remember(painter, title, separate, data, iconSize, titleColorOverride, titleFontSize, applyIconTint) {
        SettingItemState(
            painter,
            title,
            separate,
            data,
            iconSize,
            titleColorOverride,
            titleFontSize,
            applyIconTint
        )
    }
}

/**
 * The row height is lineHeight times 50 dp, so 1 gives 50 dp and 2 gives 100 dp. The caller picks
 * the trailing side: a supplied contentView, or a default arrow when contentView is null.
 */
@Composable
fun <T> SettingItemView(
    state: SettingItemState<T>,
    lineHeight: Int = 1,
    onItemClicked: ((T) -> Unit)? = null,
    showTrailingArrow: Boolean = true,
    contentView: (@Composable (data: T, modifier: Modifier) -> Unit)? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .height((lineHeight * 50).dp)
            .background(MaterialTheme.colors.surface)
            .clickable(enabled = onItemClicked != null) {
                // The callback gets the data of the state passed in the latest composition.
                onItemClicked?.invoke(state.data)
            }
            .fillMaxWidth()
    ) {
        val (imageRef, titleRef, contentRef, dividerRef) = createRefs()
        // The same resolved colour also tints the icon when applyIconTint is set, so icon and
        // title stay matched.
        val titleColor = state.titleColorOverride ?: MaterialTheme.colors.onSurface
        // The arrow beside custom content needs both a click handler and showTrailingArrow, so
        // rows that cannot be clicked never show it.
        val showArrow = onItemClicked != null && showTrailingArrow
        Image(
            painter = painterResource(id = state.painter),
            contentDescription = "image icon",
            modifier = Modifier
                .size(state.iconSize)
                .constrainAs(imageRef, imageConstraint(lineHeight)),
            contentScale = ContentScale.Fit,
            colorFilter = if (state.applyIconTint) ColorFilter.tint(titleColor) else null
        )
        Text(
            text = state.title,
            modifier = Modifier
                .constrainAs(titleRef, titleConstraint(imageRef)),
            color = titleColor,
            fontSize = state.titleFontSize,
            style = MaterialTheme.typography.subtitle1
        )
        if (contentView != null) {
            // Only lineHeight values 1 and 2 have a branch here, so for any other value the row
            // draws no content at all.
            when (lineHeight) {
                1 -> {
                    // The content sits in a Box weighted 1f, so it takes all the width the spacer
                    // and arrow leave, and the arrow stays at the end.
                    if (showArrow) {
                        Row(
                            modifier = Modifier
                                .constrainAs(contentRef, rowConstraint(titleRef)),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.TopStart
                            ) {
                                contentView.invoke(state.data, Modifier.fillMaxWidth())
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            SettingItemTrailingArrow()
                        }
                    } else {
                        // Without an arrow the constraint modifier goes straight to contentView,
                        // and the content is only placed correctly if it applies that modifier.
                        contentView.invoke(
                            state.data,
                            Modifier.constrainAs(contentRef, contentConstraintAfterTitle())
                        )
                    }
                }
                // In the two-line layout the content is anchored to the icon rather than the
                // title, so it can use the height below the title.
                2 -> {
                    if (showArrow) {
                        Row(
                            modifier = Modifier
                                .constrainAs(contentRef, rowConstraint(imageRef)),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                contentView.invoke(state.data, Modifier.fillMaxWidth())
                            }
                            Spacer(modifier = Modifier.width(8.dp))
                            SettingItemTrailingArrow()
                        }
                    } else {
                        contentView.invoke(
                            state.data,
                            Modifier.constrainAs(contentRef, contentConstraint(imageRef))
                        )
                    }
                }
            }
        } else {
            // When no contentView is given, this arrow shows even if onItemClicked is null and the
            // row cannot be clicked.
            Image(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = "next icon",
                modifier = Modifier
                    .constrainAs(contentRef, arrowConstraint()),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface.copy(alpha = 0.38f))
            )
        }
        // The divider is anchored to the icon, so it starts at the icon's edge rather than at the
        // row's left edge.
        if (state.separate) {
            Divider(
                modifier = Modifier
                    .constrainAs(dividerRef, dividerConstraint(imageRef)),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                thickness = 0.5.dp
            )
        }
    }
}

@Composable
private fun SettingItemTrailingArrow() {
    Image(
        painter = painterResource(id = R.drawable.arrow_right),
        contentDescription = "next icon",
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface.copy(alpha = 0.38f))
    )
}

/**
 * A single-line row with the preset subtitle content and no trailing arrow, even when a click
 * handler is given.
 */
@Composable
fun <T> SubTitleSettingItemView(
    state: SettingItemState<T>,
    onItemClicked: ((T) -> Unit)? = null
) {
    SettingItemView(
        state,
        1,
        onItemClicked,
        false,
        subTitleSettingItemContent
    )
}

/**
 * This overload shows the given title string as the content and ignores the data value the row
 * passes in.
 */
@Composable
fun <T> SubTitleSettingItemView(
    state: SettingItemState<T>,
    title: String,
    onItemClicked: ((T) -> Unit)? = null
) {
    SettingItemView(
        state,
        1,
        onItemClicked,
        false
    ) { _, modifier ->
        Text(
            text = title,
            modifier = modifier,
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * A fixed 71 dp row with a 36 dp icon, the title, and state.data shown as a subtitle. Data must be
 * a non-null String, because the cast below fails during composition for anything else.
 */
@Composable
fun <T> ContactSettingItemView(
    state: SettingItemState<T>,
    onItemClicked: ((T) -> Unit)? = null
) {
    val data = state.data
    ConstraintLayout(
        modifier = Modifier
            .height(71.dp)
            .background(MaterialTheme.colors.surface)
            .clickable(enabled = onItemClicked != null) {
                // This reads state.data again rather than the local copy, but both come from the
                // same state.
                onItemClicked?.invoke(state.data)
            }
            .fillMaxWidth()
    ) {
        val (imageRef, titleRef, subtitleRef, dividerRef) = createRefs()
        Image(
            painter = painterResource(id = state.painter),
            contentDescription = "image icon",
            modifier = Modifier
                .size(36.dp)
                .constrainAs(imageRef, contactImageConstraint()),
            contentScale = ContentScale.FillBounds
        )
        Text(
            text = state.title,
            modifier = Modifier
                .constrainAs(titleRef, contactTitleConstraint(imageRef)),
            color = MaterialTheme.colors.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = data as String,
            modifier = Modifier
                .constrainAs(subtitleRef, contactSubtitleConstraint(titleRef)),
            color = MaterialTheme.colors.secondaryVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start
        )
        if (state.separate) {
            Divider(
                modifier = Modifier
                    .constrainAs(dividerRef, contactDividerConstraint(imageRef)),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                thickness = 0.5.dp
            )
        }
    }
}

/**
 * A single-line row with the preset authorize content and no trailing arrow.
 */
@Composable
fun <T> AuthorizeSettingItemView(
    state: SettingItemState<T>,
    onItemClicked: ((T) -> Unit)? = null
) {
    SettingItemView(
        state,
        1,
        onItemClicked,
        false,
        authorizeSettingItemContent
    )
}

/**
 * With more than two names the row is two lines tall and the control fills the width with 16 dp
 * side padding at 14 sp. Otherwise it is one line, 180 dp wide, at 13 minus the count: 2 names
 * give 11 sp and 1 gives 12 sp. No click handler is passed, so the content never gets an arrow and
 * uses the non-arrow branches.
 */
@Composable
fun <T : BaseSealedClass> SegmentSettingItemView(
    state: SettingItemState<Any?>,
    names: List<T>,
    defaultValue: T,
    onSegmentSelected: ((String, Int) -> Unit)? = null
) {
    SettingItemView(
        state,
        if (names.count() > 2) 2 else 1,
        contentView = { _, modifier ->
            val itemModifier: Modifier
            var fontSize = 14
            if (names.count() > 2) {
                itemModifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 0.dp)
            } else {
                fontSize = 13 - names.count()
                itemModifier = modifier
                    .width(180.dp)
            }
            val kindNames = names.map {
                // Each name resolves to a localized string, and that string is what the control
                // shows and what the callback receives.
                stringResource(it.name)
            }
            // Only the names resolved on the first composition are kept
            val allKinds = remember { kindNames }
            val defaultValueStr = stringResource(defaultValue.name)
            var selectedKind by remember { mutableStateOf(defaultValueStr) }
            SegmentedControl(
                allKinds,
                selectedKind,
                onItemSelection = { value, index ->
                    selectedKind = value
                    onSegmentSelected?.invoke(value, index)
                },
                modifier = itemModifier
            ) {
                // Every segment label uses the font size chosen above.
                SegmentText(text = it, fontSize = fontSize.sp)
            }
        }
    )
}

@Composable
@Preview
fun PreviewSettingItemView() {
    // The preview content runs inside the app theme, so MaterialTheme colours and typography
    // resolve as they do in the app.
    FenriRiaTheme {
        previewSettingItemContent()
    }
}
