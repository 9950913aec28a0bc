/*
 * Packs five unrelated suspend actions into one class that can be passed wherever a suspend
 * (CoroutineScope) -> Unit is expected. Each public constructor fixes kind and stores its inputs
 * in the shared target, argument, flag and pageIndex fields. invoke then casts those fields back
 * to the types that constructor stored, so a constructor and its branch must agree on that layout.
 */
package app.ui

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import app.reader2.ReaderViewModel
import app.subsample.PageSource
import app.translate.CompletedState
import app.translate.FailedState
import app.translate.ReaderTranslatePageState
import app.translate.RunningState
import app.workdetail.WorkDetailResourceSummary
import app.workdetail.WorkDetailViewModel
import app.workdetail.toResourceCounts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto
import java.io.File

// Several coroutine bodies share this class; [kind] selects the one the constructor set up.
class ArchiveFileLoadStep private constructor(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
    private val flag: Boolean,
    private val pageIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 3: workId goes into argument and forceRefresh into flag, which is handed to
     * loadResourceSummary.
     */
    constructor(workId: String, viewModel: WorkDetailViewModel, forceRefresh: Boolean) :
        this(3, viewModel, workId, forceRefresh, 0)

    /**
     * Kind 2: failed lands in flag and decides whether the response is recorded as a failure or as
     * progress.
     */
    constructor(viewModel: ReaderViewModel, pageIndex: Int, response: ComicTranslateTaskResponseDto, failed: Boolean) :
        this(2, viewModel, response, failed, pageIndex)

    /**
     * Kind 1: forceCached true marks the page cached; false keeps the page's existing cached
     * value.
     */
    constructor(viewModel: ReaderViewModel, pageIndex: Int, forceCached: Boolean, file: File) :
        this(1, viewModel, file, forceCached, pageIndex)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        highlighted: Boolean,
        animationSpec: AnimationSpec<Float>
    ) : this(0, animatable, animationSpec, highlighted, 0)

    /**
     * Kind 4 reaches the else branch, as would any kind outside 0 to 3.
     */
    constructor(enabled: Boolean, onResult: (Boolean) -> Unit, pageSource: PageSource) :
        this(4, onResult, pageSource, enabled, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                // flag true animates to full scale; false shrinks to 0.8.
                val scale = if (flag) 1.0f else 0.8f
                animatable.animateTo(scale, argument as AnimationSpec<Float>)
            }

            1 -> {
                val file = argument as File
                (target as ReaderViewModel).translatePageStates.update { pages ->
                    val page = pages[pageIndex]
                    // With no state at pageIndex the map is returned unchanged, so no entry is
                    // created here.
                    if (page != null) {
                        val cached = if (flag) true else page.cached
                        // The lambda builds a new map rather than mutating; StateFlow.update may
                        // rerun it under contention.
                        pages + (pageIndex to page.completed().copy(status = CompletedState, cached = cached, localFile = file))
                    } else {
                        pages
                    }
                }
            }

            2 -> {
                val response = argument as ComicTranslateTaskResponseDto
                (target as ReaderViewModel).translatePageStates.update { pages ->
                    val page = pages[pageIndex]
                        ?: ReaderTranslatePageState(RunningState(response.progress, response.translationProgress), null, false)
                    val status = if (flag) {
                        FailedState(response.errorMessage ?: response.status)
                    } else {
                        // Progress is clamped to 0..100, so 130 becomes 100 and -5 becomes 0.
                        RunningState(response.progress.coerceIn(0, 100), response.translationProgress ?: response.currentStage)
                    }
                    // Prefers the translated image, then the stages JSON URL, and otherwise keeps
                    // the page's previous URL.
                    val imageUrl = response.translatedImageUrl ?: response.stagesJsonUrl ?: page.imageUrl
                    var updated = page.copy(status = status, imageUrl = imageUrl)
                    // On failure the page also goes through completed(), after status and imageUrl
                    // are already set.
                    if (flag) {
                        updated = updated.completed()
                    }
                    pages + (pageIndex to updated)
                }
            }

            3 -> {
                val workId = argument as String
                val viewModel = target as WorkDetailViewModel
                val summary = viewModel.resourceSummary
                // loading is raised before the request while the earlier counts stay in place
                // until a result arrives.
                summary.value = summary.value.copy(loading = true)
                viewModel.repository.loadResourceSummary(workId, flag)
                    .onSuccess { resources ->
                        summary.value = WorkDetailResourceSummary(resources.toResourceCounts(), resources.totalSize, false, true)
                    }
                    .onFailure { error ->
                        Log.w("WorkDetailViewModel", "load resource summary failed workId=$workId: ${error.message}", error)
                        // On failure the earlier counts are dropped and loaded is false.
                        summary.value = WorkDetailResourceSummary(loading = false, loaded = false)
                    }
            }

            else -> {
                val onResult = target as (Boolean) -> Unit
                val pageSource = argument as PageSource
                // When disabled, false is reported once and nothing is observed.
                if (!flag) {
                    onResult(false)
                } else {
                    // snapshotFlow emits the current isLoaded value and then each change. collect
                    // does not finish by itself, so this runs until the scope is cancelled.
                    snapshotFlow { pageSource.isLoaded }.collect { onResult(pageSource.isLoaded) }
                }
            }
        }
    }
}
