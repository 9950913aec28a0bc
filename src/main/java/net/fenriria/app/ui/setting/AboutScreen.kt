/*
 * Builds the settings "about" screen in Compose as three stacked layers: a native bubble-animation
 * view, a translucent gradient over it, and a scaffold whose scrollable column shows the launcher
 * mark, app name, version line, two cards of contact rows and a tappable `icp` text. Contact
 * targets are read from string resources or hard-coded, then captured in click lambdas that call
 * `openLink` or `sendEmail`. The website row instead writes the shared `AppViewModel.url` and then
 * navigates to the web view route. The bubble loop is started once by the native view's factory
 * and then keeps re-posting itself on that view, apart from recomposition.
 */
package net.fenriria.app.ui.setting

import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.blankj.utilcode.util.AppUtils
import com.google.accompanist.insets.ui.Scaffold
import kotlin.random.Random
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.openLink
import net.fenriria.app.sendEmail
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.theme.createFolderDialogTitleBase
import net.fenriria.app.ui.widget.BubbleEmitterView
import net.fenriria.app.ui.widget.GeneralBackTopAppBar

/**
 * Box draws its children in order, so the bubble layer is painted first and the gradient box with
 * the scaffold sits over it. The scaffold's transparent background lets the gradient and bubbles
 * show through. Inside the column, `innerPadding` is applied before `verticalScroll`, so the top
 * bar's space is not scrolled. The bottom padding comes after `verticalScroll`, so it is added to
 * the scrolled content and gives 24dp of room below the last item.
 */
@Composable
fun AboutScreen(viewModel: AppViewModel, appHomeState: AppHomeState) {
    val bgBrush = aboutScreenBackgroundBrush()
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        AboutBubbleBackground()
        Box(modifier = Modifier.fillMaxSize().background(bgBrush)) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = {
                    GeneralBackTopAppBar(
                        stringResource(id = R.string.setting_about),
                        appHomeState,
                        true,
                        MaterialTheme.colors.onBackground,
                        17.sp,
                        true,
                    )
                },
                backgroundColor = Color.Transparent,
            ) { innerPadding ->
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The 88dp size passed here bounds the clipped box, so the icon image inside
                    // ends up 68dp after its 10dp inset on each side.
                    AboutLauncherMark(modifier = Modifier.size(88.dp))
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = R.string.app_name),
                        color = MaterialTheme.colors.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h6,
                    )
                    // The template gets two arguments, the version name and the version code from
                    // `AppUtils`. Alpha 0.45 makes this line lighter than the app name above it.
                    Text(
                        text =
                            stringResource(
                                id = R.string.about_version_template,
                                AppUtils.getAppVersionName(),
                                AppUtils.getAppVersionCode(),
                            ),
                        modifier = Modifier.padding(top = 6.dp),
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.45f),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.body2,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // First card, holding the resource-backed rows. Only the last row in each card
                    // passes `showDivider = false`, so there is no line under a card's final row.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(16.dp),
                        backgroundColor = MaterialTheme.colors.surface,
                        elevation = 3.dp,
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Plain `getString` calls are used so these values can be captured by
                            // the click lambdas below. The `email` string is the value passed to
                            // `sendEmail`, while `emailDisplay` is only the text shown. `qq` and
                            // `web` are split from their display strings in the same way.
                            val email =
                                context.getString(R.string.about_contact_email_uri)
                            val emailDisplay =
                                context.getString(R.string.about_contact_email_display)
                            val qq = context.getString(R.string.about_contact_qq_url)
                            val qqDisplay =
                                context.getString(R.string.about_contact_qq_display)
                            val web =
                                context.getString(R.string.about_contact_website_url)
                            val webDisplay =
                                context.getString(R.string.about_contact_website_display)
                            AboutContactRow(
                                iconResId = R.drawable.ic_about_row_email,
                                label = stringResource(R.string.about_row_email),
                                value = emailDisplay,
                                showDivider = true,
                                onClick = { email.sendEmail(context) },
                            )
                            AboutContactRow(
                                iconResId = R.drawable.ic_about_row_qq,
                                label = stringResource(R.string.about_row_qq),
                                value = qqDisplay,
                                showDivider = true,
                                onClick = { qq.openLink(context) },
                            )
                            // This row does not open a link directly. It stores `web` in the
                            // shared view model first and then navigates, so the URL is already
                            // set by the time the web view route is composed.
                            AboutContactRow(
                                iconResId = R.drawable.ic_about_row_website,
                                label = stringResource(R.string.about_row_website),
                                value = webDisplay,
                                showDivider = false,
                                onClick = {
                                    viewModel.url = web
                                    appHomeState.navController.navigate(Screen.WebViewScreen.route)
                                },
                            )
                        }
                    }
                    // Second card, whose rows use hard-coded labels and targets instead of
                    // resources.
                    AboutMergedContactCard()
                    val icp = context.getString(R.string.about_icp_number)
                    val icpUrl = context.getString(R.string.about_icp_beian_url)
                    val icpDesc = stringResource(R.string.about_icp_content_description)
                    // The `icp` text is centred and opens `icpUrl` when tapped. The semantics
                    // block marks it as a button and gives it `icpDesc` as its spoken description.
                    // With `mergeDescendants = false`, the node keeps only its own semantics.
                    Text(
                        text = icp,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 8.dp, top = 20.dp, end = 8.dp)
                                .semantics(mergeDescendants = false) {
                                    role = Role.Button
                                    contentDescription = icpDesc
                                }.clickable { icpUrl.openLink(context) },
                        color =
                            MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
                        , textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Card of two extra contact rows whose labels, shown values and link targets are literal strings.
 * It has no view model or navigation access, so both rows only call `openLink` with a full URL,
 * while the row shows a shorter text without the scheme. Its 12dp top padding separates it from
 * the first card, because the column adds no spacing between them.
 */
