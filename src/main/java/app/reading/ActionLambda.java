/*
 * Runs one of eleven unrelated no-argument actions, picked by kind, against the receiver held in
 * the inherited b field. Kinds 0 to 3 update or refresh an AppViewModelScope, and 6 and 7 refresh
 * or re-sort a PageBookmarkViewModel. Kind 8 shuts down a database object, and kind 5 reconciles
 * event-node states against the active focus target. Kinds 4 and 9 and the default return a value
 * built from the receiver, while the rest return ui.q.a. Every branch runs inside one try block,
 * so any Throwable, checked or not, leaves through rethrow$ as the same object.
 */
package app.reading;

import a3.i1_2;
import a3.l0_2;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.bookmark.PageBookmarkListUiState;
import app.bookmark.PageBookmarkViewModel;
import app.bookmark.SortOption;
import app.bookmark2.TaggedHolder;
import app.tasks.SuspendTask;

import f2.z_2;

import java.io.Closeable;

import t.h0_2;

import uj.b0_2;

import xj.u0_2;

import app.translate.stages.k0_2;

public final class ActionLambda extends jj.j implements ij.a_2 {
    /**
     * Kinds 0 to 9 have their own cases, and any other value falls to the default, which casts
     * this.b to k0_2. Each case casts this.b to a different type, so kind and receiver must agree
     * or a ClassCastException follows.
     */
    public final int kind;

