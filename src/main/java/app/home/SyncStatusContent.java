/*
 * Draws one of three composable contents chosen by kind. The long field does double duty: for
 * kinds 0 and 1 it is a color, and for any other kind it is a packed size. Kind 0 calls c5_2.a
 * while the Boolean held in value is true, and otherwise g3_2.b with the server-sync text. Kind 1
 * caches a HomeStateAction and passes it, with a StatusContent of kind 1, to v0_2.b. The default
 * kind calls o0.a_2.b either inside a sized box or directly with the given modifier.
 */
package app.home;

import app.ui.c5_2;
import app.ui.g3_2;

import app.actions.HomeStateAction;
import app.home2.AppHomeState;

import app.insets.h2_2;

import app.ui.effects.v0_2;

import k1.h0_2;
import k1.m1_2;
import k1.o2_2;

import net.fenriria.app.R;

import app.bookmark2.d1;

import y2.o0_2;

/* Composable content: the sync indicator, a button with an icon, or content in a box of an optional size. */
public final class SyncStatusContent implements ij.e_2 {
    public final int kind;
    /**
     * A color for kinds 0 and 1. For the default kind it is a packed size, compared against the
     * unspecified-size value before use.
     */
    public final long state;
    /**
     * Cast differently per kind: an o2_2 holding a Boolean for kind 0, an AppHomeState for kind 1
     * and an a2.p_2 modifier otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object value;

    public SyncStatusContent(long state, Object value, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0:
                {
                    o2_2 syncing = (o2_2) value;
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // Unboxing makes a null state value throw NullPointerException. True
                        // selects the c5_2.a branch and false the g3_2.b branch with
                        // R.string.server_sync_remote.
                        if ((Boolean) syncing.getValue()) {
                            // Each branch passes its own distinct integer to d0 and ends with
                            // q(false).
                            composerImpl.d0(595278885);
                            c5_2.a(h2_2.l(a2.m_2.a, 22), 0L, 2, 0L, 0, composer, 390, 26);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(595494490);
                            g3_2.b(d1.B(), a.a_2.I(composer, R.string.server_sync_remote), null, this.state,
                                    composer, 0, 4);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            case 1:
                {
                    AppHomeState homeState = (AppHomeState) value;
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        // The HomeStateAction is rebuilt only when g(homeState) is true or R
                        // returns k1.j.a; otherwise the stored click action is reused.
                        boolean stateChanged = composerImpl.g(homeState);
                        Object onClick = composerImpl.R();
                        if (stateChanged || onClick == k1.j.a) {
                            onClick = new HomeStateAction(homeState, 1);
                            composerImpl.o0(onClick);
                        }
                        // The content passed to u1.e_2.e is StatusContent kind 1, which draws
                        // e0_2.b tinted with this.state.
                        v0_2.b(1572864, null, null, null, (ij.a_2) onClick, composer,
                                u1.e_2.e(1531222673, new StatusContent(this.state, 1), composer), false);
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
            default:
                {
                    a2.p_2 modifier = (a2.p_2) value;
                    k1.k composer = (k1.k) composerObject;
                    int intValue = (Integer) changedObject;
                    boolean changed = (intValue & 3) != 2;
                    int skipFlag = intValue & 1;
                    h0_2 composerImpl = (h0_2) composer;
                    if (composerImpl.U(skipFlag, changed)) {
                        long size = this.state;
                        // this packed value stands for an unspecified size
                        if (size != 9205357640488583168L) {
                            composerImpl.d0(-1244013944);
                            a2.p_2 sizedModifier = h2_2.k(modifier, y3.h_2.b(size), y3.h_2.a(size), 0.0F, 0.0F, 12);
                            o0_2 boxPolicy = e0.q.d(a2.b_2.b, false);
                            // Computed as in StatusContent's row: the high half of T XOR its low
                            // half.
                            int compositeKeyHash = Long.hashCode(composerImpl.T);
                            m1_2 locals = composerImpl.m();
                            a2.p_2 materialized = a2.a_2.c(sizedModifier, composer);
                            a3.i_2.a0.getClass();
                            a3.g_2 factory = a3.h_2.b;
                            composerImpl.h0();
                            if (composerImpl.S) {
                                composerImpl.l(factory);
                            } else {
                                composerImpl.r0();
                            }
                            k1.q.I(a3.h_2.f, boxPolicy, composer);
                            k1.q.I(a3.h_2.e, locals, composer);
                            Integer hash = compositeKeyHash;
                            k1.q.I(a3.h_2.g, hash, composer);
                            k1.q.E(composer, a3.h_2.h);
                            k1.q.I(a3.h_2.d, materialized, composer);
                            o0.a_2.b(null, composer, 0, 1);
                            composerImpl.q(true);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1243644858);
                            // With the unspecified size, no box is made. The modifier goes
                            // straight to o0.a_2.b, with 0 instead of 1 as the last argument.
                            o0.a_2.b(modifier, composer, 0, 0);
                            composerImpl.q(false);
                        }
                    } else {
                        composerImpl.X();
                    }
                    return ui.q.a;
                }
        }
    }

    /**
     * Shortcut for kind 1: value holds the AppHomeState and state holds the color, matching the
     * casts in case 1 of invoke.
     */
    public SyncStatusContent(AppHomeState state, long color) {
        kind = 1;
        this.value = state;
        this.state = color;
    }
}
