/*
 * Queries SMB storage usage for a host and credentials, passing a null result through unchanged.
 */
package net.fenriria.app.ui.network

import androidx.compose.runtime.MutableState

import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.network.SmbNativeClient

internal suspend fun fetchStorageUsage(
    host: String,
    account: String,
    password: String,
    portInput: MutableState<String>,
): SmbNativeClient.StorageUsage? {
    // The port is passed as the field's raw text and is not parsed here.
    val connectAddr = SMBHybridFileProvider.smbConnectAddress(host, portInput.value)
    return SmbNativeClient.queryStorageUsage(connectAddr, account, password)
}
