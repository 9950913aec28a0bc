/*
 * Provides suspend helpers that screens call from coroutines. One animates a 0 to 1 fraction. One
 * resolves a comic's translation tasks through the repository, with fallbacks. One waits for a
 * Dropbox OAuth redirect and exchanges its code. One reruns stage processing under a mutex. One
 * bridges a Glide load into a coroutine producer. The helpers share no state with each other; the
 * state they touch lives in the objects passed in, such as the DropboxOAuthCallback flags and the
 * stage repository's cached ids and owner.
 */
package app.actions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState
import browser.hasCustomTabSupport
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideRequestType
import dropbox.DropboxAuthClient
import glideflow.ImageFlowListener
import glideflow.ImageFlowTarget
import app.history.ui.ComicTranslationHistoryViewModel
import holder.StableHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.ui.compose2.ErrorMessage
import model.StageOwner
import net.fenriria.app.R
import net.fenriria.app.ui.reader.translate.ComicTranslateTaskResponseDto
import oauth.DropboxOAuthCallback
import oauth.OAuthExchangeState
import snackbar.SnackbarController
import stage.StageRepositoryHolder

/**
 * Animates a value from 0f to 1f with [animationSpec], reporting every frame to [onFrame].
 */
suspend fun animateFraction(
    animationSpec: AnimationSpec<Float>,
    onFrame: (value: Float, velocity: Float) -> Unit,
) {
    // Each frame passes the current value and velocity to onFrame, and the call suspends until the
    // spec finishes or the coroutine is cancelled.
    animate(initialValue = 0f, targetValue = 1f, animationSpec = animationSpec, block = onFrame)
}

/**
 * Fetches translation task details for a comic. A "hub:batch:<id>" key is loaded as a
 * single batch job; otherwise local and hub task ids are fetched one by one, falling back
 * to the comic's hub batch jobs when no task could be loaded.
 */
suspend fun ComicTranslationHistoryViewModel.fetchTaskDetails(
    comicKey: String,
    localTaskIds: List<Long>,
): List<ComicTranslateTaskResponseDto> {
    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails start comicKey=$comicKey localTaskIds=$localTaskIds"
    )

    // For example, "hub:batch:42" gives 42 and " hub:batch: 7 " gives 7 after both trims.
    // "hub:batch:0", "hub:batch:abc" and any key without the prefix give null, so those keys take
    // the task-id path below.
    val directBatchJobId = comicKey.trim()
        .takeIf { it.startsWith("hub:batch:") }
        ?.substringAfter("hub:batch:", "")
        ?.trim()
        ?.toLongOrNull()
        ?.takeIf { it > 0L }
    if (directBatchJobId != null) {
        Log.i(
            "ComicTranslationHistoryVM",
            "fetchTaskDetails direct batch request comicKey=$comicKey batchJobId=$directBatchJobId"
        )
        // getOrNull turns any repository failure into null. A direct batch key never falls back to
        // task ids: it yields the batch's tasks or an empty list.
        val batchResp = translateRepository.getBatchJob(batchJobId = directBatchJobId).getOrNull()
        if (batchResp != null) {
            Log.i(
                "ComicTranslationHistoryVM",
                "fetchTaskDetails direct batch request done batchJobId=$directBatchJobId taskCount=${batchResp.tasks.size}"
            )
            return batchResp.tasks
        }
        Log.i(
            "ComicTranslationHistoryVM",
            "fetchTaskDetails direct batch request failed/no data batchJobId=$directBatchJobId"
        )
        return emptyList()
    }

    // These rows are read only for the log line below.
    val hubRows = taskHolder.getHubTaskRows(comicKey)
    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails hubRows comicKey=$comicKey rows=$hubRows"
    )

    // Non-positive ids are dropped here and for the local ids, so zero or negative placeholders
    // never reach getTask.
    val hubTaskIds = taskHolder.getHubTaskIds(comicKey)
        .filter { it > 0L }
    val hubTaskIdsByBookUrl = taskHolder.getHubTaskIdsByBookUrl(comicKey)
        .filter { it > 0L }

    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails hubTaskIds comicKey=$comicKey ids=$hubTaskIds"
    )
    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails hubTaskIdsByBookUrl comicKey=$comicKey ids=$hubTaskIdsByBookUrl"
    )

    // The linked set removes duplicates and keeps first-seen order. For example, local [5, 3], hub
    // [3, 9] and by-url [9, 2] merge to 5, 3, 9, 2.
    val mergedTaskIds = linkedSetOf<Long>().apply {
        addAll(localTaskIds.filter { it > 0L })
        addAll(hubTaskIds)
        addAll(hubTaskIdsByBookUrl)
    }
    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails mergedIds comicKey=$comicKey ids=$mergedTaskIds"
    )

    // Tasks are fetched one after another, not in parallel. Any id whose fetch fails is dropped
    // silently by mapNotNull, so the result can be shorter than the id set.
    val tasks = mergedTaskIds.mapNotNull { taskId ->
        Log.i(
            "ComicTranslationHistoryVM",
            "fetchTaskDetails request getTask taskId=$taskId"
        )
        translateRepository.getTask(taskId = taskId).getOrNull()
    }
    // This fallback runs when there were no ids or every fetch failed. The first batch job that
    // loads wins, and later ids are not requested; if none loads, the empty list is returned.
    if (tasks.isEmpty()) {
        val batchJobIds = linkedSetOf<Long>().apply {
            addAll(taskHolder.getHubBatchJobIds(comicKey))
            addAll(taskHolder.getHubBatchJobIdsByBookUrl(comicKey))
        }
        for (batchJobId in batchJobIds) {
            Log.i(
                "ComicTranslationHistoryVM",
                "fetchTaskDetails batch fallback comicKey=$comicKey batchJobId=$batchJobId"
            )
            val batchResp = translateRepository.getBatchJob(batchJobId = batchJobId).getOrNull()
            if (batchResp != null) {
                Log.i(
                    "ComicTranslationHistoryVM",
                    "fetchTaskDetails batch tasks count=${batchResp.tasks.size}"
                )
                return batchResp.tasks
            }
        }
    }
    Log.i(
        "ComicTranslationHistoryVM",
        "fetchTaskDetails done comicKey=$comicKey fetchedTaskIds=${tasks.map { it.taskId }}"
    )
    return tasks
}