@Composable
private fun AboutMergedContactCard() {
    val context = LocalContext.current
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 3.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AboutContactRow(
                iconResId = R.drawable.ic_about_row_telegram,
                label = "Telegram",
                value = "telegram.example/group",
                showDivider = true,
                onClick = { "https://telegram.example/group".openLink(context) },
            )
            AboutContactRow(
                iconResId = R.drawable.ic_about_row_discord,
                label = "Discord",
                value = "discord.example/invite",
                showDivider = false,
                onClick = { "https://discord.example/invite".openLink(context) },
            )
        }
    }
}

/**
 * Hosts a `BubbleEmitterView` filling the whole screen behind the gradient. The factory runs when
 * the native view is created, which is where the emission chain starts. Recomposition reuses the
 * view and does not restart the chain. The MATCH_PARENT layout params match the `fillMaxSize`
 * modifier.
 */
@Composable
private fun AboutBubbleBackground() {
    AndroidView(
        factory = { context ->
            BubbleEmitterView(context).apply {
                emitAboutBubbles(this)
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                    )
            }
        },
        modifier = Modifier.fillMaxSize(),
    )
}

// Emits one randomly sized and colored bubble, then schedules the next after a random delay.
private fun emitAboutBubbles(bubbleView: BubbleEmitterView) {
    // Posting through the view runs every emission on the main thread. While the view is detached,
    // the next run waits in the view's own queue until it is attached again. Each run posts the
    // next one, so emission continues on its own. The delay is 100–499 ms because nextLong's upper
    // bound is exclusive.
    bubbleView.postDelayed({
        // Size is drawn from 30–179 and each colour channel from 10–254, because `nextInt`'s upper
        // bound is exclusive.
        bubbleView.emitBubble(
            Random.nextInt(30, 180),
            android.graphics.Color.rgb(Random.nextInt(10, 255), Random.nextInt(10, 255), Random.nextInt(10, 255)),
        )
        emitAboutBubbles(bubbleView)
    }, Random.nextLong(100, 500))
}

