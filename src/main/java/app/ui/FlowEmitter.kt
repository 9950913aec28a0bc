/*
 * Acts as one FlowCollector whose emit is chosen by kind, with first, second and third holding
 * that kind's state. Kind 0 restarts a job for each value, kind 1 shows a toast for an action
 * result, kind 2 runs a block and forwards its result, kind 3 writes a boolean into a state
 * holder, and kind 4 drops leading values while a predicate holds. Any other kind passes the value
 * to yj.c_2.b. Kinds 0 and 4 keep state in Ref objects across emits, so an instance must serve a
 * single collection.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.result.ActionResult
import app.workdetail.FailedResult
import app.result.SucceededResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FlowEmitter(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * The caller's ref should start false; kind 4 sets it to true once and never resets it.
     */
    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) :
        this(matched, collector, predicate, 4)

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) :
        this(context, zj.b_2.m(context), ml.h_2(collector, null, 28), 5)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the job started for the previous value before launching a new one.
                val jobRef = first as Ref.ObjectRef<Job?>
                val previous = jobRef.element
                if (previous != null) {
                    previous.cancel(RestartCancellationException())
                    // Joining after cancel means the earlier job has fully finished before the
                    // next one starts.
                    previous.join()
                }
                val scope = second as CoroutineScope
                val function = third as suspend (Any?) -> Unit
                // The new job replaces the stored one, so the next value cancels exactly this job.
                jobRef.element = scope.launch {
                    function(value)
                }
            }
            1 -> {
                val result = value as ActionResult
                val context = first as Context
                // Any other ActionResult emits no toast.
                when (result) {
                    SucceededResult -> Toast.makeText(context, second as String, 0).show()
                    is FailedResult -> {
                        val text = result.message
                        val state = third as String
                        // A blank failure message falls back to the text held in third, so a
                        // message of "  " shows that fallback.
                        Toast.makeText(context, if (text.isBlank()) state else text, 1).show()
                    }
                }
            }
            2 -> {
                val flow = first as FlowCollector<Any?>
                val set = value as Set<*>
                val runner = second as s6.r_2
                val block = third as Function1<*, *>
                // K receives this coroutine's continuation; if it suspends, emit waits until it
                // resumes and only then forwards the loaded value.
                val loaded = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    ai.d_2.K(block, runner, continuation, true, false)
                }
                flow.emit(loaded)
            }
            3 -> {
                val state = second as w.o1_2
                (first as k1.o1_2).setValue(
                    if (value as Boolean) ((third as MutableState<*>).value as Function2<Any?, Any?, Any?>)(state.a.k(), state.d.getValue()) as Boolean else false
                )
            }
            4 -> {
                // Drops values while the predicate holds, then passes everything on.
                val flow = second as FlowCollector<Any?>
                // Once one value has passed, the predicate is never called again.
                if ((first as Ref.BooleanRef).element) {
                    flow.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                // A value matching the predicate is dropped; the first one that fails it sets the
                // flag and is emitted.
                if (predicate(value)) return
                (first as Ref.BooleanRef).element = true
                flow.emit(value)
            }
            else -> {
                yj.c_2.b(first as CoroutineContext, value, second, third as ml.h_2)
            }
        }
    }
}
