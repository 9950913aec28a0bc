/*
 * Opens a zip stream with an optional password and reads the data of the first non-directory
 * entry. Directory entries are skipped. The first file entry is read either to its end or, when a
 * byte cap is given, up to that cap, and then the scan stops. A ZipException whose message
 * mentions a password becomes ArchivePasswordRequiredException, and any other ZipException is
 * rethrown. openInputStream is called once per check, and both streams are closed on exit.
 */
package net.fenriria.app.ui.reader.contentreader.utils

import android.os.SystemClock

import com.orhanobut.logger.Logger

import java.io.InputStream

import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.io.inputstream.ZipInputStream
import net.fenriria.app.ui.reader.contentreader.ArchivePasswordRequiredException

object ArchivePasswordPrecheck {

    /**
     * The cap is 512 KiB, that is 524288 bytes, which callers can pass as
     * maxFirstNonDirectoryEntryBytes.
     */
    const val STREAMING_ZIP_FIRST_ENTRY_PROBE_BYTES = 512L * 1024L

    fun checkZip(
        openInputStream: () -> InputStream,
        password: String?,
        maxFirstNonDirectoryEntryBytes: Long = Long.MAX_VALUE,
    ) {
        try {
            openInputStream().use { inputStream ->
                ZipInputStream(inputStream, password?.toCharArray()).use { zipInputStream ->
                    while (true) {
                        // This times only the nextEntry call, for the log line below.
                        val tNext = SystemClock.elapsedRealtime()
                        val header = zipInputStream.nextEntry ?: break
                        Logger.i(
                            "[SMB][Precheck] zip nextEntry +${SystemClock.elapsedRealtime() - tNext}ms " +
                                "fileName=${header.fileName} isDirectory=${header.isDirectory} " +
                                "compressedSize=${header.compressedSize} uncompressedSize=${header.uncompressedSize}",
                        )
                        // Directories carry no data, so the scan keeps looking. The first file
                        // entry ends the whole loop through one of the breaks below.
                        if (!header.isDirectory) {
                            val buffer = ByteArray(8192)
                            // Long.MAX_VALUE, the default, means no cap and selects the full-read
                            // path.
                            val captureRaw = maxFirstNonDirectoryEntryBytes != Long.MAX_VALUE
                            if (captureRaw) {
                                val tProbe = SystemClock.elapsedRealtime()
                                var consumed = 0L
                                var lastProbeLog = 0L
                                val probeLogStep = 128L * 1024L
                                while (consumed < maxFirstNonDirectoryEntryBytes) {
                                    // Each read asks for at most the remaining cap. With cap
                                    // 524288 and consumed 520192, chunk = min(8192, 4096) = 4096.
                                    // toInt cannot overflow, because the minimum is at most 8192.
                                    val chunk = minOf(
                                        buffer.size.toLong(),
                                        maxFirstNonDirectoryEntryBytes - consumed,
                                    ).toInt().coerceAtLeast(1)
                                    val read = zipInputStream.read(buffer, 0, chunk)
                                    // An entry shorter than the cap ends the probe early, without
                                    // an error.
                                    if (read == -1) {
                                        break
                                    }
                                    consumed += read.toLong()
                                    // lastProbeLog holds the count at the last log, so a line
                                    // appears about every 128 KiB, which is every 16 full 8 KiB
                                    // reads.
                                    if (consumed - lastProbeLog >= probeLogStep) {
                                        lastProbeLog = consumed
                                        Logger.i(
                                            "[SMB][Precheck] zip probe read +${SystemClock.elapsedRealtime() - tProbe}ms " +
                                                "${consumed}B / ${maxFirstNonDirectoryEntryBytes}B entry=${header.fileName}",
                                        )
                                    }
                                }
                                Logger.i(
                                    "[SMB][Precheck] zip probe done +${SystemClock.elapsedRealtime() - tProbe}ms " +
                                        "read=${consumed}B cap=${maxFirstNonDirectoryEntryBytes}B entry=${header.fileName}",
                                )
                                // This leaves the outer entry loop, so no later entry is opened.
                                break
                            }
                            val tFull = SystemClock.elapsedRealtime()
                            var totalRead = 0L
                            var lastFullLog = 0L
                            val fullLogStep = 512L * 1024L
                            // With no cap, the entry is drained to its end and a line is logged
                            // about every 512 KiB.
                            while (true) {
                                val read = zipInputStream.read(buffer)
                                if (read == -1) {
                                    break
                                }
                                totalRead += read.toLong()
                                if (totalRead - lastFullLog >= fullLogStep) {
                                    lastFullLog = totalRead
                                    Logger.i(
                                        "[SMB][Precheck] zip full-entry read +${SystemClock.elapsedRealtime() - tFull}ms " +
                                            "cumulative=${totalRead / 1024}KiB entry=${header.fileName}",
                                    )
                                }
                            }
                            Logger.i(
                                "[SMB][Precheck] zip full-entry done +${SystemClock.elapsedRealtime() - tFull}ms " +
                                    "totalRead=${totalRead}B entry=${header.fileName}",
                            )
                            // Only the first file entry is checked, even when the archive holds
                            // more.
                            break
                        }
                    }
                }
            }
        } catch (exception: ZipException) {
            // Detection goes by the message text: "password" in any case maps to the password
            // exception. A null message becomes empty and falls through to the rethrow.
            if (exception.message.orEmpty().lowercase().contains("password")) {
                throw ArchivePasswordRequiredException("Archive password required in precheck")
            }
            // Other zip errors propagate unchanged.
            throw exception
        }
    }
}
