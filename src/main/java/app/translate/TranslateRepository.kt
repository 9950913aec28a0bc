/*
 * Wraps a ComicTranslateApi so that each method calls one endpoint, or pages through one, and
 * returns the payload inside a Result. Every method follows the same path: it checks the HTTP
 * status and the parsed body first, then checks the envelope's success flag and data. Any failure
 * raises error(), which runCatching turns into Result.failure. The class holds no mutable state
 * between calls.
 */
package app.translate

import app.drive.AppLog
import net.fenriria.app.ui.reader.translate.BatchJobDetailDto
import net.fenriria.app.ui.reader.translate.ComicTranslateApi
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto
import net.fenriria.app.ui.reader.translate.MixedTaskItemDto
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// 翻译仓库：把“调 API → 拆 envelope → 错误解包”统一收敛到一处。
class TranslateRepository(
    private val api: ComicTranslateApi,
) {
    // 提交翻译任务：把图片字节流编码成 multipart 形式，与 pageIndex / sourceLang 等字段一起上传。
    // envelope 失败时优先取非空白的 errorMessage，否则拼出带 success / errorCode 的描述。
    suspend fun createTranslateTask(
        imageBytes: ByteArray,
        fileName: String,
        pageIndex: Int,
        sourceLang: String,
        targetLang: String,
        sourcePlatform: String?,
        sourceUrl: String?,
        imageHash: String?,
        pipelineMode: String?,
    ): Result<ComicTranslateTaskResponseDto> {
        // runCatching catches both error() and exceptions thrown by the API call. The caller gets
        // a Result.failure instead of a throw.
        return runCatching {
            // The image part is always labeled image/jpeg, whatever fileName or the bytes actually
            // are.
            val imagePart = MultipartBody.Part.createFormData(
                "image",
                fileName,
                imageBytes.toRequestBody("image/jpeg".toMediaTypeOrNull()),
            )
            // 可选字段为 null 或空白时不上传。
            val response = api.createAsyncTranslateTask(
                null,
                MultipartBody.Part.createFormData("pageIndex", pageIndex.toString()),
                imagePart,
                MultipartBody.Part.createFormData("sourceLang", sourceLang),
                MultipartBody.Part.createFormData("targetLang", targetLang),
                sourcePlatform.takeIf { it != null && it.isNotBlank() }
                    ?.let { MultipartBody.Part.createFormData("sourcePlatform", it) },
                null,
                sourceUrl.takeIf { it != null && it.isNotBlank() }
                    ?.let { MultipartBody.Part.createFormData("sourceUrl", it) },
                imageHash.takeIf { it != null && it.isNotBlank() }
                    ?.let { MultipartBody.Part.createFormData("imageHash", it) },
                pipelineMode.takeIf { it != null && it.isNotBlank() }
                    ?.let { MultipartBody.Part.createFormData("pipelineMode", it) },
                "sampleapp-android",
            )
            val envelope = response.body()
            // error() returns Nothing, so after this block the compiler treats envelope as
            // non-null.
            if (!response.isSuccessful || envelope == null) {
                val errorMessage = buildHttpErrorMessage(response)
                AppLog.warn("[Translate] createAsync HTTP/body failure: $errorMessage")
                error(errorMessage)
            }
            // A blank message falls back to the built text. For example, errorMessage " " with
            // success=false and no data gives "translate create failed (success=false errorCode=…
            // dataNull=true)".
            if (!envelope.success || envelope.data == null) {
                val errorMessage = envelope.errorMessage
                    ?.takeUnless { it.isBlank() }
                    ?: "translate create failed (success=${envelope.success} errorCode=${envelope.errorCode} dataNull=${envelope.data == null})"
                AppLog.warn("[Translate] createAsync envelope failure: $errorMessage")
                error(errorMessage)
            }
            // The check above proves data is non-null at this point, so it is returned without a
            // cast.
            envelope.data
        }
    }

    // getTask 同样拆 envelope 并统一错误，成功和失败都记日志。
    suspend fun getTask(taskId: Long): Result<ComicTranslateTaskResponseDto> {
        return runCatching {
            val response = api.getTask(taskId)
            val envelope = response.body()
            if (!response.isSuccessful || envelope == null) {
                error(buildHttpErrorMessage(response))
            }
            if (!envelope.success || envelope.data == null) {
                // Unlike createTranslateTask, only a null message falls back here. A blank
                // errorMessage becomes the failure text as it is.
                error(envelope.errorMessage ?: "translate getTask failed")
            }
            // Success is logged only after both checks pass, so the full task detail is written on
            // every successful poll.
            AppLog.info("[Translate] getTask taskId=$taskId detail=${envelope.data}")
            envelope.data
        }.onFailure { error ->
            AppLog.error("[Translate] getTask taskId=$taskId failed: ${error.message}")
        }
    }

    // 按 batchJobId 查询批量任务详情。
    suspend fun getBatchJob(batchJobId: Long): Result<BatchJobDetailDto> {
        return runCatching {
            val response = api.getBatchJobInfo(batchJobId)
            val envelope = response.body()
            if (!response.isSuccessful || envelope == null) {
                error(buildHttpErrorMessage(response))
            }
            if (!envelope.success || envelope.data == null) {
                // Same two-stage check as getTask. Only a null message falls back to the fixed
                // text.
                error(envelope.errorMessage ?: "translate getBatchJobInfo failed")
            }
            // Reading tasks.size here relies on data being non-null after the check above.
            AppLog.info("[Translate] getBatchJobInfo batchJobId=$batchJobId tasks=${envelope.data.tasks.size}")
            envelope.data
        }.onFailure { error ->
            AppLog.error("[Translate] getBatchJobInfo batchJobId=$batchJobId failed: ${error.message}")
        }
    }

    // 逐页拉取混合任务，直到空页或最后一页；每页 pageSize 限制在 1..100。
    suspend fun listMixedTasks(pageSize: Int): Result<MutableList<MixedTaskItemDto>> {
        return runCatching {
            val collected = mutableListOf<MixedTaskItemDto>()
            // Pages are zero-based, so the first request asks for page 0.
            var currentPage = 0
            // For example, a pageSize of 0 becomes 1 and 500 becomes 100.
            val normalizedPageSize = pageSize.coerceIn(1, 100)
            while (true) {
                val response = api.getMixedTasks(
                    currentPage,
                    normalizedPageSize,
                    null,
                )
                val envelope = response.body()
                if (!response.isSuccessful || envelope == null) {
                    // A failure on any page fails the whole Result, and items already collected
                    // from earlier pages are dropped.
                    error(buildHttpErrorMessage(response))
                }
                if (!envelope.success || envelope.data == null) {
                    error(envelope.errorMessage ?: "translate list mixed tasks failed")
                }
                val payload = envelope.data
                // Items are appended before the stop checks, so the final page's items are kept.
                collected += payload.content
                // An empty page or a totalPages of zero or less ends the loop, so a server that
                // reports no page count cannot cause endless requests.
                if (payload.content.isEmpty() || payload.totalPages <= 0) break
                currentPage += 1
                // For example, with totalPages=3 the loop fetches pages 0, 1 and 2. After page 2
                // currentPage becomes 3, which meets the limit, and the loop stops.
                if (currentPage >= payload.totalPages) break
            }
            collected
        }
    }
}
