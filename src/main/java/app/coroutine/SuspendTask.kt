/*
 * Runs one of twelve suspendable routines chosen by kind, each driven by label as a resumable
 * state machine. invoke calls create for a fresh instance that carries over the captured values,
 * then starts it with ui.q.a; invokeSuspend re-enters from the top after each suspension. Before
 * each suspension it sets label and saves any locals it needs later into first or second, and
 * rebuilds them from those fields on resume. The routines cover syncing per-table observation
 * changes under two locks, before/action/after sequencing, channel sends, flow collection, a
 * registration upload, and exporting a cover page.
 */
package app.coroutine

import a3.j0_2
import android.content.Context
import android.util.Log
import app.ui2.e2_2
import cover.CoverWriter
import app.ipc.AppComponent
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import k1.o2_2
import k1.y0_2
import net.fenriria.app.model.ArchivePage
import app.archive2.ArchivePageSource
import pages.DocumentPageSource
import pages.LocalPageSource
import pages.PageSource
import push.PushEntryPoint
import push.PushRepository
import renderer.RenderedPageSource
import app.coroutine.g0_2
import app.coroutine.i0_2
import app.coroutine.j
import app.coroutine.k
import app.coroutine.x_2
import app.coroutine.y_2
import tasks.SuspendBlock
import uj.o0_2
import app.state3.o1_2
import app.state3.x0_2

/**
 * Several suspend blocks share this class; [kind] selects the one that runs.
 */
class SuspendTask : aj.i_2, ij.e_2<Any?, Any?, Any?> {

    /**
     * Resumption point of the current routine: 0 starts fresh, and each suspending call sets the
     * value that invokeSuspend dispatches on next time; an unexpected value throws
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed per instance; create and invokeSuspend both branch on it, and create turns any value
     * above 10 into 11.
     */
    @JvmField
    val kind: Int

    /**
     * Either a captured input or, once a routine suspends, a saved local such as a lock, a holder
     * or a pending failure.
     */
    @JvmField
    var first: Any? = null

    /**
     * Mutable for the same reason as first: create may store its incoming value here, and kinds 0
     * and 4 overwrite it with state needed after resuming.
     */
    @JvmField
    var second: Any? = null

    /**
     * Captured input that never changes after construction.
     */
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: yi.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Each overload fills a different subset of the three slots and leaves the rest null; create
     * picks the one matching what each kind reads.
     */
    constructor(second: Any?, third: Any?, completion: yi.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    // The flag only selects this overload, which fills first instead of second.
    constructor(first: Any?, third: Any?, completion: yi.c_2<Any?>?, kind: Int, withFirst: Boolean) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.third = third
    }

    constructor(third: Any?, completion: yi.c_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Builds a new instance of the same kind, copying the captured slots. Kinds 0, 3, 5, 6, 9 and
     * 10 also keep the incoming value in second. Kinds 1, 2, 4, 7, 8 and 11 ignore it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: yi.c_2<*>): yi.c_2<ui.q> {
        val continuation = completion as yi.c_2<Any?>
        when (kind) {
            0 -> {
                // Only third is captured here; the value passed to create becomes second, which
                // invokeSuspend reads as the y_2 connection.
                val task = SuspendTask(third, continuation, 0)
                task.second = value
                return task
            }
            1 -> return SuspendTask(second, third, continuation, 1)
            2 -> return SuspendTask(second, third, continuation, 2)
            3 -> {
                val task = SuspendTask(first, third, continuation, 3, false)
                task.second = value
                return task
            }
            4 -> return SuspendTask(third, continuation, 4)
            5 -> {
                val task = SuspendTask(first, third, continuation, 5, false)
                task.second = value
                return task
            }
            6 -> {
                val task = SuspendTask(first, third, continuation, 6, false)
                task.second = value
                return task
            }
            7 -> return SuspendTask(first, second, third, continuation, 7)
            8 -> return SuspendTask(first, second, third, continuation, 8)
            9 -> {
                val task = SuspendTask(first, third, continuation, 9, false)
                task.second = value
                return task
            }
            10 -> {
                val task = SuspendTask(first, third, continuation, 10, false)
                task.second = value
                return task
            }
            else -> return SuspendTask(first, second, third, continuation, 11)
        }
    }

