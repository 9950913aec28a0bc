/*
 * A two-argument callable whose invoke runs one of two bodies, picked by the selector that each
 * constructor sets. With selector 0 it passes its two strings, flag and four callbacks, with the
 * composer from the first argument, to WorkSupplementForm. With selector 1 it reads a nullable
 * Boolean from the first state holder. That value leads to a loading view, to two cached actions
 * passed to ComposeScreens.PrivacyAgreementDialog, or to a cached ClickAction followed by one of
 * two views chosen by the second state holder. Both bodies return ui.q.a.
 */
package app.work;

import app.ui.c5_2;
import app.ui.i9_2;

import app.tasks.ActionRunner;

import app.filebrowser.ClickAction;

import app.home2.AppHomeState;

import app.inject.MainActivityAction;

import app.ui.compose2.ComposableLambdaDispatch;
import app.ui.compose2.ComposeScreens;

import app.insets.h2_2;

import k1.o2_2;

import net.fenriria.app.MainActivity;
import net.fenriria.app.R;

public final class AccountGateContent implements ij.e_2 {
    /**
     * Holds 0 when set by the string-and-callback constructor and 1 when set by the
     * coroutine-scope constructor; invoke runs the form body for 0 and the gate body for anything
     * else.
     */
    public final int $r8$classId;
    /**
     * Slots f$0 to f$6 hold different types per selector. With 0 they hold the constructor
     * arguments in order. With 1, f$0 is the scope, f$1 the activity, f$3 the controller, f$4 the
     * home state, and f$5 and f$6 the two state holders. invoke casts them back by selector, so a
     * slot of another type fails there with ClassCastException.
     */
    public final Object f$0;
    public final Object f$1;
    /**
     * The only primitive slot; in the selector-1 body it is one of the keys that decide when the
     * ClickAction is rebuilt.
     */
    public final boolean f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;

