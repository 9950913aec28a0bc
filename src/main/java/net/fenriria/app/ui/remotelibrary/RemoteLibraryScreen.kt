package net.fenriria.app.ui.remotelibrary

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.Glide
import com.orhanobut.logger.Logger
import net.fenriria.app.R
import net.fenriria.app.database.ProtocolType
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.findActivity
import kotlin.ranges.coerceIn

private const val DEFAULT_COVER_ASPECT_RATIO = 0.72f
internal fun FileObject.opensAsRemoteStreamedArchive(): Boolean {
    return when (protocolType) {
        ProtocolType.SMB,
        ProtocolType.CymeVio,
        ProtocolType.WebDAV -> true
        else -> false
    }
}

@Composable
internal fun displayNameForRemoteFile(file: FileObject): String {
    return when {
        // Only CymeVio and WebDAV map the "root" document id to a localized label; every other
        // protocol shows the file name.
        file.protocolType == ProtocolType.CymeVio && file.documentId == "root" ->
            stringResource(R.string.baidu_netdisk_path_root)
        file.protocolType == ProtocolType.WebDAV && file.documentId == "root" ->
            stringResource(R.string.remote_webdav_path_root)
        else -> file.name
    }
}

/**
 * Pauses Glide requests on the hosting ComponentActivity; a failure is only logged.
 */
internal fun pauseGlideForSmbTransfer(context: Context) {
    runCatching {
        // Without a ComponentActivity in the context chain this returns early, so nothing is
        // paused and neither log line is written.
        val requester = context.findActivity() as? ComponentActivity ?: return@runCatching
        Glide.with(requester).pauseRequests()
        Logger.i("[RemoteLibrary] Glide.pauseRequests() sync — block new SMB cover/thumb loads during open")
    }.onFailure { t ->
        Logger.w("[RemoteLibrary] Glide.pauseRequests failed: ${t.message}")
    }
}

// Uses the book's known size, clamped to a sane range; otherwise the default ratio.
internal fun coverAspectRatio(file: FileObject): Float {
    val width = file.book?.width ?: 0
    val height = file.book?.height ?: 0
    // Example: 600x800 gives 0.75, and 300x1000 gives 0.3, clamped up to 0.4. A missing book or a
    // zero or negative side uses the default.
    return if (width > 0 && height > 0) {
        (width.toFloat() / height).coerceIn(0.4f, 1.4f)
    } else {
        DEFAULT_COVER_ASPECT_RATIO
    }
}
