package net.fenriria.app.ui.reader.translate

import com.google.gson.annotations.SerializedName

/**
 * 批量翻译任务详情：批次 ID 及其任务列表
 */
data class BatchJobDetailDto(
    @SerializedName("batchJobId")
    val batchJobId: Long = 0,
    @SerializedName("tasks")
    val tasks: List<ComicTranslateTaskResponseDto> = emptyList(),
)
