/*
 * Draws one storage server as a card in a list: an icon, a title and the used/total size on the
 * left; an avatar or initial-letter circle, an account label and a menu button on the right; and a
 * usage bar with a percentage below. A tap on the card passes the server to clickListener. A long
 * press on the card, or a tap or long press on the menu button, opens a dropdown whose Edit and
 * Remove entries share the same open-menu state and moreButtonClickListener. When usage is null,
 * the sizes and percentage show "--" and the bar stays empty. formatStorageSize builds the size
 * text, and ServerListInitialLetter draws the fallback avatar.
 */
package net.fenriria.app.ui.network

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.skydoves.landscapist.glide.GlideImage
import net.fenriria.app.R
import net.fenriria.app.database.DemoDataProvider
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.database.Server
import net.fenriria.app.model.ServerOperation
import net.fenriria.app.ui.widget.OperationDropdownMenuItem
import net.fenriria.webdav.JianguoyunWebDav
import java.util.Locale

/**
 * Stateless apart from the menu flag, so the caller supplies the server, the optional storage
 * usage and the callbacks on every recomposition.
 */
@Composable
fun ServerListItem(
    item: Server,
    clickListener: (Server) -> Unit,
    moreButtonClickListener: ((Server, ServerOperation) -> Unit)? = null,
    usage: ServerStorageUsage? = null
) {
    // The state object is kept so it can be handed to the menu entries, while the delegated
    // openMenu reads and writes that same state here; a change from either side recomposes the
    // menu.
    val openMenuState = remember { mutableStateOf(false) }
    var openMenu by openMenuState

    // protocolType is lowercased before matching, so a branch matches only if its ProtocolType
    // value is itself lowercase; any unmatched type falls back to the WebDAV icon.
    val networkStorageIcon = when (item.protocolType.lowercase()) {
        ProtocolType.WebDAV.value -> {
            // WebDAV servers get a second check that picks between the Jianguoyun icon and the
            // generic WebDAV icon.
            if (JianguoyunWebDav.isLikelyJianguoyun(item)) {
                R.drawable.ic_network_storage_jianguoyun
            } else {
                R.drawable.ic_network_storage_webdav
            }
        }
        ProtocolType.FTP.value -> R.drawable.ic_server_ftp
        ProtocolType.SMB.value -> R.drawable.ic_server_smb
        ProtocolType.CymeVio.value -> R.drawable.ic_server_baidu
        else -> R.drawable.ic_network_storage_webdav
    }

    // An SMB server with blank account and password shows "Guest". CymeVio shows its name, or the
    // uppercased protocol when the name is blank. Others prefer the account, then the name, which
    // may be blank and then shows as "?" in the initial circle.
    val guestDisplayName =
        if (item.protocolType.equals(ProtocolType.SMB.value, ignoreCase = true) &&
            item.account.isBlank() && item.password.isBlank()
        ) {
            "Guest"
        } else when {
            // CymeVio uses equals with ignoreCase here, unlike the lowercase match above; for
            // example, a blank name with protocolType "CymeVio" shows "CYMEVIO".
            item.protocolType.equals(ProtocolType.CymeVio.value, ignoreCase = true) ->
                item.name.ifBlank { item.protocolType.uppercase() }
            item.account.isNotBlank() -> item.account
            else -> item.name
        }
    // A blank name falls back to the uppercased protocol, so an unnamed "ftp" server is titled
    // "FTP".
    val title = item.name.ifBlank { item.protocolType.uppercase() }
    // Example: usedBytes 1536 and totalBytes 0 give "1.5 KB / 0 B"; with no usage at all the line
    // reads "-- / --".
    val usedText = usage?.let { formatStorageSize(it.usedBytes) } ?: "--"
    val totalText = usage?.let { formatStorageSize(it.totalBytes) } ?: "--"
    val usageText = "$usedText / $totalText"
    // With no usage, 0f makes the fill box below zero-width, so only the track shows.
    val usageProgress = usage?.usedProgress ?: 0f
    val usageBarShape = RoundedCornerShape(6.dp)
    val usageTrackColor = Color(0xFFBFDDEC)
    val usageFillColor = Color(0xFF418DFF)
    val usageText2Color = Color(0xFFA6ABB1)
    // toInt truncates, so a usedProgress of 0.999 shows "99%" rather than "100%".
    val usagePercentText = usage?.let {
        "${(it.usedProgress * 100).toInt()}%"
    } ?: "--%"
    val textColor = Color(0xFF1F263E)

    val haptic = LocalHapticFeedback.current
    // Shared by the card and the menu button so a long press on either gives the same haptic pulse
    // and opens the same menu.
    val onLongPress = {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        openMenu = true
    }
    val longPressHint = stringResource(R.string.server_item_long_press_menu)

    // IntrinsicSize.Min sizes the card to its content's minimum intrinsic height; the padding is
    // outside the click area, so taps in that margin do nothing.
    val combinedModifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)
        .padding(horizontal = 12.dp, vertical = 6.dp)
        .combinedClickable(
            onLongClickLabel = longPressHint,
            onLongClick = onLongPress,
            onClick = { clickListener(item) },
        )

    val listShape = RoundedCornerShape(12.dp)

    Card(
        modifier = combinedModifier,
        shape = listShape,
        elevation = 0.dp
    ) {
        // A translucent white layer over the zero-elevation card gives the item its background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White.copy(alpha = 0.44f))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(networkStorageIcon),
                        contentDescription = "server icon",
                        modifier = Modifier.size(40.dp)
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Column {
                        Text(
                            title,
                            color = textColor,
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            usageText,
                            color = usageText2Color,
                            fontSize = 12.sp
                        )
                    }
                }

                Row(verticalAlignment = Alignment.CenterVertically) {
                    val avatarUrl = item.avatarUrl.trim()
                    // The network avatar is used only for CymeVio servers with a non-blank trimmed
                    // avatarUrl; every other server gets the letter circle.
                    val useNetworkAvatar = item.protocolType.equals(ProtocolType.CymeVio.value, ignoreCase = true) &&
                        avatarUrl.isNotEmpty()
                    if (useNetworkAvatar) {
                        // Keyed on avatarUrl so the GlideUrl and its Referer header are rebuilt
                        // only when the URL changes; the same object feeds both imageModel and
                        // requestBuilder.
                        val glideUrl = remember(avatarUrl) {
                            GlideUrl(
                                avatarUrl,
                                LazyHeaders.Builder()
                                    .addHeader("Referer", "https://pan.baidu.com/")
                                    .build()
                            )
                        }
                        // While loading or after a failed load, the letter circle fills the 30dp
                        // slot, so the row keeps its layout whether or not the image arrives.
                        GlideImage(
                            imageModel = { glideUrl },
                            modifier = Modifier
                                .size(30.dp)
                                .clip(CircleShape)
                                .border(1.dp, Color.White, CircleShape),
                            requestBuilder = {
                                Glide.with(LocalContext.current)
                                    .load(glideUrl)
                                    .circleCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            },
                            loading = { ServerListInitialLetter(accountLabel = guestDisplayName) },
                            failure = { ServerListInitialLetter(accountLabel = guestDisplayName) },
                        )
                    } else {
                        ServerListInitialLetter(accountLabel = guestDisplayName)
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    Text(
                        guestDisplayName,
                        color = textColor,
                        fontSize = 12.sp
                    )

                    // Add more button
                    Box(
                        modifier = Modifier
                            .size(22.dp)
                            .combinedClickable(
                                onLongClickLabel = longPressHint,
                                onLongClick = onLongPress,
                                onClick = { openMenu = true },
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tint reuses the secondary text color so the arrow matches the usage
                        // text.
                        Image(
                            painterResource(R.drawable.arrow_right),
                            contentDescription = stringResource(R.string.server_item_options_menu),
                            colorFilter = ColorFilter.tint(usageText2Color)
                        )
                    }

                    // Anchored inside this Row, so it pops up near the account label and menu
                    // button; dismissing it outside clears openMenu.
                    DropdownMenu(
                        expanded = openMenu,
                        onDismissRequest = { openMenu = false },
                        properties = PopupProperties()
                    ) {
                        // Each entry gets the state object itself rather than its value, so it can
                        // read and change the same flag that opens this menu.
                        OperationDropdownMenuItem(
                            openMenuState,
                            item,
                            ServerOperation.Edit,
                            moreButtonClickListener = moreButtonClickListener
                        )
                        OperationDropdownMenuItem(
                            openMenuState,
                            item,
                            ServerOperation.Remove,
                            moreButtonClickListener = moreButtonClickListener
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the track all row width left after the spacer and percentage
                // text.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(3.dp)
                        .background(
                            color = usageTrackColor,
                            shape = usageBarShape
                        )
                ) {
                    // fillMaxWidth(usageProgress) fills that fraction of the track; for example,
                    // 0.25 fills a quarter.
                    Box(
                        modifier = Modifier
                            .height(3.dp)
                            .fillMaxWidth(usageProgress)
                            .background(
                                color = usageFillColor,
                                shape = usageBarShape
                            )
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    usagePercentText,
                    color = usageText2Color,
                    fontSize = 12.sp
                )
            }
        }
    }

}

@Composable
private fun ServerListInitialLetter(accountLabel: String) {
    // Trims, takes the first character and uppercases it: "  alice" gives "A", while a blank label
    // gives "?".
    val displayLetter = accountLabel.trim().take(1).uppercase().ifBlank { "?" }
    // The box aligns TopStart, but the Text centers itself with its own align modifier.
    Box(
        modifier = Modifier
            .size(30.dp)
            .background(Color(0xFF9EC9FF), shape = CircleShape)
            .border(1.dp, Color.White, CircleShape),
        contentAlignment = Alignment.TopStart,
    ) {
        Text(
            text = displayLetter,
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 12.sp,
        )
    }
}

/**
 * Divides by 1024 per step, so sizes are binary multiples labeled with KB/MB/GB names.
 */
internal fun formatStorageSize(bytes: Long): String {
    // Zero and negative counts both print "0 B", so the loop below only ever sees positive values.
    if (bytes <= 0L) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB", "PB")
    var value = bytes.toDouble()
    var unitIndex = 0
    // Stops once the value is under 1024 or at PB; larger sizes stay in PB with a value of 1024 or
    // more.
    while (value >= 1024 && unitIndex < units.lastIndex) {
        value /= 1024.0
        unitIndex++
    }
    // Values of 100 or more, and plain bytes, print as truncated integers: 512 bytes gives "512
    // B", and 150.9 MB gives "150 MB". Values under 100 in a larger unit keep one decimal:
    // 5368709120 bytes gives "5.0 GB".
    return if (value >= 100 || unitIndex == 0) {
        "${value.toInt()} ${units[unitIndex]}"
    } else {
        // Locale.US fixes the decimal separator as a dot regardless of the device locale.
        String.format(Locale.US, "%.1f %s", value, units[unitIndex])
    }
}

@Preview
@Composable
fun PreviewNetworkItem() {
    // No usage is passed, so the preview shows the "--" placeholders and an empty bar.
    val item = DemoDataProvider.itemList[0]
    ServerListItem(
        item = item,
        clickListener = {}
    )
}
