/*
 * Builds the Compose pieces of a settings screen's membership area: a Pro promotion card with
 * three benefit tiles and an action button, a comic-translation page-quota meter, and profile
 * headers for signed-in and signed-out users. The composables keep no state of their own beyond
 * remembered interaction sources and the parsed card title. What they show comes from their
 * parameters, and clicks go out through the callbacks or actions passed in. renderProCard places
 * renderBenefitItem and renderProBadge inside one gradient card. renderComicTranslationQuota turns
 * an optional subscription summary into used, total and remaining page counts plus a progress
 * fraction.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.rememberSubscribeAction
import app.home2.AppHomeState
import app.membership.rememberRenewAction
import app.theme.ProButtonGradientEnd
import app.theme.ProButtonGradientStart
import app.theme.ProCardGradientEnd
import app.theme.ProCardGradientMiddle
import app.theme.ProCardGradientStart
import app.theme.ProfileBadgeBorder
import app.theme.ProfileBadgeFill
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAuthSubscriptionSummary
import net.fenriria.app.auth.hub.HubMembershipEntitlements
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.auth.hub.HubUserProfile

/**
 * Draws one benefit tile: an icon, a title and a subtitle on a faint white rounded panel. The
 * caller's modifier comes first in the chain, so a weight set by the parent Row sizes the tile
 * before the clip, background and padding are applied. color is read as an ARGB Long and is used
 * only on the disabled path.
 */