    /**
     * Every call starts a separate instance at label 0 rather than reusing this one, so its label
     * and slots stay untouched.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as yi.c_2<*>) as SuspendTask).invokeSuspend(ui.q.a)

    /**
     * Each branch follows the same pattern: the first run does the work until a call returns
     * COROUTINE_SUSPENDED, and later runs pass result to com.bumptech.glide.e_2.C and continue
     * after that call.
     */
    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                val syncLock: ReentrantLock
                val states: k
                // Label 2 means the ops were handed to connection.d while syncLock stayed locked.
                // If C(result) throws, f is cleared and the lock released before rethrowing.
                if (label == 2) {
                    // Resumed after the sync block suspended while the lock was held.
                    syncLock = first as ReentrantLock
                    states = second as k
                    try {
                        com.bumptech.glide.e_2.C(result)
                    } catch (t: Throwable) {
                        states.f = false
                        syncLock.unlock()
                        throw t
                    }
                } else {
                    val connection: y_2
                    val skip: Any?
                    if (label != 0) {
                        if (label != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        connection = second as y_2
                        com.bumptech.glide.e_2.C(result)
                        skip = result
                    } else {
                        com.bumptech.glide.e_2.C(result)
                        connection = second as y_2
                        label = 1
                        // connection.a reports a Boolean; true ends the routine without touching
                        // any lock or flag.
                        skip = connection.a(this)
                        if (skip === suspended) {
                            return suspended
                        }
                    }
                    if (skip as Boolean) {
                        return ui.q.a
                    }
                    val owner = third as i0_2
                    states = owner.h
                    syncLock = states.e
                    // syncLock is taken before states.a and held until the end. The inner lock
                    // only guards reading and updating the counters and flags.
                    syncLock.lock()
                    val tableLock: ReentrantLock = try {
                        // f stays true for as long as syncLock is held and is reset to false on
                        // each path that releases it.
                        states.f = true
                        val lock = states.a
                        lock.lock()
                        lock
                    } catch (t: Throwable) {
                        syncLock.unlock()
                        throw t
                    }
                    // One operation per table, or null when nothing changed.
                    val ops: Array<j?>? = try {
                        // d marks pending changes and is cleared here, so a second run without new
                        // changes produces null and does nothing.
                        if (states.d) {
                            states.d = false
                            val length = states.b.size
                            val changes = arrayOfNulls<j>(length)
                            var changed = false
                            for (i in 0 until length) {
                                // A table counts as observed when its counter b[i] is positive.
                                // Example: b = [2, 0, 0] and c = [false, true, false] give [ADD,
                                // REMOVE, NO_OP], and c becomes [true, false, false].
                                val observed = states.b[i] > 0L
                                val observedFlags = states.c
                                val op: j
                                if (observed != observedFlags[i]) {
                                    observedFlags[i] = observed
                                    op = if (observed) j.ADD else j.REMOVE
                                    changed = true
                                } else {
                                    op = j.NO_OP
                                }
                                changes[i] = op
                            }
                            // If every entry is NO_OP, for example b = [0] with c = [false], the
                            // array is dropped and connection.d is never called.
                            if (changed) changes else null
                        } else {
                            null
                        }
                    } catch (t: Throwable) {
                        try {
                            tableLock.unlock()
                        } finally {
                            syncLock.unlock()
                        }
                        throw t
                    }
                    // The inner lock is released before the possibly suspending call, so only
                    // syncLock is held while the ops are applied.
                    try {
                        tableLock.unlock()
                    } catch (t: Throwable) {
                        syncLock.unlock()
                        throw t
                    }
                    if (ops != null && ops.isNotEmpty()) {
                        val pending = try {
                            // states and syncLock go into the slots because locals do not survive
                            // suspension; the label 2 branch reads them back.
                            second = states
                            first = syncLock
                            label = 2
                            connection.d(x_2.IMMEDIATE, g0_2(ops, owner, connection, null), this)
                        } catch (t: Throwable) {
                            states.f = false
                            syncLock.unlock()
                            throw t
                        }
                        if (pending === suspended) {
                            return suspended
                        }
                    }
                }
                // Common exit for the skip-free paths: clears f and releases syncLock after the
                // ops have run or when there was nothing to apply.
                states.f = false
                syncLock.unlock()
                return ui.q.a
            }
            1 -> {
                // Runs the optional target.r, then the action in third, then the optional
                // target.s. A failure in r skips the action but still reaches s.
                val target = second as u0.j
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var runAction = false
                // Labels 1 to 4 mean resumed after r, after the action, after s on success, and
                // after s on failure.
                when (label) {
                    0 -> {
                        com.bumptech.glide.e_2.C(result)
                        try {
                            val before = target.r
                            if (before != null) {
                                label = 1
                                if (before.invoke(this) === suspended) {
                                    return suspended
                                }
                            }
                            // Reached when r is absent or finished without suspending, so the
                            // action runs in the same pass.
                            runAction = true
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        com.bumptech.glide.e_2.C(result)
                        runAction = true
                    } catch (t: Throwable) {
                        failure = t
                    }
                    2 -> try {
                        com.bumptech.glide.e_2.C(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    3 -> {
                        com.bumptech.glide.e_2.C(result)
                        return ui.q.a
                    }
                    4 -> {
                        // The failure saved before s suspended is rethrown once s has finished; a
                        // failure of s itself escapes from C(result) first.
                        val pending = first as Throwable
                        com.bumptech.glide.e_2.C(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (runAction) {
                    try {
                        // Label 2 is set before the call, so a resume lands in the branch that
                        // only records a failure before moving on to s.
                        val action = third as v0.e_2
                        label = 2
                        if (action.a(target, this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // The closing block runs after both success and failure.
                val after = target.s
                if (failure != null) {
                    if (after != null) {
                        first = failure
                        label = 4
                        // If target.s suspends, the failure is rethrown on resume at label 4;
                        // otherwise it is thrown right after.
                        if (after.invoke(this) === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success with no closing block there is nothing left to run.
                if (after == null) {
                    return ui.q.a
                }
                label = 3
                if (after.invoke(this) === suspended) {
                    return suspended
                }
                return ui.q.a
            }
            2 -> {
                // Waits for loader.a and stores what it returns in holder.a. holder is kept in
                // first so the resumed pass can still reach it.
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                val holder: jj.y_2<Any?>
                val loaded: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    holder = first as jj.y_2<Any?>
                    com.bumptech.glide.e_2.C(result)
                    loaded = result
                } else {
                    com.bumptech.glide.e_2.C(result)
                    holder = second as jj.y_2<Any?>
                    val loader = third as u6.t_2
                    first = holder
                    label = 1
                    loaded = loader.a(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // Reached both directly and after resuming; in the second case the loaded value is
                // result itself.
                holder.a = loaded
                return ui.q.a
            }
            3 -> {
                // Collects the flow built from downstream by k1.q.J, using a collector made from
                // producer, downstream and third. The routine ends when collect returns.
                val downstream = first as o1_2
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    val producer = second as k1.o1_2
                    val fused = k1.q.J(j0_2(18, downstream))
                    val collector = a1.r_2(producer, downstream, third as y0_2, 3)
                    label = 1
                    if (fused.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return ui.q.a
            }
            4 -> {
                // Notifies listener, waits on tracker.k, then publishes b.value and clears j.
                // owner and lock are saved in second and first because the wait may suspend.
                var owner = third as gf.d_2
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                val mutex: ck.a_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    owner = second as gf.d_2
                    mutex = first as ck.c_2
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    val tracker = owner as x0_2
                    val listener = tracker.h
                    if (listener != null) {
                        // The listener call comes before the wait, so it is made even if the
                        // routine is cancelled while suspended in lock.g.
                        listener.d(tracker, w.d_2.j_2, tracker.g)
                    }
                    val lock = tracker.k
                    first = lock
                    second = owner
                    label = 1
                    if (lock.g(this) === suspended) {
                        return suspended
                    }
                    mutex = lock
                }
                try {
                    val tracker = owner as x0_2
                    // d and the observer get the same b.value read, and j is cleared so that
                    // observer is resumed at most once through this path.
                    tracker.d = tracker.b.value
                    val observer = tracker.j
                    if (observer != null) {
                        observer.resumeWith(tracker.b.value)
                    }
                    tracker.j = null
                } finally {
                    // mutex.e(null) sits in finally so it runs even if resuming the observer
                    // throws.
                    mutex.e(null)
                }
                return ui.q.a
            }
            5 -> {
                // Sends third into the channel in first. Any throwable from the send or from
                // resuming is caught and folded into outcome, so this branch returns a value
                // instead of throwing.
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                val outcome: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        com.bumptech.glide.e_2.C(result)
                        ui.q.a
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }
                } else {
                    com.bumptech.glide.e_2.C(result)
                    val channel = first as wj.v_2<Any?>
                    val element = third
                    try {
                        label = 1
                        if (channel.d(element, this) === suspended) {
                            return suspended
                        }
                        ui.q.a
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }
                }
                var value: Any? = ui.q.a
                // A failed outcome has its throwable taken out by ui.l_2.a and wrapped by wj.j. A
                // successful one keeps ui.q.a, and either is wrapped by wj.l_2.
                if (outcome is ui.k) {
                    value = wj.j(ui.l_2.a(outcome))
                }
                return wj.l_2(value)
            }
            6 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                val outcome: Any? = if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        com.bumptech.glide.e_2.C(result)
                        ui.q.a
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // Looks up the push repository for the given context and runs SuspendBlock
                    // with regId and that repository on bk.d_2.c. Failures from any step are
                    // logged, not thrown.
                    val ctx = first as Context
                    val regId = third as String
                    try {
                        // Called before the entry-point lookup, so the lookup comes second and its
                        // failures fall into the same catch.
                        jj.l_2.b(ctx)
                        val repository = (com.bumptech.glide.e_2.p(ctx, PushEntryPoint::class.java) as AppComponent)
                            .pushRepositoryProvider.get() as PushRepository
                        label = 1
                        if (uj.b0_2.G(bk.d_2.c, SuspendBlock(regId, repository, null, 26), this) === suspended) {
                            return suspended
                        }
                        ui.q.a
                    } catch (t: Throwable) {
                        com.bumptech.glide.e_2.k(t)
                    }
                }
                // ui.l_2.a gives the failure of outcome or null. A null message still logs, with
                // the text ending in null.
                val failure = ui.l_2.a(outcome)
                if (failure != null) {
                    Log.e("MiPushInit", "upload xiaomi regId failed: " + failure.message, failure)
                }
                return ui.q.a
            }
            7 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // Passes the c0.l_2 interaction to manager.a and disposes the handle in third
                    // once that call has returned.
                    val manager = first as c0.k
                    val interaction = second as c0.l_2
                    label = 1
                    if (manager.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // third may be null, in which case nothing is disposed.
                val handle = third as o0_2?
                handle?.dispose()
                return ui.q.a
            }
            8 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    val manager = first as c0.k
                    // Same as kind 7, but the interaction is a c0.j.
                    val interaction = second as c0.j
                    label = 1
                    if (manager.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val handle = third as o0_2?
                handle?.dispose()
                return ui.q.a
            }
            9 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // finished is computed from scope before the call, then handed with loop and
                    // true to xj.l0_2.l. The routine ends when that returns.
                    val scope = second as uj.y_2
                    val loop = first as xj.j<Any?>
                    val finished = (third as yj.e_2<Any?>).g(scope)
                    label = 1
                    if (xj.l0_2.l(loop, finished, true, this) === suspended) {
                        return suspended
                    }
                }
                return ui.q.a
            }
            10 -> {
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    com.bumptech.glide.e_2.C(result)
                } else {
                    com.bumptech.glide.e_2.C(result)
                    // Collects the flow k1.q.J builds from state with an e2_2 collector made from
                    // third, scope and 11, and ends when collection completes.
                    val scope = second as uj.y_2
                    val state = first as o2_2
                    val metricsFlow = k1.q.J(i1.i_2(state, 4))
                    val collector = e2_2(third as w.c_2, scope, 11)
                    label = 1
                    if (metricsFlow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return ui.q.a
            }
            else -> {
                // Writes one page of the PageSource in first to the file in second. Failures are
                // logged with the URL in third rather than thrown.
                val canonicalBookUrl = third as String
                val requestJob = first as PageSource
                val targetFile = second as File
                val suspended = zi.a_2.COROUTINE_SUSPENDED
                var failure: Throwable? = null
                if (label != 0) {
                    // All four labels resume the same way, since each export call is the last
                    // step.
                    if (label != 1 && label != 2 && label != 3 && label != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        com.bumptech.glide.e_2.C(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    com.bumptech.glide.e_2.C(result)
                    try {
                        // Document and rendered sources export index 0. Archive sources export the
                        // index of the ArchivePage that vi.m_2.e0 picks from listPages(). Local
                        // sources are written without suspending. Any other PageSource leaves the
                        // file untouched.
                        when (requestJob) {
                            is DocumentPageSource -> {
                                label = 1
                                if (requestJob.exportPage(0, targetFile, this) === suspended) {
                                    return suspended
                                }
                            }
                            is RenderedPageSource -> {
                                label = 2
                                if (requestJob.exportPage(0, targetFile, this) === suspended) {
                                    return suspended
                                }
                            }
                            is ArchivePageSource -> {
                                // Like the exports, a failure here, for example from an empty page
                                // list, is caught below and only logged.
                                val firstPageIndex = (vi.m_2.e0(requestJob.listPages()) as ArchivePage).index
                                label = 3
                                if (requestJob.exportPage(firstPageIndex, targetFile, this) === suspended) {
                                    return suspended
                                }
                            }
                            is LocalPageSource -> CoverWriter.writeCover(requestJob, targetFile, canonicalBookUrl)
                        }
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // A failure recorded on the first pass or on resume ends in the same log line, and
                // the routine still returns ui.q.a.
                if (failure != null) {
                    Log.e(
                        "CoverManager",
                        "ensureUnifiedCoverFromFirstPageIfMissing failed canonicalBookUrl=$canonicalBookUrl msg=${failure.message}",
                        failure
                    )
                }
                return ui.q.a
            }
        }
    }
}
