/*
 * Checks a remote ZIP's password before it is opened, reading through a random-access session from
 * the active provider. Files at or above a size threshold return at once without probing.
 * Otherwise the provider type decides how the session opens. The precheck is then handed a stream
 * factory over that session, and each phase's timing is logged.
 */
package net.fenriria.app.ui.remotelibrary

import android.net.Uri
import android.os.SystemClock
import com.orhanobut.logger.Logger
import net.fenriria.app.model.FileObject
import net.fenriria.app.ui.reader.contentreader.utils.ArchivePasswordPrecheck
import net.fenriria.network.CymeVioFileProvider
import net.fenriria.network.PreadSession
import net.fenriria.network.PreadSessionSequentialInputStream
import net.fenriria.network.SMBHybridFileProvider
import net.fenriria.webdav.WebDavFileProvider

/** Runs pre-open ZIP password check for a remote file. */
internal class PrecheckZipArchiveAction(
    private val model: RemoteLibraryViewModel,
    private val file: FileObject,
    private val password: String,
) {
    @Suppress("unused")
    suspend operator fun invoke() {
        // t0 is taken before the size check, so the final total covers both session opening and
        // probing.
        val t0 = SystemClock.elapsedRealtime()
        // Example: a file whose size equals SMB_ZIP_SKIP_STREAM_PROBE_BYTES is skipped, since the
        // test is >=.
        if (file.size >= RemoteLibraryViewModel.SMB_ZIP_SKIP_STREAM_PROBE_BYTES) {
            Logger.i(
                "[SMB][Precheck] skip stream probe (file >= 67108864B) size=${file.size} name=${file.name} — opening without network ZIP scan",
            )
            return
        }
        Logger.i(
            "[SMB][Precheck] start name=${file.name} size=${file.size} uri=${file.uri()} probeFirstEntryMax=524288B",
        )
        val tOpen = SystemClock.elapsedRealtime()
        // A null provider, any provider type other than the three listed, or a null session throws
        // IllegalStateException out to the caller.
        val session: PreadSession = when (val provider = model.provider) {
            is SMBHybridFileProvider ->
                provider.openNativeArchiveSession(Uri.parse(file.uri()))
                    ?: throw IllegalStateException("Failed to open smb file")
            is WebDavFileProvider ->
                provider.openHttpArchiveSession(Uri.parse(file.uri()))
                    ?: throw IllegalStateException("Failed to open webdav file")
            is CymeVioFileProvider ->
                provider.openHttpArchiveSession(Uri.parse(file.uri()))
                    ?: throw IllegalStateException("Failed to open baidu pan file")
            else -> throw IllegalStateException("Remote provider not ready")
        }
        Logger.i("[Remote][Precheck] open session ${SystemClock.elapsedRealtime() - tOpen}ms")
        // use closes the session after the probe, also when checkZip throws.
        session.use { sess ->
            val tProbe = SystemClock.elapsedRealtime()
            // Every factory call wraps the same open session in a new stream.
            // maxFirstNonDirectoryEntryBytes is 524288 = 512 KiB.
            ArchivePasswordPrecheck.checkZip(
                openInputStream = { PreadSessionSequentialInputStream(sess) },
                password = password,
                maxFirstNonDirectoryEntryBytes = 524288L
            )
            Logger.i(
                "[Remote][Precheck] zip probe ${SystemClock.elapsedRealtime() - tProbe}ms total ${SystemClock.elapsedRealtime() - t0}ms",
            )
        }
        return
    }
}