@Composable
internal fun renderBenefitItem(
    modifier: Modifier,
    iconRes: Int,
    color: Long,
    title: String,
    subtitle: String,
    enabled: Boolean,
) {
    // White text is fixed rather than taken from the theme, because the tile always sits on the
    // dark gradient card.
    val textColor = Color.White
    // Clip comes before background so the 8% white fill follows the 12dp rounded corners, and
    // padding comes last so it insets the content, not the fill.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(textColor.copy(alpha = 0.08f))
            .padding(horizontal = 6.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When enabled, the drawable is shown with its own colors through Image.
        if (enabled) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                contentScale = ContentScale.Fit,
            )
        } else {
            // When disabled, Icon recolors the whole drawable with Color(color), so it appears as
            // a single-color glyph.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = Color(color),
            )
        }
        Spacer(Modifier.height(4.dp))
        // Tiles share the row's width equally, so long titles and subtitles are capped at two
        // lines and end in an ellipsis instead of making one tile taller than the rest.
        Text(
            title,
            color = textColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Text(
            subtitle,
            color = textColor.copy(alpha = 0.65f),
            fontSize = 9.sp,
            lineHeight = 11.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

/**
 * Draws the crown badge at a fixed 88dp; ContentScale.Fit keeps the whole drawable visible in that
 * box.
 */
@Composable
internal fun renderProBadge() {
    Image(
        painter = painterResource(R.drawable.pro_membership_badge_crown),
        contentDescription = null,
        modifier = Modifier.size(88.dp),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Draws the Pro promotion card. From back to front it layers a gradient background, a 35%-alpha
 * cropped banner image and ProCardOverlay, then the content column. The left column holds the
 * highlighted title, the optional quota description, a subtitle and three benefit tiles. The right
 * column holds the badge and the action button. subscribed selects both the button label and the
 * action run on click.
 */
@Composable
internal fun renderProCard(
    appHomeState: AppHomeState,
    hubSession: HubSessionState,
    description: String?,
    showQuota: Boolean,
    subscribed: Boolean,
) {
    // Both actions are obtained during composition, before the layout, because composable
    // functions cannot be called inside the onClick lambda. The lambda then only chooses which of
    // the two to run.
    val subscribeAction = rememberSubscribeAction(appHomeState)
    val renewAction = rememberRenewAction(appHomeState)
    val cardShape = RoundedCornerShape(20.dp)
    // Blank descriptions are turned into null so the quota row is skipped. For example, "  3 left
    // " becomes "3 left", while "   " and null both become null.
    val trimmedDescription = description?.trim()?.takeIf { it.isNotEmpty() }
    val white = Color.White

    // The shadow is drawn before the clip and with clip = false, so it spreads outside the rounded
    // shape. The clip then keeps the gradient, and every layer below, inside the 20dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .shadow(8.dp, cardShape, clip = false)
            .clip(cardShape)
            .background(Brush.linearGradient(listOf(ProCardGradientStart, ProCardGradientMiddle, ProCardGradientEnd))),
    ) {
        // matchParentSize makes the image take the Box's size without adding to it, so the card's
        // height comes from the content column.
        Image(
            painter = painterResource(R.drawable.setting_pro_banner_bg),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.35f,
        )
        ProCardOverlay(Modifier.matchParentSize())
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the text column all the width the badge column leaves free, so
                // long text wraps instead of pushing the button off the card.
                Column(modifier = Modifier.weight(1f)) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // The string resource uses "**" pairs as highlight markers, and remember
                        // keyed on it rebuilds the styled text only when the resolved string
                        // changes.
                        val titleSource = stringResource(R.string.setting_pro_card_title_markdown)
                        // Every second segment between "**" markers is highlighted.
                        val title = remember(titleSource) {
                            buildAnnotatedString {
                                // Splitting "Go **Pro** today" gives ["Go ", "Pro", " today"], so
                                // only "Pro" (index 1) is highlighted. With an unpaired marker,
                                // "a**b" gives ["a", "b"] and "b" is highlighted. Empty parts,
                                // such as the one before a leading "**", are skipped, but they
                                // still use up an index.
                                titleSource.split("**").forEachIndexed { index, part ->
                                    if (part.isNotEmpty()) {
                                        // Odd-indexed parts get the light-blue ARGB color in bold;
                                        // the rest stay plain white.
                                        if (index % 2 == 1) {
                                            withStyle(SpanStyle(color = Color(0xFF7EB8FF), fontWeight = FontWeight.Bold)) {
                                                append(part)
                                            }
                                        } else {
                                            withStyle(SpanStyle(color = white)) {
                                                append(part)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        Text(
                            title,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 17.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // The description appears only when both showQuota is true and the trimmed
                        // text is non-empty.
                        if (showQuota) {
                            if (trimmedDescription != null) {
                                Spacer(Modifier.height(6.dp))
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Box(modifier = Modifier.wrapContentWidth(Alignment.End)) {
                                        Text(trimmedDescription)
                                    }
                                }
                            }
                        }
                    }
                    Text(
                        text = stringResource(R.string.setting_pro_card_subtitle),
                        modifier = Modifier.padding(top = 8.dp),
                        color = white.copy(alpha = 0.82f),
                        fontSize = 11.sp,
                        lineHeight = 15.sp,
                    )
                    Spacer(Modifier.height(14.dp))
                    // spacedBy puts 6dp between tiles and weight(1f) on each gives them equal
                    // widths.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Each of these three calls passes enabled = true, so each tile draws its
                        // drawable untinted.
                        renderBenefitItem(Modifier.weight(1f), R.drawable.ic_pro_benefit_hd, 0xFFA78BFA, stringResource(R.string.setting_pro_benefit_hd_title), stringResource(R.string.setting_pro_benefit_hd_desc), true)
                        renderBenefitItem(Modifier.weight(1f), R.drawable.ic_pro_benefit_no_ads, 0xFFF87171, stringResource(R.string.setting_pro_benefit_ad_title), stringResource(R.string.setting_pro_benefit_ad_desc), true)
                        renderBenefitItem(Modifier.weight(1f), R.drawable.ic_pro_benefit_translate_chip, 0xFF34D399, stringResource(R.string.setting_pro_benefit_tr_title), stringResource(R.string.setting_pro_benefit_tr_desc), true)
                    }
                }
                Spacer(Modifier.width(12.dp))
                // The badge and button are centered above one another, and this column is as wide
                // as its widest child.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    renderProBadge()
                    Spacer(Modifier.height(12.dp))
                    // A 999dp corner radius is larger than half the button's height, so the
                    // corners are clamped and the button becomes a full pill.
                    val buttonShape = RoundedCornerShape(999.dp)
                    // Order matters here: the shadow is outside the clip, the clip shapes the
                    // gradient and the click area, and the padding comes after clickable so the
                    // padded area also responds to taps. indication = null turns off the press
                    // ripple.
                    Box(
                        modifier = Modifier
                            .shadow(4.dp, buttonShape, clip = false)
                            .clip(buttonShape)
                            .background(com.xiaomi.push.service.d1.l(listOf(ProButtonGradientStart, ProButtonGradientEnd)))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { if (subscribed) subscribeAction() else renewAction() },
                            )
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The label follows the same subscribed flag as the click handler:
                            // subscribed = true shows setting_pro_subscribe and runs
                            // subscribeAction, while false shows setting_pro_renew and runs
                            // renewAction.
                            Text(
                                text = stringResource(if (subscribed) R.string.setting_pro_subscribe else R.string.setting_pro_renew),
                                color = white,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                            Icon(
                                imageVector = com.bumptech.glide.f_2.p(),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = white,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows comic-translation page usage as "used / total", a progress bar and the remaining count. If
 * there is no page quota, the card is still drawn, just empty.
 */
@Composable
internal fun renderComicTranslationQuota(
    appHomeState: AppHomeState,
    summary: HubAuthSubscriptionSummary?,
) {
    val pagesTotal = summary?.memberComicTranslationQuotaLimit
    val used = summary?.memberComicTranslationUsedCount
    // The comic entitlement holds if the summary flags it directly, or if
    // HubMembershipEntitlements derives it from the active state, tier and quota limit. A null
    // summary means there is none.
    val hasComic = summary != null && (summary.hasComicTranslationEntitlement || HubMembershipEntitlements.hasComicTranslationEntitlement(summary.isActive, summary.membershipTier, summary.memberComicTranslationQuotaLimit))
    // A quota is only drawn when there is both a limit and the entitlement.
    val hasPageQuota = pagesTotal != null && hasComic
    val activeWithoutComic = summary != null && summary.isActive && !hasComic
    // A missing or zero/negative limit is replaced by 1, so the counts and the division below stay
    // well defined.
    val totalPages = if (pagesTotal != null && pagesTotal >= 1) pagesTotal else 1
    // The used count is clamped into 0..total. For example, used 150 with limit 100 gives 100, and
    // a null used count gives 0.
    val pagesUsed = (used ?: 0).coerceIn(0, totalPages)
    // With limit 100 and used 30, remaining is 70. With used 150, it is 0. Without a quota, it is
    // null.
    val remainingPages: Int? = if (hasPageQuota) (totalPages - pagesUsed).coerceAtLeast(0) else null
    // Int divided by Float yields a Float fraction. 30 of 100 gives 0.3, and the clamped 150 of
    // 100 gives 1.0. The coerceAtLeast(1f) is a second guard against dividing by zero.
    val progress = if (hasPageQuota) pagesUsed / totalPages.toFloat().coerceAtLeast(1f) else 0f
    val colorScheme = MaterialTheme.colorScheme

    Surface(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
        shadowElevation = 2.dp,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            if (hasPageQuota) {
                // The text is dimmed to 45% alpha when activeWithoutComic is true; otherwise it
                // uses the full onSurface color.
                val textColor = if (activeWithoutComic) colorScheme.onSurface.copy(alpha = 0.45f) else colorScheme.onSurface
                Text("$pagesUsed / $totalPages", color = textColor)
                // The lambda form of progress lets the indicator read the value when it draws.
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                if (remainingPages != null) Text("$remainingPages", color = textColor)
            }
        }
    }
}

/**
 * Draws the signed-in header: a 60dp avatar slot, the display name with a sync-status line, and a
 * pill-shaped account-management button that calls onAccountManageClick. syncEnabled is passed
 * through to renderAvatarRow and also decides whether a small status dot is drawn over the
 * avatar's corner.
 */
@Composable
internal fun renderProfileHeader(
    profile: HubUserProfile,
    syncEnabled: Boolean,
    onAvatarClick: () -> Unit,
    onAccountManageClick: () -> Unit,
    displayName: String,
) {
    val colorScheme = MaterialTheme.colorScheme
    val primaryText = colorScheme.onSurface
    val secondaryText = colorScheme.onSurface.copy(alpha = 0.58f)

    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(60.dp)) {
            renderAvatarRow(profile, syncEnabled, onAvatarClick)
            // The dot appears only when sync is off. It is drawn after the avatar so it sits on
            // top.
            if (!syncEnabled) {
                // align pins the dot to the bottom-right of the 60dp box, and offset then moves it
                // 2dp up and 2dp left. The clip and the 2dp circular border make it a ringed
                // circle.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(13.dp)
                        .offset(x = (-2).dp, y = (-2).dp)
                        .clip(CircleShape)
                        .background(ProfileBadgeFill)
                        .border(2.dp, ProfileBadgeBorder, CircleShape),
                )
            }
        }
        Spacer(Modifier.size(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                displayName,
                color = primaryText,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(4.dp))
            // This icon and string come from fixed resources and do not change with syncEnabled.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_setting_profile_sync_on),
                    contentDescription = null,
                    modifier = Modifier.size(17.dp, 17.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.width(5.dp))
                Text(
                    stringResource(R.string.setting_profile_sync_status),
                    color = secondaryText,
                    fontSize = 11.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // As with the Pro button, the shadow stays outside the clip, and the padding comes after
        // clickable so the whole pill is tappable without a ripple.
        val pillShape = RoundedCornerShape(999.dp)
        Row(
            modifier = Modifier
                .shadow(4.dp, pillShape, clip = false)
                .clip(pillShape)
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onAccountManageClick,
                )
                .padding(horizontal = 12.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_setting_login_header),
                contentDescription = null,
                modifier = Modifier.size(16.dp, 19.dp),
                tint = colorScheme.onSurface.copy(alpha = 0.78f),
            )
            Spacer(Modifier.width(5.dp))
            Text(
                stringResource(R.string.setting_account_manage),
                color = colorScheme.onSurface.copy(alpha = 0.82f),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Icon(
                imageVector = com.bumptech.glide.f_2.p(),
                contentDescription = null,
                modifier = Modifier.size(17.dp),
                tint = colorScheme.onSurface.copy(alpha = 0.45f),
            )
        }
    }
}

/**
 * Draws the signed-out header: a placeholder avatar, a "not logged in" title with a two-line hint,
 * and a gradient pill button that calls onLoginClick. It uses the same gradient colors as the Pro
 * card's button.
 */
@Composable
internal fun renderSignedOutHeader(onLoginClick: () -> Unit) {
    val colorScheme = MaterialTheme.colorScheme
    val titleColor = colorScheme.onSurface
    val subtitleColor = colorScheme.onSurface.copy(alpha = 0.55f)

    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Clipping to CircleShape after sizing, combined with Crop, fills the 56dp circle with no
        // empty edges.
        Image(
            painter = painterResource(R.drawable.ic_setting_profile_signed_out_avatar),
            contentDescription = null,
            modifier = Modifier.size(56.dp).clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.size(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(
                stringResource(R.string.setting_profile_not_logged_in_title),
                color = titleColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(Modifier.height(5.dp))
            // The Row keeps its default top alignment, and the hint icon is pushed down 1dp to
            // line up with the first line of the subtitle, which can run to two lines.
            Row {
                Image(
                    painter = painterResource(R.drawable.ic_setting_profile_sync_hint),
                    contentDescription = null,
                    modifier = Modifier.padding(top = 1.dp).size(16.dp, 19.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    stringResource(R.string.setting_profile_login_subtitle),
                    color = subtitleColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
            }
        }
        Spacer(Modifier.width(8.dp))
        // Unlike the signed-in pill, this button draws no shadow. The clip comes before the
        // gradient so the fill is rounded, and the padding comes after clickable so taps on it
        // count.
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(999.dp))
                .background(com.xiaomi.push.service.d1.l(listOf(ProButtonGradientStart, ProButtonGradientEnd)))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onLoginClick,
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No tint is set here, so the login icon keeps its drawable colors on the gradient,
            // while the trailing Icon is tinted white.
            Image(
                painter = painterResource(R.drawable.ic_setting_login_header),
                contentDescription = null,
                modifier = Modifier.size(16.dp, 15.dp),
            )
            Spacer(Modifier.width(5.dp))
            val white = Color.White
            Text(
                stringResource(R.string.setting_login_now),
                color = white,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
            Icon(
                imageVector = com.bumptech.glide.f_2.p(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = white.copy(alpha = 0.95f),
            )
        }
    }
}
