/*
 * Draws two Compose top app bars that share one set of color and title-style rules. The first is a
 * bare centered title bar. The second adds a back arrow that pops the navigation controller held
 * in `AppHomeState`, plus optional trailing actions. In both, the title color comes from the
 * override if given, else from `onBackground` when transparent, else from the content color for
 * `surface`. The base style is semibold `h6` when transparent and `h3` otherwise, and overrides
 * are then laid on top. The back variant shows a Material 3 centered bar or an Accompanist
 * `TopAppBar`, depending on `centerAlignedTitle`.
 */
package net.fenriria.app.ui.widget

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.google.accompanist.insets.ui.TopAppBar
import net.fenriria.app.ui.navigation.AppHomeState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralTopAppBar(
    title: String,
    transparentBackground: Boolean = false,
    titleColorOverride: Color? = null,
    titleFontSize: TextUnit? = null,
    titleFontWeight: FontWeight? = null
) {
    // An opaque bar is `surface` at 95% alpha, so it is slightly translucent rather than fully
    // solid.
    val keyAreaBackgroundColor =
        if (transparentBackground) Color.Transparent else MaterialTheme.colors.surface.copy(alpha = 0.95F)
    // The `titleColorOverride` wins even when it clashes with the background. It also tints every
    // icon, because the same value feeds all three content colors below.
    val topAppBarTitleColor = titleColorOverride
        ?: if (transparentBackground) MaterialTheme.colors.onBackground else contentColorFor(
            backgroundColor = MaterialTheme.colors.surface
        )
    val baseTitleStyle = if (transparentBackground) {
        MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold)
    } else {
        MaterialTheme.typography.h3
    }
    // The size branch also applies any weight override. For example, a size of 18.sp with a null
    // weight keeps `h3`'s own weight, while 18.sp with Bold yields an 18.sp bold title.
    val resolvedTitleStyle = when {
        titleFontSize != null -> baseTitleStyle.copy(
            fontSize = titleFontSize,
            fontWeight = titleFontWeight ?: baseTitleStyle.fontWeight
        )

        // Reached only when no size is given, so just the weight changes.
        titleFontWeight != null -> baseTitleStyle.copy(fontWeight = titleFontWeight)
        else -> baseTitleStyle
    }
    // This bar has no navigation icon or actions. Because `scrolledContainerColor` equals
    // `containerColor`, the bar keeps the same color under scroll behaviors.
    CenterAlignedTopAppBar(
        modifier = Modifier,
        title = {
            Text(
                text = title,
                color = topAppBarTitleColor,
                textAlign = TextAlign.Center,
                style = resolvedTitleStyle
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = keyAreaBackgroundColor,
            navigationIconContentColor = topAppBarTitleColor,
            titleContentColor = topAppBarTitleColor,
            actionIconContentColor = topAppBarTitleColor,
            scrolledContainerColor = keyAreaBackgroundColor
        )
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GeneralBackTopAppBar(
    title: String,
    appHomeState: AppHomeState,
    transparentBackground: Boolean = false,
    titleColorOverride: Color? = null,
    titleFontSize: TextUnit? = null,
    centerAlignedTitle: Boolean = false,
    actions: @Composable (() -> Unit)? = null
) {
    // Unlike the first function, this computes the opaque color unconditionally. Each branch then
    // swaps in `Transparent` on its own.
    val keyAreaBackgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95F)
    val topAppBarTitleColor = titleColorOverride
        ?: if (transparentBackground) MaterialTheme.colors.onBackground else contentColorFor(
            backgroundColor = MaterialTheme.colors.surface
        )
    val baseTitleStyle = if (transparentBackground) {
        MaterialTheme.typography.h6.copy(fontWeight = FontWeight.SemiBold)
    } else {
        MaterialTheme.typography.h3
    }
    // This variant takes no weight override, so only the font size can change.
    val resolvedTitleStyle = if (titleFontSize != null) {
        baseTitleStyle.copy(fontSize = titleFontSize)
    } else {
        baseTitleStyle
    }

    // This branch uses the Material 3 centered bar and returns early, so only one bar is ever
    // composed.
    if (centerAlignedTitle) {
        val backgroundColor =
            if (transparentBackground) Color.Transparent else keyAreaBackgroundColor
        CenterAlignedTopAppBar(
            modifier = Modifier,
            title = {
                Text(
                    text = title,
                    color = topAppBarTitleColor,
                    textAlign = TextAlign.Center,
                    style = resolvedTitleStyle
                )
            },
            navigationIcon = {
                val onBackState: () -> Unit = remember(appHomeState) {
                    { appHomeState.navController.popBackStack() }
                }
                IconButton(onClick = onBackState) {
                    // The arrow is tinted with the title color, so it matches the title whether or
                    // not the color was overridden.
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = topAppBarTitleColor
                    )
                }
            },
            actions = {
                if (actions != null) {
                    // When `actions` is null, the action slot stays empty instead of being
                    // omitted.
                    actions()
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = backgroundColor,
                navigationIconContentColor = topAppBarTitleColor,
                titleContentColor = topAppBarTitleColor,
                actionIconContentColor = topAppBarTitleColor,
                scrolledContainerColor = backgroundColor
            )
        )
        // Without this return, the Accompanist bar below would also be composed beneath the
        // centered one.
        return
    }

    val backgroundColor =
        if (transparentBackground) Color.Transparent else keyAreaBackgroundColor
    // Only this non-centered branch passes padding to its bar. The centered branch relies on the
    // Material 3 bar's defaults.
    val insets = statusBarsContentPadding()
    // The Accompanist bar places the title after the navigation icon, so `TextAlign.Center`
    // centers text only within the title slot, not across the whole bar.
    TopAppBar(
        title = {
            Text(
                text = title,
                color = topAppBarTitleColor,
                textAlign = TextAlign.Center,
                style = resolvedTitleStyle
            )
        },
        contentPadding = insets,
        navigationIcon = {
            val onBackState: () -> Unit = remember(appHomeState) {
                { appHomeState.navController.popBackStack() }
            }
            androidx.compose.material.IconButton(onClick = onBackState) {
                // Material 2 `IconButton` and `Icon` are used here, matching this bar's Material 2
                // styling, while the centered branch uses Material 3.
                androidx.compose.material.Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null,
                    tint = topAppBarTitleColor
                )
            }
        },
        actions = {
            if (actions != null) {
                // Actions follow the same null rule as the centered branch.
                actions()
            }
        },
        backgroundColor = backgroundColor
    )
}
