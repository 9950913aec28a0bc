package net.fenriria.app.ui.setting

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.fenriria.app.R
import net.fenriria.app.auth.hub.HubSessionViewModel
import net.fenriria.app.ui.theme.Images

/** Result of a hub account request: success with its data, or an error code and the server's text. */
interface HubResultCallback<T> {
    fun onSuccess(data: T)
    fun onError(errorCode: Int, message: String?)
}

/** Error codes of hub account requests, from the error strings the session repository returns. */
object HubErrorCode {
    const val UNKNOWN = 0
    const val NETWORK = 1
    const val NOT_SIGNED_IN = 2
    const val RATE_LIMITED = 3

    fun of(error: String): Int = when {
        error == "network" -> NETWORK
        error == "not_signed_in" -> NOT_SIGNED_IN
        error.startsWith("HTTP 429") -> RATE_LIMITED
        else -> UNKNOWN
    }
}

object HubAccountErrorMessages {
    fun updateAccountErrorText(context: Context, errorCode: Int): String = when (errorCode) {
        HubErrorCode.NETWORK -> context.getString(R.string.hub_login_error_network)
        HubErrorCode.NOT_SIGNED_IN -> context.getString(R.string.hub_avatar_error_not_signed_in)
        HubErrorCode.RATE_LIMITED -> context.getString(R.string.hub_forgot_rate_limited)
        else -> context.getString(R.string.hub_account_third_party_generic_error)
    }
}

/** A repository result (null on success, else its error string) handed to the callback. */
internal fun HubResultCallback<Boolean>.deliver(error: String?) {
    if (error == null) onSuccess(true) else onError(HubErrorCode.of(error), error)
}

internal fun HubSessionViewModel.requestAccountDelete(callback: HubResultCallback<Boolean>) =
    deleteAccount { callback.deliver(it) }

/** Only the nickname can be changed here; [email] is sent by the email-change flow instead. */
internal fun HubSessionViewModel.requestAccountUpdate(
    nickname: String,
    @Suppress("UNUSED_PARAMETER") email: String?,
    callback: HubResultCallback<Boolean>
) = updateNickname(nickname) { callback.deliver(it) }

/** The session keeps no record of configured sign-in providers, so nothing is stored. */
internal fun HubSessionViewModel.markHubLoginThirdPartyConfigured(@Suppress("UNUSED_PARAMETER") provider: String) = Unit

enum class HubThirdPartyProvider { WECHAT, QQ, WEIBO, APPLE }

sealed class HubThirdPartyLinkUiState {
    object Idle : HubThirdPartyLinkUiState()
    object Linking : HubThirdPartyLinkUiState()
    object Unlinking : HubThirdPartyLinkUiState()
    data class Error(val message: String) : HubThirdPartyLinkUiState()
}

@Composable
fun HubThirdPartyProvider.hubMethodDisplayLabel(): String = stringResource(
    when (this) {
        HubThirdPartyProvider.WECHAT -> R.string.hub_account_bind_wechat
        HubThirdPartyProvider.QQ -> R.string.hub_account_bind_qq
        HubThirdPartyProvider.WEIBO -> R.string.hub_account_bind_weibo
        HubThirdPartyProvider.APPLE -> R.string.hub_account_bind_apple
    }
)

/** The provider's bind icon; Apple has none. */
fun hubProviderIcon(images: Images, provider: HubThirdPartyProvider): Int? = when (provider) {
    HubThirdPartyProvider.WECHAT -> images.hubBindWechat
    HubThirdPartyProvider.QQ -> images.hubBindQq
    HubThirdPartyProvider.WEIBO -> images.hubBindSina
    HubThirdPartyProvider.APPLE -> null
}

data class MethodRowModel<T>(
    val id: T,
    val icon: Int?,
    val label: String,
    val detailPrimary: String,
    val detailSecondary: String? = null,
    val selected: Boolean = false,
    val isSelectable: Boolean = true,
    val enabled: Boolean = true,
    val unimplemented: Boolean = false,
    val linked: Boolean = false,
)

/**
 * One row per sign-in method: tapping an unlinked method selects it, a linked one offers unlink.
 * Unimplemented or disabled methods take no taps.
 */
@Composable
fun <T> MethodRow(
    models: List<MethodRowModel<T>>,
    selectedId: T?,
    cardStyle: Boolean,
    enabled: Boolean,
    onSelect: (T) -> Unit,
    onTapUnlink: (T) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = if (cardStyle) 8.dp else 0.dp)) {
        models.forEach { model ->
            val canTap = enabled && model.enabled && !model.unimplemented && model.isSelectable && !model.linked
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = canTap) { onSelect(model.id) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                model.icon?.let {
                    Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(Modifier.width(12.dp))
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = model.label, color = MaterialTheme.colors.onSurface, fontSize = 14.sp)
                    Text(
                        text = model.detailPrimary,
                        color = if (model.id == selectedId || model.selected) MaterialTheme.colors.primary
                        else MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                        fontSize = 12.sp
                    )
                    model.detailSecondary?.let {
                        Text(text = it, color = MaterialTheme.colors.error, fontSize = 12.sp)
                    }
                }
                if (model.linked && !model.unimplemented) {
                    TextButton(onClick = { onTapUnlink(model.id) }, enabled = enabled && model.enabled) {
                        Text(stringResource(R.string.hub_account_action_unlink))
                    }
                }
            }
        }
    }
}
