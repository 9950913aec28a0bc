/*
 * Implements a suspend lambda over a CoroutineScope whose body is chosen by kind. Kind 0 animates
 * to 1 or 0 and then runs a callback, kind 1 may refresh a search on the IO dispatcher before a
 * batch lookup, kind 2 writes a translation entry into the ReaderViewModel state map, and kind 3
 * sends an interaction built from a MutableState's value and then clears it. label records where
 * to resume: each suspending call sets label first, starts with this object as its continuation,
 * and a later resume re-enters invokeSuspend at the matching branch. invoke runs a fresh copy made
 * by create.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.lookup.KeywordSuspendLambda
import app.reader2.ReaderViewModel
import app.translate.IdleStatus
import app.translate.ProgressStatus
import app.translate.ReadyStatus
import app.translate.TranslateState
import app.work.WorkCatalogEntry
import app.work.WorkLookupViewModel
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * file holds a different value per kind: an animatable, a view model, a File, or for kind 3 the
 * state saved across suspension; step is used only by kind 2, as the map index.
 */
internal class LookupSuspendLambda private constructor(
    @JvmField val kind: Int,
    @JvmField var step: Int,
    @JvmField val flag: Boolean,
    @JvmField var file: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Builds kind 2, with index stored as step and keyword as third.
     */
    constructor(file: File?, viewModel: ReaderViewModel, flag: Boolean, keyword: String, index: Int, completion: Continuation<Any?>?) :
        this(2, index, flag, file, viewModel, keyword, completion)

    constructor(viewState: MutableState<Any?>, flag: Boolean, source: c0.k?, completion: Continuation<Any?>?) :
        this(3, 0, flag, null, viewState, source, completion)

    constructor(animatable: w.c_2, flag: Boolean, spec: w.r1_2, onFinished: () -> Unit, completion: Continuation<Any?>?) :
        this(0, 0, flag, animatable, spec, onFinished, completion)

    constructor(flag: Boolean, viewModel: WorkLookupViewModel, keyword: String, query: String, completion: Continuation<Any?>?) :
        this(1, 0, flag, viewModel, keyword, query, completion)

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Copies step and file as they are now, while label starts again at 0, so the copy always
        // begins at its first step.
        return LookupSuspendLambda(kind, step, flag, file, second, third, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as LookupSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure passed in before any work is done.
                        result.getOrThrow()
                        val animatable = file as w.c_2
                        // flag true animates to 1.0, false to 0.0.
                        val target = if (flag) 1.0F else 0.0F
                        val spec = second as w.r1_2
                        label = 1
                        // The call runs with this lambda as its continuation.
                        val outcome = suspend<Any?> {
                            animatable.d(target, spec)
                        }.startCoroutineUninterceptedOrReturn(this)
                        // If the animation finishes without suspending, execution falls through to
                        // the callback at once.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A failed animation rethrows here, so the callback runs only after success.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (third as () -> Unit)()
                return Unit
            }
            1 -> {
                val viewModel = file as WorkLookupViewModel
                val keyword = second as String
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // With flag false the IO refresh and its log are skipped, going straight
                        // to lookupBatch.
                        if (flag) {
                            val repository = viewModel.repository
                            val query = third as String
                            label = 1
                            val outcome = suspend<Any?> {
                                withContext(
                                    Dispatchers.IO,
                                    KeywordSuspendLambda(keyword, repository, query, null, 9) as suspend CoroutineScope.() -> Any?,
                                )
                            }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // The same log line is written at label 1 when the refresh resumes
                            // instead of completing at once.
                            Log.i("WorkLookupViewModel", "refreshSearch keyword=$keyword")
                        }
                    }
                    1 -> {
                        result.getOrThrow()
                        Log.i("WorkLookupViewModel", "refreshSearch keyword=$keyword")
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val query = third as String
                // Setting label 2 first means a resume after lookupBatch just returns Unit; the
                // call's own result is never used.
                label = 2
                val outcome = suspend<Any?> {
                    viewModel.lookupBatch(keyword, query, WorkCatalogEntry.KMANGA, true, flag)
                }.startCoroutineUninterceptedOrReturn(this)
                return if (outcome === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else Unit
            }
            2 -> {
                val keyword = third as String
                val index = step
                val flow = (second as ReaderViewModel).translateStates
                result.getOrThrow()
                val file = file as File?
                if (file != null) {
                    // The compareAndSet loop rereads the map and retries if another writer
                    // replaced it in between, so entries for other indices are not lost; map +
                    // pair builds a new map rather than editing the old one.
                    do {
                        val current = flow.value
                        val map = current as Map<Int, TranslateState>
                        // An index with no entry starts from IdleStatus, null and false.
                        val state = map[index] ?: TranslateState(IdleStatus, null, false)
                        // With a file, the entry is cleared and set to ReadyStatus with the
                        // keyword and file; its flag is true only when flag holds and keyword is
                        // non-empty.
                        val updated = TranslateState.cleared(state).copy(ReadyStatus, keyword, flag && keyword.length > 0, file)
                    } while (!flow.compareAndSet(current, map + (index to updated)))
                } else {
                    // Without a file, flag plus a non-empty keyword marks the entry
                    // ProgressStatus(0) and returns early.
                    if (flag && keyword.length > 0) {
                        while (true) {
                            val current = flow.value
                            val map = current as Map<Int, TranslateState>
                            val state = map[index] ?: TranslateState(IdleStatus, null, false)
                            val updated = state.copy(ProgressStatus(0), keyword, false, null)
                            if (flow.compareAndSet(current, map + (index to updated))) {
                                return Unit
                            }
                        }
                    }
                    do {
                        val current = flow.value
                        val map = current as Map<Int, TranslateState>
                        var state = map[index] ?: TranslateState(IdleStatus, null, false)
                        // An empty keyword clears the entry before it becomes ReadyStatus; a
                        // non-empty one keeps the other fields. For example, flag true with
                        // keyword "" reaches this loop because the check above fails.
                        if (keyword.length <= 0) {
                            state = TranslateState.cleared(state)
                        }
                        val updated = state.copy(ReadyStatus, keyword, false, null)
                    } while (!flow.compareAndSet(current, map + (index to updated)))
                }
                return Unit
            }
            else -> {
                var viewState = second as MutableState<Any?>
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A null value ends the lambda without clearing the state.
                        val value = viewState.value as c0.m_2? ?: return Unit
                        val source = third as c0.k?
                        val interaction: c0.j = if (flag) c0.n_2(value) else c0.l_2(value)
                        if (source != null) {
                            // The state is stored in file before suspending and read back from
                            // there at label 1.
                            file = viewState
                            label = 1
                            val outcome = suspend<Any?> {
                                source.a(interaction)
                            }.startCoroutineUninterceptedOrReturn(this)
                            if (outcome === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        viewState = file as MutableState<Any?>
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared both when source is null and after the interaction is sent.
                viewState.value = null
                return Unit
            }
        }
    }
}
