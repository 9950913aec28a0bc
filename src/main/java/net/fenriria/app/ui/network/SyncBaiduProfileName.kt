/*
 * After Baidu sign-in returns tokens, stores the refresh token, fills the name field from the
 * profile when that field is blank or still the default root name, and closes the OAuth view.
 */
package net.fenriria.app.ui.network

import android.content.Context
import androidx.compose.runtime.MutableState
import net.fenriria.app.R
import net.fenriria.baidu.CymeVioTokenBundle
import net.fenriria.baidu.CymeVioUserProfile

private suspend fun syncBaiduProfileName(
    bundle: CymeVioTokenBundle,
    context: Context,
    profile: CymeVioUserProfile?,
    baiduRefreshToken: MutableState<String>,
    nameInput: MutableState<String>,
    showBaiduOAuth: MutableState<Boolean>,
) {
    baiduRefreshToken.value = bundle.refreshToken
    val rootName = context.getString(R.string.baidu_netdisk_root)
    if (profile != null && (nameInput.value.isBlank() || nameInput.value == rootName)) {
        // A blank trimmed display name leaves the field unchanged.
        profile.displayName.trim().takeIf { it.isNotBlank() }?.let { nameInput.value = it }
    }
    showBaiduOAuth.value = false
}
