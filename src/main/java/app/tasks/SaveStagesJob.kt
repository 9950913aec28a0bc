/*
 * Packs many unrelated suspend bodies into one SuspendLambda, picking the body by the integer kind
 * fixed at construction and keeping each body's input in argument. A caller invokes the object as
 * a two-argument function: invoke asks create for a fresh copy bound to the given continuation and
 * runs that copy's invokeSuspend, so the original instance keeps its kind, argument and state.
 * Inside invokeSuspend, many kinds are two-step state machines. State 0 does the work and stores a
 * resume label before a call that may return COROUTINE_SUSPENDED, and a later resume at that label
 * only rethrows any failure carried in result. Kinds 7, 10, 26 and 27 instead read state as an
 * index or file number and finish in one pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import auth.AuthResult
import app.auth.AuthResultHub
import app.ui.ComposerHelper
import app.hub.HubLoginViewModel2
import app.hub.HubThirdPartyLoginViewModel
import app.hub2.HubAuthComponents
import hubauth.authDataStore
import net.fenriria.app.database.AppDatabase_Impl
import observers.FlowObserver
import app.archive2.PdfBookSource
import app.reading.ReadingRecordViewModel
import remote.MainThreadJob
import app.filebrowser.RemoteLibraryViewModel
import app.addserver.ServerViewModel
import app.subsample.StreamSource
import app.transfer.TransferCoordinator
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine bodies selected by [kind]. [state] is the resume label, or the item index
 * for kinds 7 and 10 and the file number for kinds 26 and 27.
 */
