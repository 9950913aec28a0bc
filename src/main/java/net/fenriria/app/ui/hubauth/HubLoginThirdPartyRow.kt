/*
 * Renders the third-party login section: a caption between two divider lines, then a centred,
 * horizontally scrollable row of three logo buttons. While the row is in composition, it also
 * collects the shared social-login event stream and shows a toast for failures flagged as
 * user-visible. Every button first checks termsAccepted. When terms are not accepted it calls
 * onRequireTermsAck and shows a toast; otherwise it requires the composition Context to be an
 * Activity before calling the matching auth object's login. The Weibo button also refuses to start
 * when the build carries a blank app key. Success events arrive on the same stream but are ignored
 * here.
 */
package net.fenriria.app.ui.hubauth

import android.app.Activity
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.fenriria.app.BuildConfig
import net.fenriria.app.R
import net.fenriria.app.auth.social.HubSocialLoginEvent
import net.fenriria.app.auth.social.HubSocialLoginEvents
import net.fenriria.app.auth.social.HubTencentQqAuth
import net.fenriria.app.auth.social.HubWeChatAuth
import net.fenriria.app.auth.social.HubWeiboSdkAuth
import net.fenriria.app.ui.theme.FenriRiaTheme

/**
 * One tag is shared by the three failure logs, so they can be filtered together.
 */
private const val SOCIAL_TOAST_LOG_TAG = "HubLoginSocialToast"

/**
 * 第三方登录方式：微信、QQ、新浪微博。
 *
 * 布局三段：分割线标题 → 图标可横向滚动、整体水平居中；点击整图。
 */
