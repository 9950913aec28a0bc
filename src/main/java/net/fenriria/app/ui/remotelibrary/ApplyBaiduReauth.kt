/*
 * Forwards fresh Baidu tokens to the view model, keyed by the server id from the reauth state.
 */
package net.fenriria.app.ui.remotelibrary

import net.fenriria.baidu.CymeVioTokenBundle

suspend fun applyBaiduReauth(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    needsBaiduReauth: RemoteLibraryViewState.NeedsBaiduReauth,
    bundle: CymeVioTokenBundle,
) {
    remoteLibraryViewModel.applyBaiduReauthTokens(needsBaiduReauth.server.id, bundle)
}
