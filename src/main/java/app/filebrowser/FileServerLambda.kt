/*
 * Supplies the callbacks for a file browser screen and a per-frame callback for a recomposer.
 * FileClickLambda hands a clicked FileObject, with its captured screen state, to
 * onFileObjectClick. FileServerLambda runs as a Compose disposable effect. It resolves the
 * selected tree Uri and a folder path relative to it, then starts a web server session and works
 * out a URL for it. It publishes the port, emulator flag, URL, session and error through shared
 * MutableState fields, copies the URL to the clipboard once, and keeps the screen on.
 * RecomposeFrameLambda works through the collections it shares with its creator in fixed stages
 * and clears each stage before it returns.
 */
package app.filebrowser

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.provider.DocumentsContract
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import common.Navigator
import common.findActivity
import backhandler.DisposeHandler
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Arrays
import library.FileOpener
import net.fenriria.app.R
import net.fenriria.app.model.FileObject
import server.WebServerSession
import uj.y_2
import viewmodel.DeferredItem
import webserver.startWebServer

/**
 * Captures the browser's location and helpers once, so it can be passed where a (FileObject) ->
 * Unit is expected; each click forwards them together with callback to onFileObjectClick.
 */
class FileClickLambda(
    private val rootPath: String,
    private val currentPath: String,
    private val coroutineScope: y_2,
    private val browserState: FileBrowserState,
    private val viewModel: DeferredItem,
    private val fileOpener: FileOpener,
    private val context: Context,
    private val navigator: Navigator,
    ignoredCallback: Function1<*, *>,
    private val callback: Function1<*, *>
) : (FileObject) -> Unit {
    override fun invoke(fileObject: FileObject) {
        onFileObjectClick(
            rootPath,
            currentPath,
            fileObject,
            coroutineScope,
            browserState,
            viewModel,
            fileOpener,
            context,
            navigator,
            callback
        )
    }
}

/**
 * The MutableState fields act as inputs and outputs shared with the composable. backgroundColor
 * supplies the selected tree Uri. fontColor records whether the URL was already copied. The effect
 * writes the port to textFontSize, the emulator flag to tintColor, the URL to imageUrl, the
 * session to borderColor and any start failure to hasError.
 */
