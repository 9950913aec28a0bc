/*
 * Carries one comic translate task's status, token usage, cost and result links as read from JSON
 * through Gson's @SerializedName mappings. Every constructor parameter has a default, so Kotlin
 * emits a no-argument constructor, and a key missing from the JSON keeps its default: zero counts,
 * BigDecimal.ZERO for cost and balance, or null for optional text. Two derived members only read
 * the fields. One reports whether a stages artifact is present, and the other reports whether the
 * task runs in the JSON stages pipeline. Both are recomputed on each call, so a copy() result
 * reflects the copied values.
 */
package net.fenriria.app.ui.reader.translate

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The `data` payload of a comic translate task.
 * Each field is mapped explicitly with @SerializedName.
 */
data class ComicTranslateTaskResponseDto(
    @SerializedName("taskId") val taskId: Long = 0,
    @SerializedName("userId") val userId: Long = 0,
    @SerializedName("comicId") val comicId: String? = null,
    @SerializedName("pageIndex") val pageIndex: Int = 0,
    @SerializedName("sourcePlatform") val sourcePlatform: String? = null,
    @SerializedName("sourceId") val sourceId: String? = null,
    @SerializedName("sourceUrl") val sourceUrl: String? = null,
    @SerializedName("sourceLang") val sourceLang: String? = null,
    @SerializedName("targetLang") val targetLang: String? = null,
    /** Task status value as sent by the server. */
    @SerializedName("status") val status: String = "",
    @SerializedName("progress") val progress: Int = 0,
    /** Current processing stage as sent by the server. */
    @SerializedName("currentStage") val currentStage: String? = null,
    /** Position in the translator queue, if reported. */
    @SerializedName("translatorQueuePosition") val translatorQueuePosition: Int? = null,
    /** Translation progress text, if reported. */
    @SerializedName("translationProgress") val translationProgress: String? = null,
    @SerializedName("sourceImageUrl") val sourceImageUrl: String? = null,
    @SerializedName("translatedImageUrl") val translatedImageUrl: String? = null,
    @SerializedName("stagesJsonUrl") val stagesJsonUrl: String? = null,
    @SerializedName("stagesJson") val stagesJson: String? = null,
    @SerializedName("imageHash") val imageHash: String? = null,
    /** "json_stages" marks the JSON stages pipeline, see [isJsonStagesPipeline]. */
    @SerializedName("pipelineMode") val pipelineMode: String? = null,
    @SerializedName("translationData") val translationData: String? = null,
    @SerializedName("tokenCount") val tokenCount: Long = 0,
    @SerializedName("promptCacheHitTokens") val promptCacheHitTokens: Long = 0,
    @SerializedName("promptCacheMissTokens") val promptCacheMissTokens: Long = 0,
    @SerializedName("completionTokens") val completionTokens: Long = 0,
    @SerializedName("cost") val cost: BigDecimal = BigDecimal.ZERO,
    @SerializedName("currency") val currency: String = "CNY",
    @SerializedName("translationRecordId") val translationRecordId: Long? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("balance") val balance: BigDecimal = BigDecimal.ZERO,
    @SerializedName("queuePosition") val queuePosition: Long? = null,
    @SerializedName("imageSize") val imageSize: Long? = null,
    @SerializedName("estimatedDuration") val estimatedDuration: Int? = null,
    @SerializedName("estimatedCompletionTime") val estimatedCompletionTime: String? = null,
    @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
    @SerializedName("originalFilename") val originalFilename: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
) {
    // Returns true when either the stages URL or the inline stages JSON has a non-whitespace
    // value, and false when both are null, empty or blank. For example, stagesJsonUrl = "  " with
    // stagesJson = "{}" gives true, because only one of the two needs content.
    fun hasStagesArtifact(): Boolean =
        !stagesJsonUrl.isNullOrBlank() || !stagesJson.isNullOrBlank()

    // Compares pipelineMode to "json_stages" without regard to case, so "JSON_STAGES" also
    // matches. A null mode makes the safe call yield null, and the == true check turns that into
    // false. As a getter-only body property it has no backing field, so it is left out of equals,
    // hashCode, toString, copy and Gson serialization.
    val isJsonStagesPipeline: Boolean
        get() = pipelineMode?.equals("json_stages", ignoreCase = true) == true
}
