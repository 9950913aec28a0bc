/*
 * When the owning composable leaves composition, this detaches the server's UI progress listener
 * and empties the toast list, so no stale upload progress remains.
 */
package net.fenriria.app.ui.upload

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

import net.fenriria.app.alnorex.AlnoRexServer

class ClearUploadsEffect(
        private val uploader: AlnoRexServer?,
        private val uploadToasts: SnapshotStateList<UploadToast>
) : DisposableEffectResult {
    override fun dispose() {
        uploader?.setUiProgressListener(null)
        uploadToasts.clear()
    }
}
