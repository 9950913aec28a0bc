/*
 * Renders the Hub account banner on the settings screen, choosing between three layouts from the
 * HubSessionViewModel session state: an empty shell while loading, a login promo when logged out,
 * and a profile row when logged in. Tapping the logged-in avatar runs a two-stage flow. The system
 * photo picker returns an image URI, which is handed to a uCrop activity through a second
 * launcher. A saveable File slot carries the crop destination across that round trip, so the crop
 * callback can either upload the file or delete it. Upload outcomes arrive as events from the view
 * model, and a LaunchedEffect turns each one into an app-level success or error message.
 */
package net.fenriria.app.ui.setting

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import net.fenriria.app.AppViewModel
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubAvatarCropHelper
import net.fenriria.app.auth.hub.HubAvatarImageLoaderEntryPoint
import net.fenriria.app.auth.hub.HubAvatarUploadEvent
import net.fenriria.app.auth.hub.HubMediaUrls
import net.fenriria.app.auth.hub.HubSessionState
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.auth.hub.HubUserProfile
import net.fenriria.app.ui.navigation.AppHomeState
import net.fenriria.app.ui.navigation.Screen
import net.fenriria.app.ui.widget.MessageType

@Composable
fun SettingHubLoginPromoBanner(
    vm: HubSessionViewModel,
    appHomeState: AppHomeState,
    appViewModel: AppViewModel,
) {
    // sessionState picks which banner renders below. uploadingAvatar both blocks new avatar picks
    // and drives the spinner overlay on the avatar.
    val sessionState by vm.sessionState.collectAsState()
    val uploadingAvatar by vm.avatarUploading.collectAsState()
    val context = LocalContext.current
    // Holds the crop destination from the moment pickMedia launches uCrop until cropLauncher
    // receives its result. File is Serializable, so rememberSaveable can keep it if the activity
    // is recreated while uCrop is in front.
    val pendingCropOutput = rememberSaveable { mutableStateOf<File?>(null) }

    // This sits above the session `when`, so the collector runs for as long as the banner is
    // composed, whatever the session state. It restarts only if either view model instance
    // changes.
    LaunchedEffect(vm, appViewModel) {
        vm.avatarUploadEvent.collect { ev ->
            when (ev) {
                is HubAvatarUploadEvent.Success -> {
                    appViewModel.showMessage(MessageType.Success(ev.message))
                }

                is HubAvatarUploadEvent.Failure -> {
                    appViewModel.showMessage(MessageType.Error(ev.message))
                }
            }
        }
    }

    // Receives the uCrop result. The slot is read and cleared first, so a later result can never
    // reuse a stale destination file.
    val cropLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val dest = pendingCropOutput.value
        pendingCropOutput.value = null
        // With no pending destination there is nothing to upload or clean up, so the result is
        // dropped.
        if (dest == null) return@rememberLauncherForActivityResult
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                val out = if (data != null) UCrop.getOutput(data) else null
                // The upload happens only when uCrop reports an output URI and the destination
                // file exists with at least one byte. A missing or zero-length file is deleted
                // instead. Once the file is passed to uploadCroppedAvatarFile, this callback no
                // longer deletes it.
                if (out != null && dest.exists() && dest.length() > 0L) {
                    vm.uploadCroppedAvatarFile(dest)
                } else {
                    // runCatching keeps a thrown exception from delete, such as a
                    // SecurityException, from escaping the result callback. A plain false return
                    // from delete is ignored.
                    runCatching { dest.delete() }
                }
            }

            // On uCrop's own error code, the library's error message is preferred. The localized
            // crop-failed string is used when that message is missing or blank, and the partial
            // output file is then removed.
            UCrop.RESULT_ERROR -> {
                val data = result.data
                val err = if (data != null) UCrop.getError(data) else null
                val msg = err?.localizedMessage?.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.hub_avatar_crop_failed)
                appViewModel.showMessage(MessageType.Error(msg))
                runCatching { dest.delete() }
            }

            else -> {
                // Cancellation or any other result code discards the destination file without
                // showing a message.
                runCatching { dest.delete() }
            }
        }
    }

    // The picker yields null when the user backs out without choosing an image; in that case no
    // crop file is created and uCrop is not started.
    val pickMedia = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        uri ?: return@rememberLauncherForActivityResult
        // createCropOutput returns the destination both as a File, kept for the size check, upload
        // or delete, and as a Uri, given to uCrop as its output target.
        val (out, outUri) = HubAvatarCropHelper.createCropOutput(context)
        // This must be set before launching, because the crop callback ignores any result that
        // arrives while the slot is null.
        pendingCropOutput.value = out
        cropLauncher.launch(HubAvatarCropHelper.uCropIntent(context, uri, outUri))
    }

    // Binding the state to s lets the LoggedIn branch smart-cast and read s.profile.
    when (val s = sessionState) {
        HubSessionState.Loading -> {
            // The loading shell has no content but keeps the same size, shadow and background as
            // the loaded banners, so the layout does not jump when the state resolves.
            HubSettingsBannerShell {
            }
        }

        HubSessionState.LoggedOut -> {
            HubLoginPromoBannerLoggedOut(appHomeState = appHomeState)
        }

        is HubSessionState.LoggedIn -> {
            HubSettingsBannerShell {
                val p = s.profile
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    HubSignedInAvatar(
                        profile = p,
                        uploading = uploadingAvatar,
                        onClick = {
                            if (!uploadingAvatar) {
                                pickMedia.launch(
                                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
                                )
                            }
                        },
                    )
                    Spacer(Modifier.size(12.dp))
                    // weight(1f) gives the name and id whatever width is left between the avatar
                    // and the settings pill. A long name therefore ellipsizes instead of pushing
                    // the pill off the row.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 10.dp),
                    ) {
                        Text(
                            text = hubSessionDisplaySubtitle(p),
                            color = Color.White,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            lineHeight = 20.sp,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = if (p.id > 0L) {
                                stringResource(R.string.hub_account_user_id_format, p.id)
                            } else {
                                stringResource(R.string.hub_account_user_id_placeholder)
                            },
                            color = Color.White.copy(alpha = 0.82f),
                            fontSize = 13.sp,
                            lineHeight = 18.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    // The remembered interaction source, together with indication = null, makes
                    // the pill clickable without a ripple.
                    val navInteractionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .height(30.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(Color.White)
                            .clickable(
                                interactionSource = navInteractionSource,
                                indication = null,
                                onClick = {
                                    appHomeState.navController.navigate(Screen.HubAccountSettings.route)
                                },
                            )
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.hub_account_settings),
                            color = Color(0xFF0E202B),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

/** 与未登录 Hub 引导条同结构的圆角 + 阴影 + [setting_pro_banner_bg]。 */
@Composable
private fun HubSettingsBannerShell(content: @Composable () -> Unit) {
    // The shape, aspect ratio and colours match the logged-out banner, so switching states keeps
    // the same footprint. Height is width divided by 3.2201834; for example, a 360dp width gives
    // about 111.8dp.
    val bannerShape = RoundedCornerShape(16.dp)
    // The modifier order matters. The shadow is applied before the clip so it is drawn outside the
    // rounded outline, and the background comes after the clip so its corners are rounded.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .aspectRatio(3.2201834f)
            .shadow(6.dp, bannerShape)
            .clip(bannerShape)
            .background(Color(0xFF0E202B)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The artwork is cropped to fill the banner and drawn at 54% opacity over the dark fill,
        // which keeps white text readable.
        Image(
            painter = painterResource(R.drawable.setting_pro_banner_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.54f,
        )
        // The caller's content sits inside a 16dp inset and is vertically centred at the start
        // edge.
        Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.CenterStart) {
            content()
        }
    }
}

/** 已登录横幅头像：可点进相册裁切上传。 */
@Composable
private fun HubSignedInAvatar(
    profile: HubUserProfile,
    uploading: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val placeholder = painterResource(R.drawable.ic_hub_default_avatar)
    val cd = stringResource(R.string.hub_avatar_change_cd)
    // Null, empty and whitespace-only avatar values all count as no avatar, so the local
    // placeholder is shown without starting any image request.
    val avatarUrl = profile.avatar?.trim()?.takeIf { it.isNotEmpty() }
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = !uploading,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (avatarUrl == null) {
            Image(
                painter = placeholder,
                contentDescription = cd,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The avatar value is resolved against the Hub API base before loading. Remembering it
            // on avatarUrl means the resolution is redone only when the avatar value changes.
            val resolvedUrl = remember(avatarUrl) { HubMediaUrls.resolveAgainstHubApiBase(avatarUrl) }
            // The loader comes from the application's Hilt graph through an entry point, since a
            // composable cannot take constructor injection. It is remembered per context, so
            // recomposition does not fetch it again.
            val avatarLoader = remember(context) {
                EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    HubAvatarImageLoaderEntryPoint::class.java,
                ).hubAvatarImageLoader()
            }
            // The same placeholder painter is shown while the image loads and when the load fails,
            // so the circle is never empty.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(resolvedUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = cd,
                imageLoader = avatarLoader,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                contentScale = ContentScale.Crop,
            )
        }
        // The overlay is drawn after the image inside the circular clip, so it dims the whole
        // avatar while the spinner is shown.
        if (uploading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.45f)),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

@Composable
private fun HubLoginPromoBannerLoggedOut(appHomeState: AppHomeState) {
    // FontWeight(600) is the same weight as FontWeight.SemiBold; the body uses it for emphasis
    // while the title uses Bold.
    val narrativeSemibold = FontWeight(600)
    val rawTitle = stringResource(R.string.hub_login_promo_title)
    val rawBody = stringResource(R.string.hub_login_promo_body)
    val whiteStrong = Color.White
    val brandBlue = Color(0xFF5CF2E8)
    // Keyed on the raw string, the segment parse reruns only when the resource text changes, for
    // example after a locale switch, and not on every recomposition.
    val narrativeTitle = remember(rawTitle) {
        markdownEmphasisSegments(
            raw = rawTitle,
            baseColor = whiteStrong,
            accentColor = brandBlue,
            accentWeight = FontWeight.Bold,
        )
    }
    val narrativeBody = remember(rawBody) {
        markdownEmphasisSegments(
            raw = rawBody,
            baseColor = whiteStrong.copy(alpha = 0.82f),
            accentColor = brandBlue,
            accentWeight = narrativeSemibold,
        )
    }
    val bannerShape = RoundedCornerShape(16.dp)
    // This repeats HubSettingsBannerShell's container so the logged-out banner has the same
    // outline, shadow and background as the other states.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 12.dp)
            .aspectRatio(3.2201834f)
            .shadow(6.dp, bannerShape)
            .clip(bannerShape)
            .background(Color(0xFF0E202B)),
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.setting_pro_banner_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = 0.54f,
        )
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text column take all space left of the call-to-action pill; the
            // title and body ellipsize at 2 and 4 lines.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
            ) {
                // No colour is set here because every character carries a colour span from
                // markdownEmphasisSegments.
                Text(
                    text = narrativeTitle,
                    fontSize = 16.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = narrativeBody,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            val ctaInteractionSource = remember { MutableInteractionSource() }
            val ctaShape = RoundedCornerShape(22.dp)
            // 蓝色渐变 pill 按钮
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(listOf(Color(0xFF3D9FFF), Color(0xFF066AF8))),
                        shape = ctaShape,
                    )
                    .clickable(
                        interactionSource = ctaInteractionSource,
                        indication = null,
                        onClick = { appHomeState.navController.navigate(Screen.HubLogin.route) },
                    )
                    .padding(horizontal = 18.dp, vertical = 10.dp)
                    .widthIn(min = 56.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Tapping the pill navigates to the Hub login route; the pill's widthIn keeps it
                // at least 56dp wide even for a short label.
                Text(
                    text = stringResource(R.string.hub_login_promo_cta),
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                )
            }
        }
    }
}

