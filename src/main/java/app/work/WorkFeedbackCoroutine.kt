/*
 * One class with three modes, fixed by which secondary constructor built it and dispatched by
 * invoke. Mode 0 validates a work id and description, posts the feedback through the repository's
 * API, and returns a Result. Mode 1 launches three gesture coroutines into the given scope and
 * stores their jobs in shared slots. Mode 2 builds a mutator from the priority and the caller's
 * Job and passes it to h1_2.a, runs the block under a lock, then clears the mutator. Each mode
 * sets only its own lateinit fields, so a mode must read only those.
 */
package app.work

import android.util.Log
import completion.JobListCompletion
import detectors.DragGestureJob
import detectors.TapGestureJob
import gestures.TransformGestureJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.fenriria.app.ui.reader.translate.HubTranslateApiEnvelope
import pointer.PointerInput
import touch.TouchSettings
import app.translate.stages.f1_2
import app.translate.stages.g1_2
import app.translate.stages.h1_2
import zoom.DragCallbacks
import zoom.TapCallbacks
import zoom.ZoomCallbacks
import zoom.ZoomController

/**
 * kind is always 0, 1 or 2, because each secondary constructor passes one fixed value.
 */
class WorkFeedbackCoroutine private constructor(private val kind: Int) {

    /**
     * These fields are set only by the mode-0 constructor, and reading them in another mode throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var workId: String
    private lateinit var description: String
    private lateinit var repository: WorkCatalogRepository
    private lateinit var type: String
    private lateinit var items: List<Any?>
    private var extra: String? = null

    /**
     * These are the mode-1 fields; jobs needs at least three slots, because slots 0 to 2 are
     * written.
     */
    private lateinit var jobs: Array<Job?>
    private lateinit var childJobs: ArrayList<Any?>
    private lateinit var pointerInput: PointerInput
    private var pointerCount: Int = 0
    private lateinit var zoomController: ZoomController
    private lateinit var zoomCallbacks: ZoomCallbacks
    private lateinit var touchSettings: TouchSettings
    private lateinit var tapCallbacks: TapCallbacks
    private lateinit var dragCallbacks: DragCallbacks

    /**
     * These are the mode-2 fields, set only by the last constructor.
     */
    private lateinit var priority: f1_2
    private lateinit var mutatorMutex: h1_2
    private lateinit var block: suspend (Any?) -> Any?
    private var receiver: Any? = null

    constructor(
        workId: String,
        description: String,
        repository: WorkCatalogRepository,
        type: String,
        items: List<Any?>,
        extra: String?
    ) : this(0) {
        this.workId = workId
        this.description = description
        this.repository = repository
        this.type = type
        this.items = items
        this.extra = extra
    }

    constructor(
        jobs: Array<Job?>,
        childJobs: ArrayList<Any?>,
        pointerInput: PointerInput,
        pointerCount: Int,
        zoomController: ZoomController,
        zoomCallbacks: ZoomCallbacks,
        touchSettings: TouchSettings,
        tapCallbacks: TapCallbacks,
        dragCallbacks: DragCallbacks
    ) : this(1) {
        this.jobs = jobs
        this.childJobs = childJobs
        this.pointerInput = pointerInput
        this.pointerCount = pointerCount
        this.zoomController = zoomController
        this.zoomCallbacks = zoomCallbacks
        this.touchSettings = touchSettings
        this.tapCallbacks = tapCallbacks
        this.dragCallbacks = dragCallbacks
    }

    constructor(
        priority: f1_2,
        mutatorMutex: h1_2,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ) : this(2) {
        this.priority = priority
        this.mutatorMutex = mutatorMutex
        this.block = block
        this.receiver = receiver
    }

    suspend operator fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> submit()
        // Mode 1 returns as soon as the jobs are launched and does not wait for them.
        1 -> {
            launchGestureJobs(scope)
            Unit
        }
        else -> mutate(scope)
    }

    /**
     * Validation failures come back as a failure without any logging or network call; an id of "
     * " trims to empty and fails as "empty work id" even when the description is also empty.
     */
    private suspend fun submit(): Result<WorkFeedbackResponseDto> {
        val id = workId.trim()
        val reason = description.trim()
        if (id.length == 0) {
            return Result.failure(IllegalArgumentException("empty work id"))
        }
        if (reason.length == 0) {
            return Result.failure(IllegalArgumentException("empty description"))
        }
        // Any exception, including the IllegalStateException thrown below, becomes a failure that
        // onFailure logs.
        return runCatching<WorkFeedbackResponseDto> {
            val api = repository.api
            // A blank or "-" extra is sent as absent
            val ext = extra?.trim()?.takeIf { it.length > 0 && it != "-" }
            val response = api.submitWorkFeedback(id, WorkFeedbackRequest(type, reason, ext, items))
            val envelope: HubTranslateApiEnvelope<*>? = response.body()
            // A success needs an HTTP success, a body, the envelope's success flag and non-null
            // data; anything else falls through to the error path.
            if (response.isSuccessful && envelope != null && envelope.success && envelope.data != null) {
                Log.i(
                    "WorkCatalogRepository",
                    "work feedback ok workId=$id type=$type id=${(envelope.data as WorkFeedbackResponseDto).feedbackId}"
                )
                return@runCatching envelope.data as WorkFeedbackResponseDto
            }
            // The message comes from the envelope's error message if it is not blank, then the
            // HTTP status message, then a fixed fallback.
            val message = envelope?.errorMessage?.takeUnless { it.isBlank() }
                ?: response.message().let { if (it.isBlank()) "work feedback failed" else it }
            Log.w("WorkCatalogRepository", "work feedback failed workId=$id code=${response.code()} message=$message")
            throw IllegalStateException(message.toString())
        }.onFailure {
            Log.e("WorkCatalogRepository", "work feedback failed workId=$id type=${type}message", it)
        }
    }

    private fun launchGestureJobs(scope: CoroutineScope) {
        // The scope must carry a Job, or the !! throws a NullPointerException.
        val parentJob = scope.coroutineContext[Job]!!
        // The completion handler on the parent gets the same childJobs list that the gesture jobs
        // share, and it is registered before any of them start.
        parentJob.invokeOnCompletion(JobListCompletion(childJobs))
        // All three jobs share the same jobs array and childJobs list; slot 0 holds transform,
        // slot 1 tap, slot 2 drag.
        jobs[0] = scope.launch(
            start = CoroutineStart.DEFAULT,
            block = TransformGestureJob(pointerInput, pointerCount, zoomController, zoomCallbacks, childJobs, jobs)
        )
        jobs[1] = scope.launch(block = TapGestureJob(pointerInput, touchSettings, tapCallbacks, childJobs, jobs))
        jobs[2] = scope.launch(block = DragGestureJob(pointerInput, dragCallbacks, childJobs, jobs))
    }

    private suspend fun mutate(scope: CoroutineScope): Any? {
        // As above, the scope must carry a Job.
        val job = scope.coroutineContext[Job]!!
        val mutator = g1_2(priority, job)
        h1_2.a(mutatorMutex, mutator)
        val lock: Mutex = mutatorMutex.b
        // Because the block runs inside withLock, blocks sharing this mutex run one at a time, and
        // the block's result is returned.
        return lock.withLock {
            // The finally block runs even when the block throws or the coroutine is cancelled.
            try {
                block(receiver)
            } finally {
                // Clear the current mutator only while it is still this one
                val current = mutatorMutex.a
                // The loop stops once the value is swapped from this mutator to null, or once the
                // value is no longer this mutator, which leaves a newer value in place.
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        }
    }
}