/**
 * Rebuilds the launcher icon on screen by drawing the adaptive foreground mipmap over the launcher
 * background colour. Both are clipped to a 20dp rounded square. The image gets a 10dp inset and
 * `ContentScale.Fit`, so the foreground stays fully inside the square at any size the caller
 * passes. Its content description is null, so the icon is left out of accessibility output and the
 * app name text that follows names it.
 */
@Composable
private fun AboutLauncherMark(modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(20.dp))
                .background(colorResource(id = R.color.ic_launcher_background)),
    ) {
        val adaptiveForegroundPainter: Painter =
            painterResource(id = R.mipmap.ic_launcher_foreground)
        Image(
            painter = adaptiveForegroundPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(10.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * Picks a top-to-bottom two-colour gradient from the theme's `isLight` flag: a dark pair for dark
 * themes and a light pair otherwise. Both stops use alpha 0.88, so the gradient is drawn over the
 * bubble layer with 12% of that layer showing through.
 */
@Composable
private fun aboutScreenBackgroundBrush() =
    if (!MaterialTheme.colors.isLight) {
        Brush.verticalGradient(
            listOf(
                Color(0xFF0D1628).copy(alpha = 0.88f),
                Color(0xFF1E1E1E).copy(alpha = 0.88f),
            ),
        )
    } else {
        Brush.verticalGradient(
            listOf(
                Color(0XFFD6EFFF).copy(alpha = 0.88f),
                Color(0XFFF9FBFF).copy(alpha = 0.88f),
            ),
        )
    }

/**
 * One tappable contact line: icon and label on the left, a single-line value right-aligned in the
 * middle, and an arrow on the right. The click covers the whole column, including the divider
 * below it. Label, value and arrow colours follow the theme's `isLight` flag. `skipTint` defaults
 * to false and no caller in this file passes it, so every icon here is tinted with `labelColor`.
 */
@Composable
private fun AboutContactRow(
    iconResId: Int,
    label: String,
    value: String,
    showDivider: Boolean,
    skipTint: Boolean = false,
    onClick: () -> Unit,
) {
    val isLight = MaterialTheme.colors.isLight
    val labelColor = if (isLight) createFolderDialogTitleBase else Color.White
    val valueColor = if (isLight) Color(0XFF5E6675) else Color.White.copy(alpha = 0.88f)
    val arrowTint =
        if (isLight) {
            createFolderDialogTitleBase.copy(alpha = 0.38f)
        } else {
            Color.White.copy(alpha = 0.45f)
        }
    // 46dp matches the start of the label text: 16dp row padding plus the 16dp icon is 32dp, and
    // the 14dp spacer adds the rest. The divider therefore begins under the label, not under the
    // icon.
    val dividerIndent = 32.dp + 14.dp
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This group and the value text both have weight 1, so they split evenly the width
            // left after the 16dp arrow. A long label or value is cut with an ellipsis inside its
            // half and does not push the other aside.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = if (skipTint) null else (ColorFilter.tint(labelColor)),
                )
                Spacer(modifier = Modifier.size(14.dp))
                Text(
                    text = label,
                    color = labelColor,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.body2,
                )
            }
            // The 8dp padding on each side keeps the right-aligned value apart from the label
            // group and from the arrow.
            Text(
                text = value,
                modifier = Modifier.weight(1f).padding(start = 8.dp, end = 8.dp),
                color = valueColor,
                fontSize = 13.sp,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.body2,
            )
            Image(
                painter = painterResource(id = R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(arrowTint),
            )
        }
        // The divider is part of this row's clickable column, so tapping the thin line also
        // triggers `onClick`.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(start = dividerIndent),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.08f),
                thickness = 0.5.dp,
            )
        }
    }
}
