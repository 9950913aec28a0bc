/*
 * Resets the hidden-URI setting, stores the new home URI, then tries seeding a usage guide.
 */
package net.fenriria.app.ui.locallibrary

import android.net.Uri

internal suspend fun LocalLibraryViewModel.applyHomeDirectoryUri(uri: Uri) {
    settingStore.clearLocalLibraryHiddenUris()
    settingStore.updateStoragePermissionUri(uri)
    UsageGuideSeeder.trySeed(appContext, uri)
}