/**
 * Opens the Dropbox authorization page, waits up to 5 minutes for the redirect,
 * exchanges the returned code on the IO dispatcher and stores the result in
 * [tokenState] and [accountState]. Failures are reported through [messages];
 * the busy and pending states are always reset at the end.
 */
suspend fun captureFromBusy(
    context: Context,
    authUrl: String,
    messages: SnackbarController,
    authClient: DropboxAuthClient,
    tokenState: MutableState<String>,
    accountState: MutableState<String>,
    busyState: MutableState<Boolean>,
    pendingState: MutableState<String?>,
) {
    // The flag is set before the try so that the finally block clears it on every exit path,
    // including early returns, the timeout and cancellation.
    DropboxOAuthCallback.isAwaitingRedirect = true
    try {
        // Every failure path shows the same localized message; the specific cause goes only to the
        // log.
        val fail = { msg: String ->
            messages.emitError(ErrorMessage(msg = msg))
        }
        // The function checks that a browser can handle authUrl but does not launch it here.
        if (!hasCustomTabSupport(context, authUrl)) {
            Log.e("AddServerScreen", "Dropbox OAuth: no browser available")
            fail(context.getString(R.string.cloud_oauth_failed))
            return
        }
        // The wait is 300_000 ms, which is five minutes. It ends at the first non-null redirect
        // value; on timeout the result is null.
        val raw = withTimeoutOrNull(300_000L) {
            DropboxOAuthCallback.redirectUri.filterNotNull().first()
        }
        if (raw == null) {
            Log.w("AddServerScreen", "Dropbox OAuth: timed out waiting for redirect")
            fail(context.getString(R.string.cloud_oauth_failed))
            return
        }
        when (val r = DropboxOAuthCallback.parseResult(raw)) {
            is OAuthExchangeState.Failure -> {
                Log.e("AddServerScreen", "Dropbox OAuth redirect error=${r.message}")
                fail(context.getString(R.string.cloud_oauth_failed))
            }
            is OAuthExchangeState.Success -> {
                // The token exchange runs on the IO dispatcher, so the caller's dispatcher is not
                // blocked by it.
                val result = withContext(Dispatchers.IO) {
                    authClient.exchangeCodeForToken(
                        code = r.code,
                        codeVerifier = r.codeVerifier,
                    )
                }
                if (result != null) {
                    // A refresh token is preferred over the access token. A missing or blank
                    // account name is stored as an empty string.
                    tokenState.value = result.refreshToken ?: result.accessToken
                    accountState.value = result.accountName?.takeIf { it.isNotBlank() } ?: ""
                } else {
                    Log.e("AddServerScreen", "Dropbox OAuth token exchange failed codePresent=true")
                    fail(context.getString(R.string.cloud_oauth_failed))
                }
            }
        }
    } finally {
        DropboxOAuthCallback.isAwaitingRedirect = false
        // Busy and pending are reset even after a successful exchange, so the caller must not
        // reset them again expecting a later completion.
        busyState.value = false
        pendingState.value = null
    }
}

