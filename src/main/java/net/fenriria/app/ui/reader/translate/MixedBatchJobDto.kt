/*
 * Gson-mapped state of a batch job: task counters, status and stage strings, overall progress,
 * language pair, and timestamps kept as raw strings.
 */
package net.fenriria.app.ui.reader.translate

import com.google.gson.annotations.SerializedName

data class MixedBatchJobDto(
    @SerializedName("batchJobId")
    val batchJobId: Long = 0,
    val userId: Long = 0,
    val batchType: String? = null,
    val originalFilename: String? = null,
    val totalTasks: Int = 0,
    val completedTasks: Int = 0,
    val failedTasks: Int = 0,
    val processingTasks: Int = 0,
    val status: String? = null,
    val currentStage: String? = null,
    val overallProgress: Int = 0,
    val errorMessage: String? = null,
    val compressedUrl: String? = null,
    val comicId: String? = null,
    val sourceLang: String? = null,
    val targetLang: String? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
)
