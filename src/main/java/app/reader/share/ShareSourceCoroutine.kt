/*
 * Runs one of eleven suspend bodies, chosen by the integer state. States 0 to 4 write one reader
 * preference into the MutablePreferences given as payload. State 5 saves a bitmap as a cached
 * JPEG, and 6 turns a File, Uri or string into a readable file. State 7 runs a blocking block
 * under job cancellation, 8 swaps a producer job into a holder, 9 passes a raw connection to a
 * function, and any other state opens an HTTP stream. create copies the instance with a new
 * continuation, and invoke runs invokeSuspend once on that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.reader.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.room.coroutines.RawConnectionAccessor
import app.imageload.BookCard
import app.inject.SettingOption
import app.reader2.ImageScaleMode
import app.reader2.ReadingMode
import app.subsample.StreamSource
import app.theme.AppTheme
import com.bumptech.glide.Glide
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException

/**
 * Suspend lambda that runs one of several bodies, chosen by [state]:
 * preference edits, share image export, source resolution and related tasks.
 */
@OptIn(InternalCoroutinesApi::class)
class ShareSourceCoroutine(
    var payload: Any?,
    val captured: Any?,
    completion: Continuation<Any?>?,
    val state: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Used for state 9: the function is kept in captured, and create later sets payload from its
     * value argument.
     */
    constructor(block: Function1<Any?, Any?>, completion: Continuation<Any?>?) :
            this(null, block, completion, 9)

    /**
     * Leaves payload null; create fills it from the invoke argument for states 0 to 4, 7 and 8.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, state: Int) :
            this(null, captured, completion, state)

    /**
     * Builds a fresh instance bound to the given continuation, so each invoke runs on its own copy
     * rather than on this one.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val next = when (state) {
            // States 5 and 6 are matched before the 0..8 range, so they keep the payload already
            // set and ignore value.
            5, 6 -> ShareSourceCoroutine(payload, captured, continuation, state)
            9 -> ShareSourceCoroutine(captured as Function1<Any?, Any?>, continuation).also { it.payload = value }
            in 0..8 -> ShareSourceCoroutine(captured, continuation, state).also { it.payload = value }
            else -> ShareSourceCoroutine(payload, captured, continuation, 10)
        }
        return next as Continuation<Unit>
    }

    /**
     * For states 0 to 4 the body's result is dropped and Unit returned; other states return their
     * body's value, such as a File or null for 5 and 6 and a Boolean for 8.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = create(p1, p2 as Continuation<*>) as ShareSourceCoroutine
        return when (state) {
            in 0..4 -> {
                next.invokeSuspend(Result.success(Unit))
                Unit
            }

            else -> next.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (state) {
            // States 0 to 4 share one pattern: payload is the preferences being edited, and the
            // value field of the captured setting is stored under a fixed key.
            0 -> {
                val prefs = payload as MutablePreferences
                prefs[ReaderPreferenceKeys.READING_MODE] = (captured as ReadingMode).value
                Unit
            }

            1 -> {
                val prefs = payload as MutablePreferences
                prefs[ReaderPreferenceKeys.IMAGE_SCALE_MODE] = (captured as ImageScaleMode).value
                Unit
            }

            2 -> {
                val prefs = payload as MutablePreferences
                val uri = captured as Uri
                // The Uri is stored in its string form.
                prefs[ReaderPreferenceKeys.SOURCE_URI] = uri.toString()
                Unit
            }

            3 -> {
                val prefs = payload as MutablePreferences
                prefs[ReaderPreferenceKeys.APP_THEME] = (captured as AppTheme).value
                Unit
            }

            4 -> {
                val prefs = payload as MutablePreferences
                prefs[ReaderPreferenceKeys.SETTING_OPTION] = (captured as SettingOption).value
                Unit
            }

            // State 5 writes the bitmap to cacheDir/share/reader_share.jpg at JPEG quality 90 and
            // returns that File, or null on any failure.
            5 -> {
                val context = payload as Context
                val finalBmp = captured as Bitmap
                try {
                    val shareDir = File(context.cacheDir, "share")
                    if (!shareDir.exists()) {
                        if (!shareDir.mkdirs()) {
                            Log.e("ReaderShareExporter", "mkdir failed path=${shareDir.absolutePath}")
                            return null
                        }
                    }
                    val jpegOut = File(shareDir, "reader_share.jpg")
                    // An earlier export at the same path is removed first, so every call reuses
                    // one file name.
                    if (jpegOut.exists()) jpegOut.delete()

                    FileOutputStream(jpegOut).use { fos ->
                        val ok = finalBmp.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                        // Returning null from inside use still closes the stream before leaving
                        // the body.
                        if (!ok) {
                            Log.e(
                                "ReaderShareExporter",
                                "JPEG compress returned false path=${jpegOut.absolutePath}"
                            )
                            return null
                        } else {
                            fos.flush()
                        }
                    }
                    // Checked after the stream is closed, so the length covers all written bytes;
                    // a zero-length file counts as failure.
                    if (!jpegOut.isFile || jpegOut.length() <= 0L) {
                        Log.e(
                            "ReaderShareExporter",
                            "pack produced empty file path=${jpegOut.absolutePath}"
                        )
                        return null
                    }
                    jpegOut
                } catch (t: Throwable) {
                    Log.e("ReaderShareExporter", "packBitmapToJpeg failed", t)
                    null
                }
            }

            // State 6 returns a readable File for the source in payload, or null when it cannot be
            // resolved or has an unsupported type.
            6 -> {
                val context = captured as Context
                when (val src = payload) {
                    is File -> if (src.exists() && src.canRead()) src else null
                    is Uri -> BookCard.resolveUri(context, src)
                    is String -> {
                        when {
                            src.startsWith("file://") -> {
                                val path = src.removePrefix("file://")
                                val file = File(path)
                                if (file.exists() && file.canRead()) file else null
                            }
                            src.startsWith("content://") -> {
                                Uri.parse(src)?.let { BookCard.resolveUri(context, it) }
                            }
                            src.startsWith("http://") || src.startsWith("https://") -> {
                                try {
                                    // Blocks the calling thread until Glide has downloaded the
                                    // file; any exception yields null.
                                    Glide.with(context).downloadOnly().load(src).submit().get()
                                } catch (_: Exception) {
                                    null
                                }
                            }
                            else -> {
                                // A string with none of the known prefixes is treated as a plain
                                // file path.
                                val file = File(src)
                                if (file.exists() && file.canRead()) file else null
                            }
                        }
                    }
                    else -> null
                }
            }

            // State 7 runs block on the current thread while a ReadingBlocker, registered on the
            // scope's job with onCancelling set, reacts to cancellation. An InterruptedException
            // is rethrown as CancellationException with the interrupt as cause.
            7 -> {
                val coroutineContext = (payload as CoroutineScope).coroutineContext
                val block = captured as Function0<Any?>
                try {
                    val blocker = ReadingBlocker()
                    blocker.cancelHandle = coroutineContext.job.invokeOnCompletion(true, handler = blocker)
                    val stateUpdater = ReadingBlocker.STATE
                    while (true) { // CAS loop
                        val current = stateUpdater.get(blocker)
                        // States 2 and 3 go straight on to running the block; any other nonzero
                        // value is passed to invalidState.
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ReadingBlocker.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(blocker, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // Runs whether block returns or throws, so the blocker's interrupt
                            // handling is cleared before leaving.
                            blocker.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(
                        e
                    )
                }
            }

            // State 8 takes the holder's current job out, launches a new producer that is given
            // that previous job, and then tries to publish the producer.
            8 -> {
                val scope = payload as CoroutineScope
                val holder = captured as Holder
                val prev = holder.jobRef.getAndSet(null)
                val producer = scope.launch(
                    block = CoroutineStateMachine(prev, holder, null, 21) as suspend CoroutineScope.() -> Unit
                )
                var won = false
                while (true) {
                    // Succeeds only while the slot is still empty. If another job was stored in
                    // the meantime, the loop stops and returns false.
                    if (holder.jobRef.compareAndSet(null, producer)) {
                        won = true
                        break
                    }
                    val current = holder.jobRef.get()
                    if (current != null) break
                }
                won
            }

            // State 9 passes the accessor's raw connection to the captured function and returns
            // its result.
            9 -> {
                val rawConnection = (payload as RawConnectionAccessor).rawConnection
                (captured as Function1<Any?, Any?>).invoke(rawConnection)
            }

            else -> {
                // Any other state opens payload as an HTTP URL and wraps the response stream,
                // together with the captured string, in a StreamSource.
                val connection =
                    URL(payload as String).openConnection() as HttpURLConnection
                // The connect timeout is 30,000 ms (30 s) and the read timeout 120,000 ms (2 min).
                // Redirects are followed automatically.
                connection.connectTimeout = 30_000
                connection.readTimeout = 120_000
                connection.instanceFollowRedirects = true
                connection.connect()

                StreamSource(
                    connection.inputStream,
                    captured as String
                )
            }
        }
    }
}
