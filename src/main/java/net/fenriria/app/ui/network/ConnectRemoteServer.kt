/*
 * Connects the server currently held in the reference through the remote library view model and
 * returns its integer result.
 */
package net.fenriria.app.ui.network

import kotlin.jvm.internal.Ref

import net.fenriria.app.database.Server
import net.fenriria.app.ui.remotelibrary.RemoteLibraryViewModel

internal suspend fun connectRemoteServer(
    remoteLibraryViewModel: RemoteLibraryViewModel,
    saved: Ref.ObjectRef<Server>,
): Int = remoteLibraryViewModel.connectServer(saved.element)