    /**
     * The first seven arguments go unchanged to the jj.j constructor, and only kind is kept here.
     */
    public ActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, adaptedFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {

        try {
            switch (this.kind) {
                case 0: {
                    u0_2 state = ((AppViewModelScope) this.b).state;
                    AppUiState updated = AppUiState.copy((AppUiState) state.getValue(), true, 55);
                    state.j(null, updated);
                    return ui.q.a;
                }
                case 1:
                    ((AppViewModelScope) this.b).refresh();
                    return ui.q.a;
                case 2: {
                    AppViewModelScope viewModel = (AppViewModelScope) this.b;
                    b0_2.v(androidx.lifecycle.u0_2.g(viewModel), null, new SuspendTask(viewModel, null, 1), 3);
                    return ui.q.a;
                }
                // Same action as kind 1.
                case 3:
                    ((AppViewModelScope) this.b).refresh();
                    return ui.q.a;
                case 4: {
                    View view = (View) this.b;
                    int sdk = Build.VERSION.SDK_INT;
                    // The two version checks are independent. On API 30 and later, b5.b_2.g runs
                    // and the session lookup below still follows. On API 29 only the lookup runs,
                    // and below 29 the result is always null.
                    if (sdk >= 30) {
                        b5.b_2.g(view);
                    }
                    if (sdk >= 29) {
                        ContentCaptureSession session = e3.a_2.a(view);
                        // A null session, like an old API level, yields null instead of a holder.
                        if (session != null) {
                            return new TaggedHolder(session, view, 3);
                        }
                    }
                    return null;
                }
                case 5: {
                    f2.i_2 manager = (f2.i_2) this.b;
                    h0_2 focusTargets = manager.c;
                    h0_2 eventNodes = manager.d;
                    f2.o_2 owner = manager.a;
                    // activeTarget picks the branch. Null makes every tracked event node Inactive,
                    // a target whose n flag is false leaves node states alone, and a target with n
                    // set passes its state up the ancestor chain.
                    f2.b0_2 activeTarget = owner.g();
                    if (activeTarget == null) {
                        // No active target: every pending event node becomes inactive
                        Object[] elements = eventNodes.b;
                        long[] metadata = eventNodes.a;
                        // metadata holds one long per group of eight slots, and lastIndex is the
                        // last group scanned. An array shorter than 2 gives a negative lastIndex,
                        // so the sweep is skipped.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // Groups that fail this mask test are passed over without looking
                                // at their slots.
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // The last group scans only 7 slots. For group < lastIndex the
                                    // shifted bit is 0 and count is 8, and at group == lastIndex
                                    // it is 1 and count is 7. For example, metadata of length 3
                                    // gives lastIndex 1, so group 0 scans 8 slots and group 1
                                    // scans 7.
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        // Only a slot whose low byte is below 128 is treated as
                                        // holding an element, found at index group*8 + slot, so
                                        // group 1 slot 2 reads elements[10].
                                        if ((slots & 0xffL) < 128L) {
                                            ((f2.g_2) elements[(group << 3) + slot]).u(z_2.Inactive);
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position.
                                        slots >>= 8;
                                    }
                                    // A count below 8 means the last group was just scanned, so
                                    // the loop ends here.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    } else if (activeTarget.n) {
                        // When focusTargets.c returns true, c1 runs on the target before its state
                        // is read, so focusState is taken after that call.
                        if (focusTargets.c(activeTarget)) {
                            activeTarget.c1();
                        }
                        z_2 focusState = activeTarget.b1();
                        // An unattached node is reported through x2.a_2.b, and the walk below
                        // still starts from node a.
                        if (!activeTarget.a.n) {
                            x2.a_2.b("visitAncestors called on an unattached node");
                        }
                        a2.o_2 node = activeTarget.a;
                        l0_2 layoutNode = a3.m_2.y(activeTarget);
                        // Counts nodes carrying bit 0x400 met so far on the walk, the starting
                        // node included.
                        int targetCount = 0;
                        // Walk the ancestors, giving the nearest event nodes the target's state
                        while (layoutNode != null) {
                            // Layout nodes whose chain mask at F.f.d has neither bit of 0x1400 are
                            // passed over without walking their nodes.
                            if ((layoutNode.F.f.d & 0x1400) != 0) {
                                for (; node != null; node = node.e) {
                                    int kindSet = node.c;
                                    if ((kindSet & 0x1400) != 0) {
                                        if ((kindSet & 0x400) != 0) {
                                            targetCount++;
                                        }
                                        if (node instanceof f2.g_2 && eventNodes.c(node)) {
                                            // Event nodes reached while at most one 0x400 node has
                                            // been counted take the target's own state. Once a
                                            // second one is counted, later event nodes take
                                            // ActiveParent instead.
                                            if (targetCount <= 1) {
                                                ((f2.g_2) node).u(focusState);
                                            } else {
                                                ((f2.g_2) node).u(z_2.ActiveParent);
                                            }
                                            // eventNodes.l runs on each node given a state here,
                                            // before the sweep below visits whatever eventNodes
                                            // still contains.
                                            eventNodes.l(node);
                                        }
                                    }
                                }
                            }
                            // Moves to the parent layout node and continues from the e node of its
                            // chain. A missing parent or chain sets node to null, so that level
                            // walks nothing.
                            layoutNode = layoutNode.u();
                            if (layoutNode != null) {
                                i1_2 chain = layoutNode.F;
                                if (chain != null) {
                                    node = chain.e;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Remaining entries of eventNodes are set to Inactive by the same slot
                        // sweep as in the null-target branch.
                        Object[] elements = eventNodes.b;
                        long[] metadata = eventNodes.a;
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int count = 8 - (~(group - lastIndex) >>> 31);
                                    for (int slot = 0; slot < count; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            ((f2.g_2) elements[(group << 3) + slot]).u(z_2.Inactive);
                                        }
                                        slots >>= 8;
                                    }
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (group == lastIndex) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    // Checked after either branch: a missing active target, or owner.c in state
                    // Inactive, makes owner.d run.
                    if (owner.g() == null || owner.c.b1() == z_2.Inactive) {
                        owner.d();
                    }
                    // Both collections are reset with b() and the e flag is cleared on every path
                    // through this kind, including a target whose n flag is false.
                    focusTargets.b();
                    eventNodes.b();
                    manager.e = false;
                    return ui.q.a;
                }
                case 6:
                    ((PageBookmarkViewModel) this.b).refresh();
                    return ui.q.a;
                case 7: {
                    u0_2 state = ((PageBookmarkViewModel) this.b).uiState;
                    Object current;
                    PageBookmarkListUiState uiState;
                    SortOption nextSort;
                    // Cycle to the next sort option
                    do {
                        current = state.getValue();
                        uiState = (PageBookmarkListUiState) current;
                        // Ordinal 0 gives RecentUpdated, 1 gives PageAsc and 2 gives
                        // RecentCreated, and any other ordinal throws androidx.fragment.app.b0_2.
                        int ordinal = uiState.sortOption.ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new androidx.fragment.app.b0_2();
                                }
                                nextSort = SortOption.RecentCreated;
                            } else {
                                nextSort = SortOption.PageAsc;
                            }
                        } else {
                            nextSort = SortOption.RecentUpdated;
                        }
                    } while (!state.h(current, PageBookmarkListUiState.copy(uiState, false, null, null, null, nextSort, 15)));
                    return ui.q.a;
                }
                case 8: {
                    s6.r_2 database = (s6.r_2) this.b;
                    zj.d_2 coroutineScope = database.a;
                    // A null scope ends the call through jj.l_2.j, or throw null if that returns,
                    // before anything is closed.
                    if (coroutineScope == null) {
                        jj.l_2.j("coroutineScope");
                        throw null;
                    }
                    // Shutdown order: the scope goes to b0_2.e first, then database.d() runs, then
                    // the connection manager's g object is closed, and last its h pool.
                    b0_2.e(coroutineScope, null);
                    database.d();
                    n4.f_2 connectionManager = database.e;
                    if (connectionManager == null) {
                        jj.l_2.j("connectionManager");
                        throw null;
                    }
                    ((u6.b_2) connectionManager.g).close();
                    Closeable pool = (d7.b_2) connectionManager.h;
                    // h may be null, so the pool is closed only when present, while g is closed
                    // unconditionally.
                    if (pool != null) {
                        pool.close();
                    }
                    return ui.q.a;
                }
                case 9:
                    // Returns whatever Q() yields rather than ui.q.a.
                    return ((v0.d_2) this.b).Q();
                default:
                    // Any kind below 0 or above 9 lands here and returns f2.b0_2.e1 applied to the
                    // receiver's v field.
                    return f2.b0_2.e1(((k0_2) this.b).v);
            }
        } catch (Throwable undeclared$) {
            // rethrow$ always throws, so this throw statement is never reached; it only gives the
            // catch block a terminating statement.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws the given Throwable cast to T. The cast is unchecked and T is inferred as an
     * unchecked type at the call, so checked exceptions leave invoke without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