@Composable
fun HubLoginThirdPartyRow(
    modifier: Modifier = Modifier,
    termsAccepted: Boolean,
    onRequireTermsAck: () -> Unit,
) {
    // This Context is captured by both the event collector and the click handlers. The later `as?
    // Activity` cast yields null when it is a Context that is not itself an Activity, such as a
    // wrapper.
    val context = LocalContext.current
    val images = FenriRiaTheme.images
    // Both shades derive from onSurface, so they follow light and dark themes: the dividers use
    // 12% opacity and the caption text uses 45%.
    val dividerShade = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
    val textShade60 = MaterialTheme.colors.onSurface.copy(alpha = 0.45f)
    val socialIconSize = 40.dp
    // Logos are drawn at 68% opacity on a light theme and 82% on a dark one. Because tint is
    // Color.Unspecified below, the logos keep their own colours and this alpha is the only dimming
    // applied.
    val socialLogoAlpha = if (MaterialTheme.colors.isLight) 0.68f else 0.82f
    // The scroll offset is remembered across recompositions. The row only scrolls when its natural
    // width exceeds the screen: three 40dp icons plus two 20dp gaps give 160dp.
    val rowScroll = rememberScrollState()

    // Keyed on Unit, this collector starts once when the row enters composition and is cancelled
    // when it leaves. A recomposition with a different termsAccepted does not restart it.
    LaunchedEffect(Unit) {
        // The when names every event type listed. The success events and both Xiaomi cases do
        // nothing here, so only WeChat, QQ and Weibo failures with userVisible set produce output.
        HubSocialLoginEvents.events.collect { ev ->
            when (ev) {
                is HubSocialLoginEvent.WeChatAuthCode -> Unit
                is HubSocialLoginEvent.QqSuccess -> Unit
                is HubSocialLoginEvent.WeiboSdkSuccess -> Unit
                is HubSocialLoginEvent.XiaomiOAuthCode -> Unit
                is HubSocialLoginEvent.WeChatFailure -> {
                    // A failure with userVisible false is dropped completely; it is neither logged
                    // nor toasted.
                    if (ev.userVisible) {
                        Log.w(SOCIAL_TOAST_LOG_TAG, "WeChatFailure: ${ev.message}")
                        Toast.makeText(context, ev.message, Toast.LENGTH_SHORT).show()
                    }
                }
                is HubSocialLoginEvent.QqFailure -> {
                    if (ev.userVisible) {
                        Log.w(SOCIAL_TOAST_LOG_TAG, "QqFailure: ${ev.message}")
                        Toast.makeText(context, ev.message, Toast.LENGTH_SHORT).show()
                    }
                }
                is HubSocialLoginEvent.WeiboFailure -> {
                    if (ev.userVisible) {
                        Log.w(SOCIAL_TOAST_LOG_TAG, "WeiboFailure: ${ev.message}")
                        Toast.makeText(context, ev.message, Toast.LENGTH_SHORT).show()
                    }
                }
                // 小米登录失败不弹提示
                is HubSocialLoginEvent.XiaomiFailure -> Unit
            }
        }
    }

    // The Column centres its children horizontally, although both children also fill the full
    // width themselves.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each Divider gets weight 1f, so the two lines split the width left after the caption
        // equally. This keeps the caption centred whatever its translated length.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Divider(
                modifier = Modifier.weight(1f),
                thickness = 1.dp,
                color = dividerShade,
            )
            Text(
                text = stringResource(R.string.hub_login_social_section_title),
                modifier = Modifier.padding(horizontal = 14.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption,
                color = textShade60,
                fontSize = 12.sp,
            )
            Divider(
                modifier = Modifier.weight(1f),
                thickness = 1.dp,
                color = dividerShade,
            )
        }
        // This is the fixed 18dp gap between the title row and the icon row.
        Spacer(Modifier.height(18.dp))

        // The Box centres the icon row when it is narrower than the available width. Since
        // horizontalScroll lets the inner Row measure at its natural width, without this Box the
        // icons would sit at the start edge.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier.horizontalScroll(rowScroll),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This is the WeChat button. Passing indication null removes the ripple, and each
                // icon remembers its own interaction source. The tap runs the terms gate, then the
                // Activity check, then HubWeChatAuth.login.
                Icon(
                    painter = painterResource(images.hubLoginWechat),
                    contentDescription = stringResource(R.string.hub_login_social_wechat_cd),
                    modifier = Modifier
                        .alpha(socialLogoAlpha)
                        .size(socialIconSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (!termsAccepted) {
                                    // The callback fires on every blocked tap, before the toast
                                    // explains that the terms must be agreed first.
                                    onRequireTermsAck()
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_must_agree_terms),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    // return@clickable exits only this onClick lambda, so the
                                    // later checks and the login call are skipped.
                                    return@clickable
                                }
                                val activity = context as? Activity
                                if (activity == null) {
                                    // This is reached when the captured Context cannot be cast to
                                    // Activity; login takes an Activity, so no login is attempted.
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_social_need_activity),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                HubWeChatAuth.login(activity)
                            },
                        ),
                    tint = Color.Unspecified,
                )
                // The QQ button uses the same gate order as WeChat: terms, then the Activity cast,
                // then HubTencentQqAuth.login.
                Icon(
                    painter = painterResource(images.hubLoginQq),
                    contentDescription = stringResource(R.string.hub_login_social_qq_cd),
                    modifier = Modifier
                        .alpha(socialLogoAlpha)
                        .size(socialIconSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (!termsAccepted) {
                                    // As with WeChat, the caller is notified first and the toast
                                    // follows.
                                    onRequireTermsAck()
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_must_agree_terms),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                val activity = context as? Activity
                                if (activity == null) {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_social_need_activity),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                HubTencentQqAuth.login(activity)
                            },
                        ),
                    tint = Color.Unspecified,
                )
                // The Weibo button adds a build-configuration check between the terms gate and the
                // Activity check. Once terms are accepted, a build without a key therefore shows
                // the not-configured toast even when the Context is an Activity.
                Icon(
                    painter = painterResource(images.hubLoginSina),
                    contentDescription = stringResource(R.string.hub_login_social_sina_cd),
                    modifier = Modifier
                        .alpha(socialLogoAlpha)
                        .size(socialIconSize)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                if (!termsAccepted) {
                                    onRequireTermsAck()
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_must_agree_terms),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                if (BuildConfig.WEIBO_SDK_APP_KEY.isBlank()) {
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_weibo_not_configured),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                val activity = context as? Activity
                                if (activity == null) {
                                    // This is the same Activity requirement as the other two
                                    // buttons, checked last here so the configuration message
                                    // takes priority.
                                    Toast.makeText(
                                        context,
                                        context.getString(R.string.hub_login_social_need_activity),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    return@clickable
                                }
                                HubWeiboSdkAuth.login(activity)
                            },
                        ),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