/**
 * The async children are launched in the receiver scope, so a failure in any stage cancels that
 * scope's other children and is rethrown by awaitAll.
 */
suspend fun CoroutineScope.refresh(
    stageRepo: StageRepositoryHolder,
    ids: List<Long>,
    owner: StageOwner,
) {
    // Re-runs every stage in parallel only when the ids or the owner differ from the last run.
    stageRepo.mutex.withLock {
        // toList takes a snapshot, so later changes to the caller's list cannot alter the cached
        // value compared on the next call.
        val effective = ids.toList()
        if (effective != stageRepo.cached || owner != stageRepo.owner) {
            stageRepo.map.values
                .map { task ->
                    async {
                        task.processStage(effective, owner)
                    }
                }.awaitAll()
            // The cache is updated only after every stage has completed. If a stage throws, cached
            // and owner keep their old values and the next call reruns all stages.
            stageRepo.cached = effective
            stageRepo.owner = owner
        }
    }
}

/**
 * Starts a Glide request of the given [type] into [target], reporting its progress
 * to this producer, and suspends until the producer is closed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ProducerScope<T>.renderIn(
    target: ImageFlowTarget,
    requestManager: RequestManager,
    type: GlideRequestType,
    data: StableHolder<Any?>,
    requestOptions: StableHolder<Any?>,
    requestListener: StableHolder<Any?>,
    options: ImageOptions,
) {
    // The target receives this producer so it can send load results into the flow.
    target.setProducerScope(this)
    // The listener reads target.failure lazily through the lambda, so it sees the value at the
    // moment a load fails.
    val listener = ImageFlowListener(this) { target.failure }
    // requestOptions.value must hold a BaseRequestOptions, or that checked cast throws. The
    // listener casts are unchecked, and requestListener.value may be null.
    var builder: RequestBuilder<Any> = when (type) {
        GlideRequestType.DRAWABLE -> requestManager.asDrawable()
            .load(data.value)
            .apply(requestOptions.value as BaseRequestOptions<*>)
            .addListener(listener as RequestListener<Drawable>)
            .addListener(requestListener.value as RequestListener<Drawable>?)
        GlideRequestType.GIF -> requestManager.asGif()
            .load(data.value)
            .apply(requestOptions.value as BaseRequestOptions<*>)
            .addListener(listener as RequestListener<GifDrawable>)
            .addListener(requestListener.value as RequestListener<GifDrawable>?)
        GlideRequestType.BITMAP -> requestManager.asBitmap()
            .load(data.value)
            .apply(requestOptions.value as BaseRequestOptions<*>)
            .addListener(listener as RequestListener<Bitmap>)
            .addListener(requestListener.value as RequestListener<Bitmap>?)
    } as RequestBuilder<Any>
    // The size override applies only when both dimensions are positive. For example, 0x300 leaves
    // sizing to Glide and the target.
    if (options.requestSize.width > 0 && options.requestSize.height > 0) {
        builder = builder.override(options.requestSize.width, options.requestSize.height)
    }
    // into starts the load; results arrive through the target and listener callbacks.
    builder.into(target)
    // awaitClose keeps the producer open until it is closed or cancelled. No cleanup block is
    // given, so nothing is released here when that happens.
    awaitClose()
}
