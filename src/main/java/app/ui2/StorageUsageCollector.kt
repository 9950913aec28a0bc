/*
 * A FlowCollector whose capacityKey selects one of twelve emit branches (0 through 10 plus a
 * fallback). Each branch casts the two untyped keys to the objects it needs, so a key value that
 * does not match its capacityKey fails with a cast error at emit time. The branches update state
 * holders, launch paging or selection work in a view model scope, or keep lists of interaction
 * objects and derive state from the newest entry or from a bit mask. Other branches filter values
 * for another collector or start an animation. Branch 4 delegates to processServers, which emits
 * the server list, waits for usage to load and then starts an IO task.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.effects.StateLayerFadeOut
import app.loaders.UsageLoader
import app.logging.LogHelper
import app.scale.ScaleTracker
import app.selection.SelectionUpdate
import app.selection.SelectionViewModel
import app.serverlist.LoadNextPage
import app.serverlist.ServerListState
import app.serverlist.ServerListViewModel
import app.storage.ServerList
import app.storage.ServerStorageModel
import app.storage.ServersIoTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * What serversKey and statsKey hold depends on capacityKey, and the names fit only some branches;
 * for example, branch 8 casts serversKey to ScaleTracker and statsKey to a callback.
 */
class StorageUsageCollector(
    val serversKey: Any?,
    val statsKey: Any?,
    val capacityKey: Int,
) : FlowCollector<Any?> {

    /**
     * This constructor always builds the branch-5 collector and puts each argument into the
     * primary parameter that branch 5 reads.
     */
    constructor(statsKey: k1.y0_2<Any?>, serversKey: k1.e1_2) : this(serversKey, statsKey, 5)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (capacityKey) {
            // Branch 0 stores the emitted string in the statsKey holder, falling back to
            // serversKey as a String when the value is null.
            0 ->
                (statsKey as k1.y0_2<Any?>).value = (value as String?)
                    ?: (serversKey as String)
            1 -> {
                val visible = value as Boolean
                val model = statsKey as k1.y0_2<Any?>
                // Branch 1 asks for the next page only when the value is true and the state in
                // statsKey shows more pages, no load in progress and no end reached.
                if (visible &&
                    (model.value as ServerListState).hasMore &&
                    !(model.value as ServerListState).loading &&
                    !(model.value as ServerListState).listEnded
                ) {
                    val viewModel = serversKey as ServerListViewModel
                    val uiState = viewModel.uiState
                    // The same three conditions are checked again on the view model's own uiState,
                    // so LoadNextPage is launched only when both states agree.
                    if (!(uiState.value as ServerListState).loading &&
                        (uiState.value as ServerListState).hasMore &&
                        !(uiState.value as ServerListState).listEnded
                    ) {
                        viewModel.viewModelScope.launch(
                            block = LoadNextPage(viewModel, null, 0) as suspend CoroutineScope.() -> Unit,
                        )
                    }
                }
            }
            // Branch 2 handles c0.j values for the node in serversKey. A c0.o_2 goes to node.W0 or
            // node.x.a, depending on node.w. Any other value updates a state layer and animates it
            // in the statsKey scope.
            2 -> {
                val interaction = value as c0.j
                val node = serversKey as g1.a_2
                if (interaction is c0.o_2) {
                    if (node.w) {
                        node.W0(interaction)
                    } else {
                        node.x.a(interaction)
                    }
                } else {
                    val scope = statsKey as CoroutineScope
                    var stateLayer = node.t
                    var targetValue = 0.0f
                    // The state layer is created on the first value that is not a c0.o_2. It
                    // copies node.p and node.s, starts with an empty list, and is stored in node.t
                    // so that later emits reuse it.
                    if (stateLayer == null) {
                        stateLayer = g1.h_2()
                        stateLayer.a = node.p
                        stateLayer.b = node.s
                        stateLayer.c = w.d_2.a(0.0f)
                        stateLayer.d = ArrayList<Any?>()
                        a3.m_2.m(node)
                        node.t = stateLayer
                    }
                    val interactions = stateLayer.d as ArrayList<Any?>
                    // Each paired type either adds the value or removes the earlier entry it holds
                    // in .a. Any other type returns early and leaves the state layer unchanged.
                    when (interaction) {
                        is c0.h_2 -> interactions.add(interaction)
                        is c0.i_2 -> interactions.remove(interaction.a)
                        is c0.d_2 -> interactions.add(interaction)
                        is c0.e_2 -> interactions.remove(interaction.a)
                        is c0.b_2 -> interactions.add(interaction)
                        is c0.c_2 -> interactions.remove(interaction.a)
                        is c0.a_2 -> interactions.remove(interaction.a)
                        else -> return
                    }
                    // The result of vi.m_2.n0 on the list is compared with stateLayer.e, and an
                    // animation is launched only when it has changed.
                    val newest = vi.m_2.n0(interactions) as c0.j?
                    if ((stateLayer.e as c0.j?) != newest) {
                        if (newest != null) {
                            // The target comes from the g1.b_2 returned by stateLayer.b: field c
                            // for c0.h_2, b for c0.d_2 and a for c0.b_2. Any other type keeps 0.
                            val alphas = (stateLayer.b as () -> Any?).invoke() as g1.b_2
                            val hovered = newest is c0.h_2
                            if (hovered) {
                                targetValue = alphas.c
                            } else if (newest is c0.d_2) {
                                targetValue = alphas.b
                            } else if (newest is c0.b_2) {
                                targetValue = alphas.a
                            }
                            // c0.d_2 and c0.b_2 use w.r1_2(45, w.x_2.d, 2) instead of the default
                            // g1.f_2.a; c0.h_2 and other types keep the default.
                            var spec = g1.f_2.a
                            if (!hovered) {
                                if (newest is c0.d_2) {
                                    spec = w.r1_2(45, w.x_2.d, 2)
                                } else if (newest is c0.b_2) {
                                    spec = w.r1_2(45, w.x_2.d, 2)
                                }
                            }
                            scope.launch(
                                block = g1.g_2(stateLayer, targetValue, spec, null) as suspend CoroutineScope.() -> Unit,
                            )
                        } else {
                            // With no newest entry, the layer fades out through StateLayerFadeOut.
                            // The spec becomes w.r1_2(150, w.x_2.d, 2) only when the previous
                            // entry was a c0.b_2 and neither a c0.h_2 nor a c0.d_2.
                            val previous = stateLayer.e as c0.j?
                            var spec = g1.f_2.a
                            if (previous !is c0.h_2 && previous !is c0.d_2 && previous is c0.b_2) {
                                spec = w.r1_2(150, w.x_2.d, 2)
                            }
                            scope.launch(
                                block = StateLayerFadeOut(stateLayer, spec, null, 4) as suspend CoroutineScope.() -> Unit,
                            )
                        }
                        // Storing newest here lets later emits that leave the newest entry
                        // unchanged skip the animation entirely.
                        stateLayer.e = newest
                    }
                }
            }
            // Branch 3 adds each c0.d_2 to the serversKey list, removes the entry a c0.e_2 refers
            // to, and sets node.u to whether the list is non-empty.
            3 -> {
                val interaction = value as c0.j
                val list = serversKey as ArrayList<Any?>
                if (interaction is c0.d_2) {
                    list.add(interaction)
                } else if (interaction is c0.e_2) {
                    list.remove(interaction.a)
                }
                val focused = !list.isEmpty()
                val node = statsKey as h1.h0_2
                // node.a1 runs only when the flag flips; for example, a second c0.d_2 while one is
                // already present leaves u true and skips the call.
                if (focused != node.u) {
                    node.u = focused
                    node.a1()
                }
            }
            4 -> processServers(value as List<*>)
            // Branch 5 sets the statsKey holder to true, then passes the event's c field to
            // serversKey.h.
            5 -> {
                val backEvent = value as b.a_2
                (statsKey as k1.y0_2<Any?>).value = true
                (serversKey as k1.e1_2).h(backEvent.c)
            }
            // Branch 6 expects a Pair of a number, truncated to Int, and a Boolean. The index is
            // written to statsKey at once, before SelectionUpdate runs on Dispatchers.IO in the
            // view model scope.
            6 -> {
                val pair = value as Pair<*, *>
                val index = (pair.first as Number).toInt()
                val flag = pair.second as Boolean
                (statsKey as k1.f1_2).h(index)
                val viewModel = serversKey as SelectionViewModel
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SelectionUpdate(index, viewModel, null, flag) as suspend CoroutineScope.() -> Unit,
                )
            }
            7 -> {
                val interaction = value as c0.j
                val flags = statsKey as o0.p0_2
                val active = serversKey as t.c0_2
                // Branch 7 keeps the active set in serversKey. c0.h_2, c0.d_2 and c0.m_2 are added
                // through a, while c0.i_2, c0.e_2, c0.n_2 and c0.l_2 remove the entry they refer
                // to through j. Other types change nothing, but the mask is still recomputed.
                if (interaction !is c0.h_2 && interaction !is c0.d_2 && interaction !is c0.m_2) {
                    if (interaction is c0.i_2) {
                        active.j(interaction.a)
                    } else if (interaction is c0.e_2) {
                        active.j(interaction.a)
                    } else if (interaction is c0.n_2) {
                        active.j(interaction.a)
                    } else if (interaction is c0.l_2) {
                        active.j(interaction.a)
                    }
                } else {
                    active.a(interaction)
                }
                val items = active.a
                val size = active.b
                // The mask ORs over every entry: c0.d_2 sets 1, c0.h_2 sets 2 and c0.m_2 sets 4.
                // One c0.h_2 plus one c0.m_2 gives 6, and the result is passed to flags.b.h.
                var bits = 0
                for (i in 0 until size) {
                    val item = items[i] as c0.j
                    if (item is c0.h_2) {
                        bits = bits or 2
                    } else if (item is c0.d_2) {
                        bits = bits or 1
                    } else if (item is c0.m_2) {
                        bits = bits or 4
                    }
                }
                flags.b.h(bits)
            }
            // Branch 8 reports false until the tracker is ready, then whether current exceeds
            // baseline by more than 2%; for example, a baseline of 100 needs a current above 102.
            8 -> {
                val callback = statsKey as (Any?) -> Any?
                val tracker = serversKey as ScaleTracker
                if (!tracker.isReady()) {
                    callback(false)
                } else {
                    callback(tracker.current > tracker.baseline() * 1.02f)
                }
            }
            // Branch 9 forwards each value that passes the predicate to the statsKey collector. On
            // the first value that fails, it throws yj.a_2 built from this collector.
            9 -> {
                val predicate = serversKey as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (statsKey as FlowCollector<Any?>).emit(value)
                } else {
                    throw yj.a_2(this)
                }
            }
            // Branch 10 stores the first value that passes the predicate in statsKey.a and then
            // throws yj.a_2 built from this collector. Values that fail are ignored.
            10 -> {
                val predicate = serversKey as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (statsKey as jj.y_2<Any?>).a = value
                    throw yj.a_2(this)
                }
            }
            else -> {
                // The fallback branch reads a packed Long from the g2.b_2 value, and its low 32
                // bits are compared as a Float with those of the animatable's current value.
                val target = (value as g2.b_2).a
                val animatable = serversKey as w.c_2
                // Animate only when both values are specified and the y coordinate differs.
                if (((animatable.e() as g2.b_2).a and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (target and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((animatable.e() as g2.b_2).a and 0xffffffffL).toInt()) !=
                    Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (statsKey as CoroutineScope).launch(
                        block = b4.g_2(animatable, target, null, 3) as suspend CoroutineScope.() -> Unit,
                    )
                } else {
                    // In the other cases the new value is applied directly through animatable.f,
                    // with no animation launched.
                    animatable.f(g2.b_2(target))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun processServers(servers: List<*>) {
        val model = serversKey as ServerStorageModel
        LogHelper.logCount(servers.size, "serversFlow servers=", "ServerStorageUsage")
        model.servers.emit(ServerList(servers))
        val usage = coroutineScope(
            UsageLoader(servers, null, 6) as suspend CoroutineScope.() -> Map<*, *>,
        )
        LogHelper.logCount(usage.size, "serversFlow usageLoaded=", "ServerStorageUsage")
        model.usage.emit(usage)
        model.loading.emit(false)
        (statsKey as CoroutineScope).launch(
            Dispatchers.IO,
            block = ServersIoTask(model, servers, null, 0) as suspend CoroutineScope.() -> Unit,
        )
    }
}
