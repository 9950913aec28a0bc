/*
 * Enriches the referenced server's metadata using the refresh token's current value and the
 * localized netdisk root string, then returns the resulting server without reassigning the
 * reference.
 */
package net.fenriria.app.ui.network

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Ref

import net.fenriria.app.R
import net.fenriria.app.database.Server
import net.fenriria.baidu.CymeVioServerMetadataSync

internal suspend fun enrichBaiduServer(
    saved: Ref.ObjectRef<Server>,
    context: Context,
    baiduRefreshToken: MutableState<String>,
): Server = CymeVioServerMetadataSync.enrichServer(
    saved.element,
    baiduRefreshToken.value,
    context.getString(R.string.baidu_netdisk_root),
)