class FileServerLambda(
    private val insideDeferredItemPortion: DeferredItem,
    private val context: Context,
    private val backgroundColor: MutableState<Uri?>,
    private val hasError: MutableState<String?>,
    private val textFontSize: MutableState<Int>,
    private val tintColor: MutableState<Boolean>,
    private val imageUrl: MutableState<String?>,
    private val borderColor: MutableState<WebServerSession?>,
    private val fontColor: MutableState<Boolean>
) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Stays empty unless the deferred item's folder lies strictly below the selected tree, in
        // which case the server is started at the tree root.
        var relativePath = ""
        val rootDirectory = insideDeferredItemPortion.rootDirectory
        val context2 = context

        // 1. Retrieve the selected URI
        val selectedUri = backgroundColor.value

        // 2. Get all valid persisted URIs from the system
        val validUris = context2.contentResolver.persistedUriPermissions
            .map { it.uri }
            .toSet()

        // 3. Only use selectedUri if it is still valid/persisted
        val root = if (selectedUri in validUris) selectedUri else null

        // 4. Extract the tree ID from the Uri for comparison
        val treeId = selectedUri?.let { DocumentsContract.getTreeDocumentId(it) }

        // Example: with treeId "primary:Docs" and full "primary:Docs/a/b", relativePath becomes
        // "a/b". If full equals treeId, or belongs to another tree such as "primary:Docs2", it
        // stays empty. The trailing slash in the prefix is what rejects the second case.
        val full = insideDeferredItemPortion.folderDocumentId
        if (!full.isNullOrBlank() && !treeId.isNullOrBlank()) {
            val prefix = treeId + "/"
            if (full != treeId && full.startsWith(prefix)) {
                relativePath = full.removePrefix(prefix)
            }
        }

        // Takes the first IPv4 address of any interface that is up and not loopback, skipping
        // 127.0.0.1. Any exception while enumerating yields null, which later suppresses the
        // non-emulator URL.
        val ip: String? = try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.asSequence()
                ?.filter { it.isUp && !it.isLoopback }
                ?.flatMap { it.inetAddresses.asSequence() }
                ?.filter { it is Inet4Address }
                ?.map { it.hostAddress }
                ?.firstOrNull { it != "127.0.0.1" }
        } catch (e4: Throwable) {
            null
        }

        // Tries port 8088 first and retries with port 0 if that throws. Only the second failure is
        // reported: its message, or its toString when there is no message, goes to hasError, and
        // the session becomes null.
        val started: WebServerSession? = try {
            startWebServer(root, context2, relativePath, rootDirectory, 8088)
        } catch (e: Throwable) {
            try {
                startWebServer(root, context2, relativePath, rootDirectory, 0)
            } catch (e3: Throwable) {
                hasError.value = e3.message ?: e3.toString()
                null
            }
        }

        if (started != null) {
            // -1 marks a session without a server socket; the URL check below then leaves the URL
            // null.
            val boundPort = started.serverSocket?.localPort ?: -1

            // These assignments run in order and publish state to the composable, so the shared
            // fields change as the effect runs.
            textFontSize.value = boundPort
            val emulator = isEmulator(ip)
            tintColor.value = emulator

            // On an emulator the port is shifted by 10000 when the result is still a valid port
            val exposedPort = if (emulator && boundPort > 0) {
                // Example: a bound port of 8088 gives 18088, which is in range and is used. A
                // bound port of 60000 would give 70000, which is out of range, so 60000 is kept.
                val emulatorPort = boundPort + 10000
                if (emulatorPort in 1025..65535) emulatorPort else boundPort
            } else {
                boundPort
            }

            // An emulator gets a loopback URL with the shifted port. A device gets its interface
            // address with the real bound port. Without an address, or with a port of 0 or less,
            // there is no URL.
            val url = if (boundPort > 0) {
                when {
                    emulator -> "http://127.0.0.1:$exposedPort/"
                    ip != null -> "http://$ip:$boundPort/"
                    else -> null
                }
            } else {
                null
            }

            imageUrl.value = url
            borderColor.value = started
            // A successful start clears any error left by an earlier run of the effect.
            hasError.value = null
        } else {
            // On failure every output is reset, but hasError keeps the message set by the failed
            // retry.
            textFontSize.value = 0
            tintColor.value = false
            imageUrl.value = null
            borderColor.value = null
        }

        // fontColor works as a one-shot flag. The URL is copied and the toast shown only the first
        // time a URL exists, and later runs of the effect skip this while the flag stays true.
        if (!fontColor.value && imageUrl.value != null) {
            val url = imageUrl.value!!
            val clipboard = context2.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("upload_server", url)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                context2,
                context2.getString(R.string.upload_server_copied),
                Toast.LENGTH_SHORT
            ).show()
            fontColor.value = true
        }

        // findActivity may give null, in which case no window flag is set and a null window is
        // passed on.
        val window = context2.findActivity()?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Compose calls the returned result when the effect leaves the composition. It receives
        // the window and the session state so its disposal can act on them.
        return DisposeHandler(window, borderColor, 4)
    }

    companion object {
        /**
         * Checks its signals in order and returns true on the first match. The first is an address
         * in the 10.0.2. range, taken from the ip found above; the rest are Build fields matched
         * against known emulator names.
         */
        private fun isEmulator(p: String?): Boolean {
            val f = Build.FINGERPRINT
            val m = Build.MODEL
            val man = Build.MANUFACTURER
            val b = Build.BRAND
            val d = Build.DEVICE
            val pr = Build.PRODUCT
            val h = Build.HARDWARE
            if (!p.isNullOrEmpty() && p.startsWith("10.0.2.")) return true
            if (f.startsWith("generic") || f.startsWith("unknown")) return true
            if (m.contains("google_sdk", true) || m.contains("Emulator", true) || m.contains(
                    "Android SDK built for x86",
                    true
                )
            ) return true
            if (man.contains("Genymotion", true)) return true
            // Requires both brand and device to start with generic; either one alone does not
            // count.
            if (b.startsWith("generic") && d.startsWith("generic")) return true
            if (pr == "google_sdk") return true
            if (h.contains("goldfish", true) || h.contains("ranchu", true)) return true
            return false
        }
    }
}

/**
 * Every collection is owned by the caller and mutated in place. Each run drains them stage by
 * stage, and on any error hands all of them to k1.w1_2.j before returning early.
 */