class SaveStagesJob : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend. Values 0 to 26 pick their own body,
     * and create turns any other value into 27, which treats argument as a URL string.
     */
    @JvmField val kind: Int
    /**
     * Mutable because the state machines store their resume label here before each suspending
     * call. For kinds 7 and 10 it is the item index to move to, and for 26 and 27 it is the number
     * mixed into the stream name; invokeSuspend does not change it for those four kinds.
     */
    @JvmField var state: Int
    /**
     * Untyped input that invokeSuspend casts per kind, for example a view model, a File or a URL
     * string. A wrong type for the kind fails with ClassCastException when the body runs.
     */
    @JvmField val argument: Any?

    constructor(index: Int, file: File, completion: Continuation<Any?>?) : super(2, completion) {
        kind = 26
        state = index
        argument = file
    }

    /**
     * Keeps the given state, so create uses this constructor for kinds 7, 10 and 27, where state
     * carries data rather than a resume label.
     */
    constructor(argument: Any?, state: Int, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.state = state
    }

    /**
     * Starts at state 0, the entry label that invokeSuspend expects on the first run of kinds 0 to
     * 25.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.state = 0
    }

    /**
     * Returns a new job with the same kind, argument and state and the given completion; value is
     * ignored. The 7, 10 branch is checked before the 0..25 range, so those kinds keep their index
     * in state instead of resetting it to 0. Kind 26 goes through the File constructor. Any kind
     * above 26 is rebuilt as 27 with argument cast to String, so a non-string argument throws
     * here.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val job = when (kind) {
            7, 10 -> SaveStagesJob(argument, state, continuation, kind)
            26 -> SaveStagesJob(state, argument as File, continuation)
            in 0..25 -> SaveStagesJob(argument, continuation, kind)
            else -> SaveStagesJob(argument as String, state, continuation, 27)
        }
        return job as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the fresh copy rather than this instance, so the same SaveStagesJob can be invoked
        // more than once without its own state being advanced.
        val job = create(p1, p2 as Continuation<*>) as SaveStagesJob
        return when (kind) {
            // For these kinds the caller always gets COROUTINE_SUSPENDED, whatever value the body
            // returned. Kinds 4 to 6 can only leave invokeSuspend by suspending or throwing, and
            // kind 23 itself returns COROUTINE_SUSPENDED.
            4, 5, 6, 23 -> {
                job.invokeSuspend(Result.success<Any?>(Unit))
                COROUTINE_SUSPENDED
            }
            // Kinds 7 and 10 never suspend, so returning Unit here reports the finished result
            // directly.
            7, 10 -> {
                job.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
            else -> job.invokeSuspend(Result.success<Any?>(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                // On the resume path, label 1 returns the value passed to resume as the job's
                // result; any other nonzero label throws.
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val stages = (argument as WindowTracker).stages
                state = 1
                // The return value of uj.b0_2.h becomes the result of invokeSuspend unchanged,
                // either COROUTINE_SUSPENDED or a finished value.
                uj.b0_2.h(ScopeJob(stages, null, 2), this)
            }
            1 -> {
                val viewModel = argument as ReadingRecordViewModel
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val initialLoad = viewModel.initialLoad
                        state = 1
                        // resetStats and the call after it run only once initialLoad.b has
                        // completed, either here without suspending or after a resume at label 1.
                        if (initialLoad.b(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                viewModel.resetStats()
                // Passes a kind 7 ScopeJob for the same view model to uj.b0_2.v, with
                // viewModelScope as the first argument.
                uj.b0_2.v(viewModel.viewModelScope, null, ScopeJob(viewModel, null, 7), 3)
                Unit
            }
            2 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val serverViewModel = argument as ServerViewModel
                        state = 1
                        // Completes with Unit once loadServers returns, whether or not it
                        // suspended first.
                        if (serverViewModel.loadServers(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            3 -> {
                val remoteLibraryViewModel = argument as RemoteLibraryViewModel
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Builds the books flow from the book DAO's database, cast to
                        // AppDatabase_Impl, together with the single table name "book".
                        // FlowObserver kind 1 receives each item for the same view model.
                        val books = xj.l0_2.j(
                            vh.c_2.g(
                                remoteLibraryViewModel.database.bookDao().db as AppDatabase_Impl,
                                arrayOf("book"),
                                o0.l1_2(6)
                            )
                        )
                        val observer = FlowObserver(1, remoteLibraryViewModel)
                        state = 1
                        // The job stays at label 1 for as long as collect runs, and ends with Unit
                        // only if collect returns.
                        if (books.collect(observer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            4 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val results = AuthResultHub.results
                        // Collects AuthResultHub.results.a into FlowObserver kind 2 for the login
                        // view model.
                        val observer = FlowObserver(2, argument as HubLoginViewModel2)
                        state = 1
                        if (results.a.collect(observer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached only if collect returns. Because this collect is treated as never
                // returning, the body throws KotlinNothingValueException instead of finishing with
                // a value.
                throw KotlinNothingValueException()
            }
            5 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val results = AuthResultHub.results
                        val hubThirdPartyLoginViewModel = argument as HubThirdPartyLoginViewModel
                        // Same as kind 4, but with FlowObserver kind 3 for the third-party login
                        // view model.
                        val observer = FlowObserver(3, hubThirdPartyLoginViewModel)
                        state = 1
                        if (results.a.collect(observer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            6 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val results = AuthResultHub.results
                        // Same collection again, this time with FlowObserver kind 4 holding a
                        // Context instead of a view model.
                        val observer = FlowObserver(4, argument as Context)
                        state = 1
                        if (results.a.collect(observer, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            7 -> {
                // Never suspends. State holds the target index, not a label, so there is no resume
                // path.
                result.getOrThrow()
                val listState = argument as h0.v_2
                val index = state
                val position = listState.d
                // prefetchState.d() is called and its b cleared only when position.b.g() differs
                // from index or position.c.g() is not 0. Moving to index 4 while already at (4, 0)
                // leaves prefetchState alone.
                if (position.b.g() != index || position.c.g() != 0) {
                    val prefetchState = listState.m
                    prefetchState.d()
                    prefetchState.b = null
                }
                // Always called with offset 0, even when the position was already there.
                position.a(index, 0)
                position.e = null
                // The ?. call skips j() when listState.j is null.
                listState.j?.j()
                Unit
            }
            8 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (argument as qk.u0_2).c as w.k
                        // Builds the spec from 0.0f, 400.0f, 0.5f and 1, then hands it to w.d_2.j
                        // together with animatable, 0.0f and true.
                        val spec = w.d_2.w(0.0f, 400.0f, 0.5f, 1)
                        state = 1
                        if (w.d_2.j(animatable, 0.0f, spec, true, null, this, 8) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            9 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val block = argument as ij.c_2
                        // Wraps block in a kind 5 MainThreadJob and passes it with zj.n_2.a to
                        // uj.b0_2.G. The job ends with Unit and drops whatever that call returns.
                        val mainThreadJob = MainThreadJob(block, null, 5)
                        state = 1
                        if (uj.b0_2.G(zj.n_2.a, mainThreadJob, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            10 -> {
                // Like kind 7, but for grid state with per-lane offsets. State is the target
                // index, and the body never suspends.
                result.getOrThrow()
                val gridState = argument as j0.u_2
                val index = state
                val scrollPosition = gridState.c
                val indexState = scrollPosition.e as k1.f1_2
                val offsetState = scrollPosition.f as k1.f1_2
                // True unless indexState already holds index and offsetState already holds 0. It
                // decides both the prefetch reset and which branch below runs.
                val positionChanged = !(indexState.g() == index && offsetState.g() == 0)
                if (positionChanged) {
                    val prefetchState = gridState.t_3
                    prefetchState.d()
                    prefetchState.b = null
                }
                val layoutInfo = gridState.d.value as j0.m_2
                val visibleItems = layoutInfo.m as List<j0.p_2>
                // Visible item with the requested index, if it is on screen
                val visibleItem: j0.p_2? = if (visibleItems.isNotEmpty()) {
                    // The range check against the first and last a values limits binarySearch to
                    // indices that could be on screen. The search relies on visibleItems being
                    // sorted by a.
                    val firstIndex = visibleItems.first().a
                    if (index <= visibleItems.last().a && firstIndex <= index) {
                        // binarySearch returns a negative insertion point when no item has a equal
                        // to index, and getOrNull maps that to null. With items a = 5..12 and
                        // index 8 the search returns 3; with index 3 the range check already gives
                        // null.
                        visibleItems.getOrNull(visibleItems.binarySearch { it.a - index })
                    } else {
                        null
                    }
                } else {
                    null
                }
                // An on-screen item is reused only when the position changes. When the position is
                // unchanged, or when index is off screen, the else branch recomputes indices and
                // offsets from scratch.
                if (visibleItem != null && positionChanged) {
                    val orientation = layoutInfo.u
                    val laneOffsets = layoutInfo.b
                    // o packs two ints in one Long: vertical layouts take the low 32 bits and
                    // others take the high 32. For o = (10 shl 32) or 20, vertical gives 20 and
                    // horizontal gives 10.
                    val itemOffset = (if (orientation == Orientation.Vertical) visibleItem.o and 0xffffffffL else visibleItem.o shr 32).toInt()
                    val newOffsets = IntArray(laneOffsets.size)
                    for (lane in laneOffsets.indices) {
                        // Shifts every lane by the same item offset, so lane offsets [0, 5] with
                        // itemOffset 20 become [20, 25].
                        newOffsets[lane] = laneOffsets[lane] + itemOffset
                    }
                    scrollPosition.d = newOffsets
                    // Updates offsetState from the current lane indices in scrollPosition.c and
                    // the new offsets. The index state is left as it was.
                    offsetState.h(j0.q.b(scrollPosition.c as IntArray, newOffsets))
                } else {
                    // Asks scrollPosition.b for one index per lane, keeping the lane count of the
                    // current scrollPosition.c array.
                    val indices = (scrollPosition.b as b4.w_2).invoke(index, (scrollPosition.c as IntArray).size) as IntArray
                    // All lanes start at offset 0, matching the 0 offset that positionChanged
                    // compares against.
                    val offsets = IntArray(indices.size)
                    scrollPosition.c = indices
                    (scrollPosition.e as k1.f1_2).h(j0.q.a(indices))
                    scrollPosition.d = offsets
                    offsetState.h(j0.q.b(indices, offsets))
                    (scrollPosition.h as i0.j0_2).a(index)
                    scrollPosition.g = null
                }
                // The ?. call skips j() when gridState.h is null.
                gridState.h?.j()
                Unit
            }
            11 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val holder = argument as x0.g_2
                        state = 1
                        // Hands an rk.v0_2 built from holder to uj.b0_2.h and finishes with Unit
                        // after it.
                        if (uj.b0_2.h(rk.v0_2(holder, null, 8), this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            12 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val indication = argument as o0.p0_2
                        state = 1
                        // State is set to 1 before collection starts. This branch returns
                        // COROUTINE_SUSPENDED whatever xj.k0_2.j returns, so the job completes
                        // only through a resume at label 1.
                        val interactions = t.c0_2()
                        val interactionFlow = indication.a.a
                        val collector = cm.e2_2(interactions, indication, 7)
                        xj.k0_2.j(interactionFlow, collector, this)
                        return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            13 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val events = AuthResultHub.events
                        val authResult = argument as AuthResult
                        state = 1
                        // Emits the result into AuthResultHub.events, and suspends only if emit
                        // does.
                        if (events.emit(authResult, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            14 -> {
                val owner = argument as q7.l_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Builds a pipeline from a kind 28 a1.c2_2 for owner, maps it through
                        // xj.l0_2.s with a kind 12 ml.h_2, and collects the output into a q7.i_2
                        // for the same owner.
                        val snapshots = k1.q.J(a1.c2_2(28, owner))
                        val mapper = ml.h_2(owner, null, 12)
                        val mapped = xj.l0_2.s(snapshots, xj.w_2(mapper, null))
                        val collector = q7.i_2(owner)
                        state = 1
                        if (mapped.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            15 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val source = argument as s6.i0_2
                        state = 1
                        // Finishes with Unit after source.e completes; its value is dropped.
                        if (source.e(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            16 -> {
                val gestureOwner = argument as sc.n_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // When gestureOwner.d.value is true, nothing is started and the job ends
                        // at once with Unit while still at state 0.
                        if (!(gestureOwner.d.value as Boolean)) {
                            state = 1
                            if (y.h1_2.b(gestureOwner.b, p5.r_2(gestureOwner, null, 1), this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            17 -> {
                val pointerNode = argument as u2.j0_2
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val handler: PointerInputEventHandler = pointerNode.r
                        // Stores label 2 rather than 1. The resume branch accepts both 1 and 2, so
                        // either label finishes with Unit.
                        state = 2
                        if (handler.invoke(pointerNode, this) === suspended) {
                            return suspended
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            18 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val job = argument as uj.e1_2
                        state = 1
                        // Passes the job to uj.b0_2.g and ends with Unit afterwards.
                        if (uj.b0_2.g(job, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            19 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val scrollNode = argument as w.x0_2
                        state = 1
                        // Calls the static C on the node and ends with Unit after it returns.
                        if (w.x0_2.C(scrollNode, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            20 -> {
                val hubAuthComponents = argument as HubAuthComponents
                val preferences: Any?
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Nothing is read when the access token is missing or blank; in that case
                        // the job ends with Unit at state 0.
                        val accessToken = hubAuthComponents.tokenStore.getAccessToken()
                        if (accessToken == null || accessToken.isBlank()) {
                            return Unit
                        }
                        val data = hubAuthComponents.context.authDataStore.data
                        state = 1
                        // Result of xj.l0_2.n on the auth data store's data. If the call suspends,
                        // the value arrives later through result at label 1 and is used the same
                        // way.
                        preferences = xj.l0_2.n(data, this)
                        if (preferences === suspended) {
                            return suspended
                        }
                    }
                    1 -> preferences = result.getOrThrow()
                    // Label 2 is the resume after the IoJob call below, so nothing is left to do.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val stored = (preferences as Preferences)[HubAuthComponents.PREFERENCE_KEY]
                // A missing key and a blank stored value both end up empty after trim, and either
                // one stops the job with Unit.
                val value = stored?.trim() ?: ""
                if (value.isEmpty()) {
                    return Unit
                }
                state = 2
                // Runs a kind 26 IoJob with the trimmed value and the components through uj.b0_2.G
                // with bk.d_2.c. Its result is dropped.
                if (uj.b0_2.G(bk.d_2.c, IoJob(value, hubAuthComponents, null, 26), this) === suspended) {
                    return suspended
                }
                Unit
            }
            21 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        // Three fresh jj.w_2 holders, all passed to the collector, which is built
                        // with the source and kind 2.
                        val firstHolder = jj.w_2()
                        val secondHolder = jj.w_2()
                        val thirdHolder = jj.w_2()
                        val source = argument as y.f0_2
                        val interactionFlow = source.o.a
                        val collector = o0.x_2(firstHolder, secondHolder, thirdHolder, source, 2)
                        state = 1
                        // As with kind 12, the branch returns COROUTINE_SUSPENDED whatever
                        // xj.k0_2.j returns, and completes through a resume at label 1.
                        xj.k0_2.j(interactionFlow, collector, this)
                        return suspended
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            22 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val gestureNode = argument as y.k0_2
                        state = 1
                        // Passes the gesture node with a null second argument to qk.d1.h and ends
                        // with Unit.
                        if (qk.d1.h(gestureNode, null, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            23 -> {
                val node = argument as y.d1
                // True when resuming at label 1, which means the channel wait has already finished
                // and the first channel.i call below must be skipped.
                var awaitingFrame = false
                when (state) {
                    0 -> result.getOrThrow()
                    1 -> {
                        result.getOrThrow()
                        awaitingFrame = true
                    }
                    // Label 2 is the resume after the frame wait. node.t's d() is called here,
                    // mirroring the call made after a frame wait that did not suspend.
                    2 -> {
                        result.getOrThrow()
                        val tracker = node.t
                        if (tracker != null) {
                            (tracker as y.n1_2).d()
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On the first run (label 0) and after a frame (label 2), the job waits on
                // node.y_3 before entering the loop, if that channel exists.
                if (!awaitingFrame) {
                    val channel = node.y_3
                    if (channel != null) {
                        state = 1
                        if (channel.i(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Runs until suspended: wait for a frame while tracking, then for the next signal
                while (true) {
                    // Each pass sets the label before its suspending call, so a resume re-enters
                    // at the matching step. The loop leaves only by break, which leads to
                    // returning COROUTINE_SUSPENDED.
                    if (node.t != null) {
                        // Builds a kind 11 x1.c_2, wraps it in k1.r0_2 with 0, and hands it to the
                        // element that k1.q.x finds in the coroutine context.
                        val frameCallback = x1.c_2(11)
                        state = 2
                        if (k1.q.x(context).a(k1.r0_2(0, frameCallback), this) === suspended) {
                            break
                        }
                        val tracker = node.t
                        if (tracker != null) {
                            (tracker as y.n1_2).d()
                        }
                    }
                    val channel = node.y_3
                    if (channel != null) {
                        state = 1
                        if (channel.i(this) === suspended) {
                            break
                        }
                    }
                }
                // Reached only after a break, so this body never finishes kind 23 with a value.
                suspended
            }
            24 -> {
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                // Works like kind 0: whatever transfers.B returns is the job's result, and a
                // resume at label 1 returns the resumed value.
                val transfers = (argument as TransferCoordinator).transfers
                state = 1
                transfers.B(this)
            }
            25 -> {
                when (state) {
                    0 -> {
                        result.getOrThrow()
                        val pdfBookSource = argument as PdfBookSource
                        state = 1
                        // Ends with Unit once the PDF source's load completes.
                        if (pdfBookSource.load(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            26 -> {
                result.getOrThrow()
                // Names the stream from the file number in state and the prefix
                // "translated_local_", joined by ComposerHelper.concat.
                val name = ComposerHelper.concat(state, "translated_local_")
                val file = argument as File
                // Opening the file throws FileNotFoundException if it is missing or unreadable.
                // The opened stream passes to StreamSource and is not closed here.
                StreamSource(FileInputStream(file), name)
            }
            else -> {
                result.getOrThrow()
                // Any kind other than 0 to 26 lands here, since create maps them all to 27;
                // argument must be a URL string.
                val url = argument as String
                val httpURLConnection = URL(url).openConnection() as HttpURLConnection
                // Allows 30000 ms to connect and 120000 ms per read. A timeout surfaces from this
                // body as SocketTimeoutException.
                httpURLConnection.connectTimeout = 30000
                httpURLConnection.readTimeout = 120000
                httpURLConnection.instanceFollowRedirects = true
                // connect and inputStream block the calling thread; nothing in this branch
                // suspends.
                httpURLConnection.connect()
                // Uses the same naming as kind 26 but with the prefix "translated_", so remote and
                // local streams with the same number get different names.
                val name = ComposerHelper.concat(state, "translated_")
                // For an HTTP error status, getInputStream throws an IOException and no
                // StreamSource is built. On success, both the stream and the connection are left
                // open for the StreamSource.
                val inputStream = httpURLConnection.inputStream
                StreamSource(inputStream, name)
            }
        }
    }
}