    public AccountGateContent(String firstText, String secondText, boolean flag, ij.e_2 twoArgCallback, ij.c_2 oneArgCallback, ij.i_2 sixArgCallback, ij.a_2 noArgCallback, int flags) {
        this.$r8$classId = 0;
        this.f$0 = firstText;
        this.f$1 = secondText;
        this.f$2 = flag;
        this.f$3 = twoArgCallback;
        this.f$4 = oneArgCallback;
        this.f$5 = sixArgCallback;
        this.f$6 = noArgCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                k1.k composer = (k1.k) obj;
                ((Number) obj2).intValue();
                // The form's flags come from k1.q.K(1), not from the incoming second argument.
                int updatedFlags = k1.q.K(1);
                WorkSupplementFormKt.WorkSupplementForm((String) this.f$0, (String) this.f$1, this.f$2, (ij.e_2) this.f$3, (ij.c_2) this.f$4, (ij.i_2) this.f$5, (ij.a_2) this.f$6, composer, updatedFlags);
                return ui.q.a;
            default:
                uj.y_2 coroutineScope = (uj.y_2) this.f$0;
                final MainActivity mainActivity = (MainActivity) this.f$1;
                tc.b_2 controller = (tc.b_2) this.f$3;
                AppHomeState appHomeState = (AppHomeState) this.f$4;
                final o2_2 mutableState = (k1.y0_2) this.f$5;
                final o2_2 mutableState2 = (k1.y0_2) this.f$6;
                k1.k composer2 = (k1.k) obj;
                final int flags = ((Number) obj2).intValue();
                k1.h0_2 composerImpl = (k1.h0_2) composer2;
                // Both tests use the incoming flags. With flags 2, flags & 1 is 0 and (flags & 3)
                // != 2 is false. With flags 3, the values are 1 and true. When U returns false, X
                // is called instead and none of the gate runs.
                boolean shouldCompose = composerImpl.U(flags & 1, (flags & 3) != 2);
                ui.q unit = ui.q.a;
                if (shouldCompose) {
                    // null: still loading, FALSE: privacy agreement pending, TRUE: agreed
                    Boolean bool = (Boolean) mutableState.getValue();
                    // Builds two nested nodes by the same steps. Each calls h0, then
                    // l(nodeFactory) when S is set or r0 otherwise, then the policy, composition
                    // context, key hash and modifier setters in that order. The inner node then
                    // gets c5_2.a, e0.c_2.g with a modifier of 16, and the privacy_loading string.
                    if (bool == null) {
                        composerImpl.d0(-53902914);
                        e0.h0_2 fillModifier = h2_2.c;
                        y2.o0_2 boxPolicy = e0.q.d(a2.b_2.e, false);
                        int boxKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 compositionContextM = composerImpl.m();
                        a2.p_2 modifierC = a2.a_2.c(fillModifier, composer2);
                        a3.g_2 nodeFactory = a3.h_2.b;
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        a3.f_2 composeSetter = a3.h_2.f;
                        k1.q.I(composeSetter, boxPolicy, composer2);
                        a3.f_2 composeSetter2 = a3.h_2.e;
                        k1.q.I(composeSetter2, compositionContextM, composer2);
                        a3.f_2 composeSetter3 = a3.h_2.g;
                        k1.q.I(composeSetter3, Integer.valueOf(boxKeyHash), composer2);
                        a3.e_2 keyHashUpdater = a3.h_2.h;
                        k1.q.E(composer2, keyHashUpdater);
                        a3.f_2 composeSetter4 = a3.h_2.d;
                        k1.q.I(composeSetter4, modifierC, composer2);
                        e0.x_2 columnPolicy = e0.w_2.a(e0.i_2.c, a2.b_2.n, composer2, 48);
                        int columnKeyHash = Long.hashCode(composerImpl.T);
                        k1.m1_2 compositionContextM2 = composerImpl.m();
                        a2.m_2 baseModifier = a2.m_2.a;
                        a2.p_2 modifierC2 = a2.a_2.c(baseModifier, composer2);
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.r0();
                        }
                        k1.q.I(composeSetter, columnPolicy, composer2);
                        k1.q.I(composeSetter2, compositionContextM2, composer2);
                        i4.b_2.t(columnKeyHash, composer2, composeSetter3, composer2, keyHashUpdater);
                        k1.q.I(composeSetter4, modifierC2, composer2);
                        c5_2.a(null, 0L, 0.0f, 0L, 0, composer2, 0, 31);
                        e0.c_2.g(h2_2.f(baseModifier, 16), composer2);
                        i9_2.b(a.a_2.I(composer2, R.string.privacy_loading), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                        p8.a_2.v(composerImpl, true, true, false);
                    } else {
                        boolean declined = bool.equals(Boolean.FALSE);
                        // k1.j.a marks an empty slot. Each cached action below is rebuilt and
                        // stored with o0 when one of its keys changed or the slot still holds this
                        // marker, and reused otherwise.
                        k1.c_2 emptyMarker = k1.j.a;
                        if (declined) {
                            composerImpl.d0(-53886433);
                            // The non-short-circuit | makes both i calls run on every pass, so
                            // each key is checked even when the first already reports a change.
                            boolean inputsChanged = composerImpl.i(coroutineScope) | composerImpl.i(mainActivity);
                            Object cachedAction = net.fenriria.app.R();
                            if (inputsChanged || cachedAction == emptyMarker) {
                                // Only the scope and activity are keys; mutableState is passed
                                // along but a change to it does not rebuild this action.
                                cachedAction = new ActionRunner(coroutineScope, mainActivity, mutableState, 26);
                                composerImpl.o0(cachedAction);
                            }
                            ij.a_2 firstAction = (ij.a_2) cachedAction;
                            boolean activityChanged = composerImpl.i(mainActivity);
                            Object cachedActivityAction = net.fenriria.app.R();
                            if (activityChanged || cachedActivityAction == emptyMarker) {
                                cachedActivityAction = new MainActivityAction(mainActivity, 2);
                                composerImpl.o0(cachedActivityAction);
                            }
                            ComposeScreens.PrivacyAgreementDialog(firstAction, (ij.a_2) cachedActivityAction, composer2, 0);
                            composerImpl.q(false);
                        } else {
                            // A non-null Boolean that is not FALSE is TRUE, so this throw is not
                            // reached for any value read from the state.
                            if (!bool.equals(Boolean.TRUE)) {
                                throw a1.d_2.c(composerImpl, -53902568, false);
                            }
                            composerImpl.d0(-1670054721);
                            boolean controllerChanged = composerImpl.g(controller);
                            boolean flag = this.f$2;
                            // The ClickAction is keyed on all four values it captures, so a new
                            // controller, flag, activity or home state builds a new one.
                            boolean actionInputsChanged = controllerChanged | composerImpl.h(flag) | composerImpl.i(mainActivity) | composerImpl.g(appHomeState);
                            Object cachedClickAction = net.fenriria.app.R();
                            if (actionInputsChanged || cachedClickAction == emptyMarker) {
                                cachedClickAction = new ClickAction(controller, flag, mainActivity, appHomeState);
                                composerImpl.o0(cachedClickAction);
                            }
                            k1.q.j((ij.a_2) cachedClickAction, composer2);
                            // Unboxing requires mutableState2 to hold a non-null Boolean here; a
                            // null throws NullPointerException.
                            if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                                composerImpl.d0(-1669469069);
                                e0.q.a(y.n_2.f(h2_2.c, h2.v_2.b, h2.f0_2.b), composer2, 6);
                                composerImpl.q(false);
                            } else {
                                composerImpl.d0(-1669083832);
                                // Runs only while mutableState2 is true; the dispatch captures
                                // that same holder along with the home state and activity.
                                nc.t_2.a(false, false, u1.e_2.e(947855031, new ComposableLambdaDispatch(appHomeState, mainActivity, mutableState2, 20), composer2), composer2, 384);
                                composerImpl.q(false);
                            }
                            // Closes the d0 opened for the TRUE case. In the declined and TRUE
                            // cases each d0 is matched by a q(false), nested ones included, and a
                            // new branch must keep that pairing.
                            composerImpl.q(false);
                        }
                    }
                } else {
                    composerImpl.X();
                }
                return unit;
        }
    }

    /**
     * Slot order differs from parameter order here: flag goes to f$2 and the controller to f$3.
     */
    public AccountGateContent(uj.y_2 coroutineScope, MainActivity mainActivity, tc.b_2 controller, boolean flag, AppHomeState appHomeState, k1.y0_2 mutableState, k1.y0_2 mutableState2) {
        this.$r8$classId = 1;
        this.f$0 = coroutineScope;
        this.f$1 = mainActivity;
        this.f$3 = controller;
        this.f$2 = flag;
        this.f$4 = appHomeState;
        this.f$5 = mutableState;
        this.f$6 = mutableState2;
    }
}
