/*
 * Translates one comic page through a remote MIT service and caches the outputs in a mit-direct
 * folder under the app cache. translateOnIo is the entry point. On the IO dispatcher it first
 * tries the client path: it fetches a JSON stages payload, streamed with progress frames when the
 * server supports it and otherwise by a blocking call. It then hands the page bytes, the stages,
 * an MD5 page hash and the user's render style to ClientStages, which erases and draws the text
 * locally. If any step of that path throws, it retries with a server-rendered image and treats
 * stages as optional. The maskAvailable flag of GarveTixPageResult shows which path produced the
 * result.
 */
package app.garvetix

import app.drive.AppLog
import android.content.Context
import android.util.Log
import com.facebook.imagepipeline.nativecode.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.app.ui.reader.translate.mit.MangaTranslateNative
import net.fenriria.app.ui.reader.translate.mit.MitTranslateApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.reader.share.SettingsReader
import java.io.File
import java.io.InputStream
import java.security.MessageDigest

/**
 * Keeps no per-page state. Each call writes its own files, named only by pageIndex, so translating
 * the same index again overwrites the earlier files.
 */
internal class GarveTixPipeline(
    private val context: Context,
    private val api: MitTranslateApi,
    private val clientStagesRenderPipeline: ClientStages,
    private val settings: SettingsReader,
) {
    /**
     * Created lazily on first access, and mkdirs runs only at that moment.
     */
    private val cacheDir by lazy { File(context.cacheDir, "mit-direct").also { it.mkdirs() } }

    suspend fun translateOnIo(
        bytes: ByteArray,
        fileName: String,
        pageIndex: Int,
        comicKey: String,
        targetLanguage: String,
        onProgress: suspend (Int, String) -> Unit,
    ): Result<GarveTixPageResult> = withContext(Dispatchers.IO) {
        // Any exception from the client path triggers translateFull, including HTTP, stream,
        // missing-mask or render errors. If translateFull also throws, the Result carries its
        // exception. The fallback gets no onProgress, so progress stays at the last value the
        // client path reported.
        runCatching { translate(bytes, fileName, pageIndex, comicKey, targetLanguage, onProgress) }
            .recoverCatching { translateFull(bytes, fileName, pageIndex, comicKey, targetLanguage) }
    }

    private suspend fun translate(
        bytes: ByteArray,
        fileName: String,
        pageIndex: Int,
        comicKey: String,
        targetLanguage: String,
        onProgress: suspend (Int, String) -> Unit,
    ): GarveTixPageResult {
        AppLog.log("[GarveTix] client-pipeline page=$pageIndex bytes=${bytes.size} native=${MangaTranslateNative.version()}")
        onProgress.invoke(5, b_2.v("upload"))
        // Streaming ends by setting progress to 88, and the blocking route reports 20.
        // eraseAndRender receives onProgress to report the rest.
        val stagesBytes = translateStagesStream(bytes, fileName, targetLanguage, onProgress)
        val stagesFile = File(cacheDir, "page_${pageIndex}_stages.json")
        stagesFile.writeBytes(stagesBytes)
        val style = readRenderStyle()
        // Hex MD5 of the source page bytes
        val pageHash = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        // pageHash is 32 lowercase hex chars, because %02x pads each of the 16 digest bytes. A
        // byte of -1 formats as ff and a byte of 10 as 0a.
        val finalBytes = clientStagesRenderPipeline.eraseAndRender(bytes, stagesBytes, pageHash, style, onProgress)
        val finalFile = File(cacheDir, "page_${pageIndex}_client_final.png")
        finalFile.writeBytes(finalBytes)
        val displayUrl = "mit-direct-client://$comicKey/$pageIndex/${style.toKey()}"
        AppLog.log("[GarveTix] client-pipeline ready page=$pageIndex final=${finalFile.absolutePath} stages=${stagesFile.length()} style=${style.toKey()}")
        // maskAvailable is true because translateStages and readStageFrames both reject any stages
        // payload without maskPngBase64.
        return GarveTixPageResult(
            file = finalFile,
            sourceUrl = displayUrl,
            stagesFile = stagesFile,
            maskAvailable = true,
        )
    }

    private suspend fun translateFull(
        bytes: ByteArray,
        fileName: String,
        pageIndex: Int,
        comicKey: String,
        targetLanguage: String,
    ): GarveTixPageResult {
        // Always labels the upload image/jpeg, whatever the file name says. translateStagesStream
        // and translateStages build the same part.
        val imagePart = MultipartBody.Part.createFormData(
            name = "image",
            filename = fileName,
            body = bytes.toRequestBody("image/jpeg".toMediaType()),
        )
        // Serializes to
        // {"pipeline_mode":"full","translator":{"translator":"custom_openai","target_lang":...}}.
        // The response body is then stored directly as the translated PNG.
        val options = JSONObject()
            .put("pipeline_mode", "full")
            .put(
                "translator",
                JSONObject()
                    .put("translator", "custom_openai")
                    .put("target_lang", targetLanguage),
            )
            .toString()
        val optionsBody = options.toRequestBody("application/json; charset=utf-8".toMediaType())
        AppLog.log("[GarveTix] full fallback page=$pageIndex base=")
        val response = api.translateImage(imagePart, optionsBody)
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            // Reading the error body can itself throw, so it is wrapped. A body of 10000 chars is
            // cut to its first 4000 for both the log and the exception text.
            val raw = runCatching { response.errorBody()?.string() }.getOrNull()
            val snippet = raw?.let { it.take(4000) }
            Log.w("GarveTix", "translateImage HTTP ${response.code()} ${response.message()} body=$snippet")
            error("MIT image HTTP ${response.code()}${snippet?.let { ": $it" }.orEmpty()}")
        }
        val out = body.bytes()
        // An HTTP success with zero bytes counts as a failure, so no empty PNG is cached.
        if (out.isEmpty()) error("MIT image empty body")
        val sourceUrl = "mit-direct://$comicKey/$pageIndex"
        val file = File(cacheDir, "page_${pageIndex}_translated.png")
        file.writeBytes(out)
        // Declared as a var so the runCatching block can set it. It stays null if the stages call
        // fails, and the result is still returned.
        var stagesFile: File? = null
        // Stages are optional for the full pipeline; failures are only logged
        runCatching {
            val stagesBytes = translateStages(bytes, fileName, targetLanguage)
            val stages = File(cacheDir, "page_${pageIndex}_stages.json")
            stages.writeBytes(stagesBytes)
            stagesFile = stages
        }.onFailure { e ->
            Log.w("GarveTix", "translateStages optional error: ${e.message}", e)
        }
        return GarveTixPageResult(
            file = file,
            sourceUrl = sourceUrl,
            stagesFile = stagesFile,
            maskAvailable = false,
        )
    }

    /**
     * Reads the three translate settings on every call, so a changed setting applies to the next
     * page without rebuilding the pipeline.
     */
    private suspend fun readRenderStyle(): TranslateRenderStyle = TranslateRenderStyle(
        font = TranslateFont.parse(settings.translateFont()),
        sizeScale = TranslateSizeScale.parse(settings.translateFontSize()),
        color = TranslateColor.parse(settings.translateTextColor()),
    )

    @Suppress("NestedBlockDepth")
    private suspend fun translateStagesStream(
        bytes: ByteArray,
        fileName: String,
        targetLanguage: String,
        onProgress: suspend (Int, String) -> Unit,
    ): ByteArray {
        val imagePart = MultipartBody.Part.createFormData(
            name = "image",
            filename = fileName,
            body = bytes.toRequestBody("image/jpeg".toMediaType()),
        )
        val optionsBody = stagesRequestBody(targetLanguage)
        // Exceptions from the call, such as network errors, are swallowed here. They leave
        // streamResponse null, which sends the page to the blocking call at the end.
        val streamResponse = runCatching { api.translateStagesStream(imagePart, optionsBody) }.getOrNull()
        val stream = streamResponse?.takeIf { it.isSuccessful }?.body()
        // Only a successful response with a body is read as frames. A success with a null body
        // skips both error branches below and ends at the blocking call.
        if (streamResponse?.isSuccessful == true && stream != null) {
            AppLog.log("[GarveTix] stages stream HTTP ${streamResponse.code()}")
            return readStageFrames(stream.byteStream(), onProgress)
        }
        // 旧 MIT 无 /stages/stream 时走阻塞接口
        val code = streamResponse?.code()
        // For these two codes progress jumps to 20 and the blocking stages call runs instead of
        // failing.
        if (code == 404 || code == 405) {
            Log.w("GarveTix", "stages/stream unavailable HTTP $code — falling back to blocking stages (restart MIT with stages/stream endpoint for live progress)")
            onProgress.invoke(20, "MIT · stages（无流式进度）")
            return translateStages(bytes, fileName, targetLanguage)
        }
        // Any other HTTP failure throws. In translateOnIo that sends the page to translateFull
        // rather than to a second stages attempt.
        if (streamResponse != null && !streamResponse.isSuccessful) {
            val raw = runCatching { streamResponse.errorBody()?.string() }.getOrNull()
            val body = raw?.let { it.take(4000) }
            Log.w("GarveTix", "translateStagesStream HTTP $code body=$body")
            error("MIT stages stream HTTP $code${body?.let { ": $it" }.orEmpty()}")
        }
        onProgress.invoke(20, "MIT · stages")
        return translateStages(bytes, fileName, targetLanguage)
    }

    private suspend fun translateStages(bytes: ByteArray, filename: String, targetLanguage: String): ByteArray {
        val imagePart = MultipartBody.Part.createFormData(
            name = "image",
            filename = filename,
            body = bytes.toRequestBody("image/jpeg".toMediaType()),
        )
        val response = api.translateStages(imagePart, stagesRequestBody(targetLanguage))
        // takeIf drops the body of a failed response, so the check below covers both the failed
        // and the null-body case.
        val body = response.takeIf { it.isSuccessful }?.body()
        if (!response.isSuccessful || body == null) {
            val raw = runCatching { response.errorBody()?.string() }.getOrNull()
            val snippet = raw?.let { it.take(4000) }
            Log.w("GarveTix", "translateStages HTTP ${response.code()} body=$snippet")
            error("MIT stages HTTP ${response.code()}${snippet?.let { ": $it" }.orEmpty()}")
        }
        val out = body.bytes()
        if (out.isEmpty()) error("MIT stages empty body")
        // The body must parse as a JSON object, and a parse failure throws. On the client path
        // that leads to the fallback. optString returns empty text for a missing key, which counts
        // as blank.
        val payload = JSONObject(String(out))
        if (payload.optString("maskPngBase64").isNullOrBlank()) {
            Log.w("GarveTix", "stages missing maskPngBase64 — restart MIT with mask default")
            error("stages missing maskPngBase64")
        }
        // Returns the raw bytes, not the parsed object, so ClientStages and the cached file get
        // the server's exact JSON.
        return out
    }

    private suspend fun readStageFrames(
        stream: InputStream,
        onProgress: suspend (Int, String) -> Unit,
    ): ByteArray {
        // use closes the stream on every exit, whether a result is returned or an error is thrown.
        stream.use { input ->
            while (true) {
                // Loops until a terminal frame arrives. A null from b_2.I means the stream ended
                // before any status 0 frame, which is an error.
                val frame = b_2.I(input) ?: error("MIT stages stream ended without result frame")
                when (frame.status) {
                    // Status 0 carries the result. It gets the same mask check as translateStages
                    // before progress is set to 88.
                    0 -> {
                        val out = frame.payload
                        if (out.isEmpty()) error("MIT stages stream empty result")
                        if (JSONObject(String(out)).optString("maskPngBase64").isNullOrBlank()) {
                            Log.w("GarveTix", "stages stream missing maskPngBase64 — restart MIT with mask default")
                            error("stages missing maskPngBase64")
                        }
                        onProgress.invoke(88, b_2.v("finished"))
                        return out
                    }
                    1 -> {
                        val message = String(frame.payload)
                        // b_2.C(message) yields the percent and label passed to onProgress, while
                        // the raw message is what gets logged.
                        val (percent, label) = b_2.C(message)
                        AppLog.log("[GarveTix] progress $percent% $message")
                        onProgress.invoke(percent, label)
                    }
                    2 -> {
                        val message = String(frame.payload)
                        Log.w("GarveTix", "stages stream error: $message")
                        error("MIT stages stream error: $message")
                    }
                    // Status 3 appends the payload text, so a payload of 2 adds #2 after the
                    // label. Statuses 3 and 4 set progress to fixed values of 6 and 8.
                    3 -> onProgress.invoke(6, b_2.v("queue") + " #${String(frame.payload)}")
                    4 -> onProgress.invoke(8, b_2.v("waiting"))
                    // Status 5 is only logged, cut to 200 chars. Unknown statuses are logged with
                    // their size and skipped, and the loop keeps reading.
                    5 -> AppLog.log("[GarveTix] stream meta ${String(frame.payload).take(200)}")
                    else -> AppLog.log("[GarveTix] ignore stream status=${frame.status} len=${frame.payload.size}")
                }
            }
        }
    }

    companion object {
        /**
         * Shared by the streaming and blocking stages calls, so both send the same options. The
         * mask is included, the inpainted image is left out, and the translator block matches the
         * one in translateFull.
         */
        private fun stagesRequestBody(targetLanguage: String): RequestBody {
            val pipeline = JSONObject()
                .put("pipeline_mode", "json_stages")
                .put("stages_include_mask", true)
                .put("stages_include_inpainted", false)
                .put(
                    "translator",
                    JSONObject()
                        .put("translator", "custom_openai")
                        .put("target_lang", targetLanguage),
                )
                .toString()
            return pipeline.toRequestBody("application/json; charset=utf-8".toMediaType())
        }
    }
}