class RecomposeFrameLambda(
    private val recomposer: k1.x1_2,
    private val changedValues: t.h0_2<Any?>,
    private val processedCompositions: t.h0_2<k1.p_2>,
    private val pendingCompositions: MutableList<k1.p_2>,
    private val pendingInserts: MutableList<Any?>,
    private val lateApplyCompositions: t.h0_2<k1.p_2>,
    private val recomposedCompositions: MutableList<k1.p_2>,
    private val completedCompositions: t.h0_2<k1.p_2>,
    private val changedObjects: Set<Any?>
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        // Calls z while holding the recomposer's lock c; the frame-time step below runs only when
        // it returns true.
        val hasFrameWork = synchronized(recomposer.c) {
            recomposer.z()
        }
        if (hasFrameWork) {
            // Each Trace.beginSection is paired with endSection in a finally block, so the early
            // returns further down still close their section.
            Trace.beginSection("Recomposer:animation")
            try {
                (recomposer.a.c as e6.a_2).i(cl.t_2(frameTimeNanos, 5))
                // Reads y1.l_2.j_2.h while holding y1.l_2.c; y1.l_2.a runs only when that value is
                // non-null and its h() is true.
                val needsApply = synchronized(y1.l_2.c) {
                    val changed = y1.l_2.j_2.h
                    changed != null && changed.h()
                }
                if (needsApply) {
                    y1.l_2.a()
                }
            } finally {
                Trace.endSection()
            }
        }
        Trace.beginSection("Recomposer:recompose")
        try {
            recomposer.K()
            // Copies the first c entries of recomposer.i into pendingCompositions and then clears
            // i, all under lock c, so entries added concurrently are neither lost nor taken twice.
            synchronized(recomposer.c) {
                val invalidations = recomposer.i
                val content = invalidations.a
                val count = invalidations.c
                for (index in 0 until count) {
                    pendingCompositions.add(content[index] as k1.p_2)
                }
                recomposer.i.h()
            }
            // Both sets start the pass empty. processedCompositions then records every entry
            // handed to I, so none is queued again in this frame.
            changedValues.b()
            processedCompositions.b()
            // Repeats until no pending compositions and no pending inserts are left, because each
            // round can queue more work from changed values or new invalidations.
            while (pendingCompositions.isNotEmpty() || pendingInserts.isNotEmpty()) {
                try {
                    val size = pendingCompositions.size
                    for (index in 0 until size) {
                        val composition = pendingCompositions[index]
                        val recomposed = recomposer.I(composition, changedValues)
                        if (recomposed != null) {
                            recomposedCompositions.add(recomposed)
                        }
                        processedCompositions.a(composition)
                    }
                } catch (e: Throwable) {
                    // Reports the error through J, passes every collection to k1.w1_2.j, and
                    // always clears pendingCompositions before ending the frame early.
                    try {
                        recomposer.J(e, null)
                        k1.w1_2.j(
                            recomposer, pendingCompositions, pendingInserts, recomposedCompositions,
                            lateApplyCompositions, completedCompositions, changedValues, processedCompositions
                        )
                    } finally {
                        pendingCompositions.clear()
                    }
                    return
                }
                pendingCompositions.clear()
                // Re-queues work only when changedValues is non-empty or new invalidations have
                // arrived.
                if (changedValues.h() || recomposer.i.c != 0) {
                    synchronized(recomposer.c) {
                        val known = recomposer.D()
                        val knownSize = known.size
                        for (index in 0 until knownSize) {
                            val composition = known[index] as k1.p_2
                            // Queues known compositions that were not processed this frame and for
                            // which v(changedObjects) returns true.
                            if (!processedCompositions.c(composition) && composition.v(changedObjects)) {
                                pendingCompositions.add(composition)
                            }
                        }
                        // Move not yet processed invalidations over and compact the rest in place
                        val invalidations = recomposer.i
                        val count = invalidations.c
                        var moved = 0
                        // Example: with invalidations [A, B, C] where only B is already processed,
                        // A and C move to pending (moved ends at 2) and B shifts to index 0.
                        // newSize is then 1, and indexes 1 and 2 are set to null.
                        for (index in 0 until count) {
                            val composition = invalidations.a[index] as k1.p_2
                            if (!processedCompositions.c(composition) && !pendingCompositions.contains(composition)) {
                                pendingCompositions.add(composition)
                                moved++
                            } else if (moved > 0) {
                                val content = invalidations.a
                                content[index - moved] = content[index]
                            }
                        }
                        val content = invalidations.a
                        val newSize = count - moved
                        Arrays.fill(content, newSize, count, null)
                        invalidations.c = newSize
                    }
                }
                // Inserts are handled only after all pending compositions are done. k1.w1_2.m runs
                // before every H round, and the results of H are added to lateApplyCompositions.
                if (pendingCompositions.isEmpty()) {
                    try {
                        k1.w1_2.m(pendingInserts, recomposer)
                        while (pendingInserts.isNotEmpty()) {
                            val inserted = recomposer.H(pendingInserts, changedValues)
                            for (item in inserted) {
                                lateApplyCompositions.j(item)
                            }
                            k1.w1_2.m(pendingInserts, recomposer)
                        }
                    } catch (e: Throwable) {
                        recomposer.J(e, null)
                        k1.w1_2.j(
                            recomposer, pendingCompositions, pendingInserts, recomposedCompositions,
                            lateApplyCompositions, completedCompositions, changedValues, processedCompositions
                        )
                        return
                    }
                }
            }
            val current = y1.l_2.j()
            // Creates the snapshot with x_2 when the current one is a y1.b_2 and with y_2
            // otherwise. Everything applied below happens inside it.
            val snapshot: y1.f_2 = if (current is y1.b_2) {
                y1.x_2(current, null, null, true, false)
            } else {
                y1.y_2(current, null, true, false)
            }
            try {
                // j returns the previously active value. y1.f_2.q restores it in the finally block
                // below, before the snapshot is released with c.
                val previous = snapshot.j()
                try {
                    if (recomposedCompositions.isNotEmpty()) {
                        try {
                            val size = recomposedCompositions.size
                            for (index in 0 until size) {
                                // Every recomposed entry is added to completedCompositions before
                                // any of them gets d(), so a failure partway through d() still
                                // leaves all of them in the completed set.
                                completedCompositions.a(recomposedCompositions[index])
                            }
                            val size1 = recomposedCompositions.size
                            for (index in 0 until size1) {
                                recomposedCompositions[index].d()
                            }
                        } catch (e: Throwable) {
                            try {
                                recomposer.J(e, null)
                                k1.w1_2.j(
                                    recomposer, pendingCompositions, pendingInserts, recomposedCompositions,
                                    lateApplyCompositions, completedCompositions, changedValues, processedCompositions
                                )
                            } finally {
                                recomposedCompositions.clear()
                            }
                            return
                        }
                        recomposedCompositions.clear()
                    }
                    if (lateApplyCompositions.h()) {
                        try {
                            // Adds the late-apply set to completedCompositions first, then calls f
                            // on each element found by walking the metadata below.
                            completedCompositions.k(lateApplyCompositions)
                            val elements = lateApplyCompositions.b
                            val metadata = lateApplyCompositions.a
                            // Metadata is read as 64-bit words, each covering 8 one-byte slots.
                            // lastIndex is the last word to scan; the size minus 2 means the final
                            // word is never read.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var word = metadata[groupIndex]
                                    // Skip groups without any occupied slot
                                    if ((word.inv() shl 7) and word and -9187201950435737472L
                                        != -9187201950435737472L
                                    ) {
                                        // Gives 8 slots for every word before lastIndex and 7 for
                                        // lastIndex itself. Example: with groupIndex 0 and
                                        // lastIndex 1, the difference is -1, its inverse is 0, so
                                        // 8 slots; at groupIndex 1 the difference is 0, its
                                        // inverse shifted right gives 1, so 7 slots.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A slot whose low byte is below 128 is treated as
                                            // holding an element. Its element sits at index
                                            // groupIndex times 8 plus slot, and each step shifts
                                            // the word to the next byte.
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(groupIndex shl 3) + slot] as k1.p_2).f()
                                            }
                                            word = word shr 8
                                        }
                                        // A group with fewer than 8 slots can only be the last
                                        // group, so the scan ends there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } catch (e: Throwable) {
                            try {
                                recomposer.J(e, null)
                                k1.w1_2.j(
                                    recomposer, pendingCompositions, pendingInserts, recomposedCompositions,
                                    lateApplyCompositions, completedCompositions, changedValues, processedCompositions
                                )
                            } finally {
                                lateApplyCompositions.b()
                            }
                            return
                        }
                        lateApplyCompositions.b()
                    }
                    // Same walk as above, calling g on every element of completedCompositions. On
                    // success or failure the set is cleared.
                    if (completedCompositions.h()) {
                        try {
                            val elements = completedCompositions.b
                            val metadata = completedCompositions.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var word = metadata[groupIndex]
                                    // Skip groups without any occupied slot
                                    if ((word.inv() shl 7) and word and -9187201950435737472L
                                        != -9187201950435737472L
                                    ) {
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(groupIndex shl 3) + slot] as k1.p_2).g()
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } catch (e: Throwable) {
                            try {
                                recomposer.J(e, null)
                                k1.w1_2.j(
                                    recomposer, pendingCompositions, pendingInserts, recomposedCompositions,
                                    lateApplyCompositions, completedCompositions, changedValues, processedCompositions
                                )
                            } finally {
                                completedCompositions.b()
                            }
                            return
                        }
                        completedCompositions.b()
                    }
                } finally {
                    y1.f_2.q(previous)
                }
            } finally {
                snapshot.c()
            }
            synchronized(recomposer.c) {
                // After all stages, y must be null under lock c; otherwise k1.l_2.a is called with
                // the message.
                if (recomposer.y() != null) {
                    k1.l_2.a("unexpected to get continuation here")
                }
            }
            // The frame ends by calling m on the current y1.l_2 value and emptying both per-frame
            // sets, so the next frame starts clean.
            y1.l_2.j().m()
            processedCompositions.b()
            changedValues.b()
            // Also resets q_2 on the recomposer before the recompose trace section closes.
            recomposer.q_2 = null
        } finally {
            Trace.endSection()
        }
    }
}