@Composable
private fun hubSessionDisplaySubtitle(profile: HubUserProfile): String {
    val signedIn = stringResource(R.string.hub_account_signed_in)
    // A blank nickname or email counts as missing. For example, a nickname of spaces with a
    // non-blank email shows the email, and when both are blank the generic signed-in string is
    // shown.
    return profile.nickname?.takeIf { it.isNotBlank() }
        ?: profile.email?.takeIf { it.isNotBlank() }
        ?: signedIn
}

/** 按 `**` 切分：奇数段用强调色与字重，其余用基础色。 */
private fun markdownEmphasisSegments(
    raw: String,
    baseColor: Color,
    accentColor: Color,
    accentWeight: FontWeight,
): AnnotatedString = buildAnnotatedString {
    // For example, "Join **Hub** now" splits into "Join ", "Hub" and " now", so only "Hub" gets
    // the accent style. With an unmatched marker, as in "a **b", the segment "b" at index 1 is
    // accented to the end of the string.
    raw.split("**").forEachIndexed { index, segment ->
        if (segment.isEmpty()) return@forEachIndexed
        if (index % 2 == 1) {
            withStyle(SpanStyle(color = accentColor, fontWeight = accentWeight)) {
                append(segment)
            }
        } else {
            withStyle(SpanStyle(color = baseColor)) {
                append(segment)
            }
        }
    }
}
