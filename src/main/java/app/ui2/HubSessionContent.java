/*
 * Supplies a two-argument content callback that builds a HubSignOutAction over the held context,
 * host, state holder and view models, then passes it with one of four SettingsScreensKt lambdas to
 * a1.d1.o. The index picked at construction chooses which action index and lambda are used. Each
 * branch follows one pattern. It first tests the changed bits. It then either reuses the object R
 * returns or builds and stores a new action, and finally makes the call. When the test fails it
 * calls X instead. All inputs are final fields set once in the constructor, so one instance always
 * takes the same branch with the same dependencies.
 */
package app.ui2;

import android.content.Context;

import net.fenriria.app.auth.hub.HubSessionViewModel;
import app.inject.ReaderViewModel;

public final class HubSessionContent implements ij.e_2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, takes the default case.
     */
    public final int index;
    public final Context context;
    public final ReaderViewModel readerModel;
    public final HubCaptchaViewModel host;
    public final HubSessionViewModel viewModel;
    /**
     * Handed unchanged to every HubSignOutAction this class builds, next to the other four
     * dependencies.
     */
    public final k1.y0_2 stateHolder;

    public HubSessionContent(int i, Context context, HubCaptchaViewModel hubCaptchaViewModel, k1.y0_2 mutableState, HubSessionViewModel hubSessionViewModel, ReaderViewModel readerViewModel) {
        this.index = i;
        this.host = hubCaptchaViewModel;
        this.viewModel = hubSessionViewModel;
        this.readerModel = readerViewModel;
        this.context = context;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The index given to HubSignOutAction is not this index: case 0 passes 0, case 1 passes 3,
        // case 2 passes 2 and the default passes 1. Renumbering either side needs the other
        // checked too.
        switch (this.index) {
            case 0: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // The check receives the low bit of changed and whether its two low bits differ
                // from 2. For changed = 2 it gets 0 and false; for changed = 3 it gets 1 and true.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // The remembered click handler is rebuilt only when one of its inputs changed
                    boolean invalid = composerImpl.i(this.host) | composerImpl.i(this.viewModel) | composerImpl.i(this.readerModel) | composerImpl.i(this.context);
                    Object cached = composerImpl.R();
                    // A new action is built when any input check reported true or when R returned
                    // the k1.j.a object itself; otherwise the object from R is cast and reused.
                    if (invalid || cached == k1.j.a) {
                        HubSignOutAction action = new HubSignOutAction(0, this.context, this.host, this.stateHolder, this.viewModel, this.readerModel);
                        // The new action goes to o0, and cached is pointed at it so that both
                        // paths reach a1.d1.o with an ij.a_2.
                        composerImpl.o0(action);
                        cached = action;
                    }
                    // The two trailing ints are the same in all four branches; only the action and
                    // the lambda argument differ.
                    a1.d1.o((ij.a_2) cached, null, false, null, SettingsScreensKt.lambda8, composer, 805306368, 510);
                } else {
                    // Reached when the check fails: no action is read or built, and a1.d1.o is not
                    // called.
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 1: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // As in every branch, the non-short-circuiting | runs all four checks even
                    // after one returns true.
                    boolean invalid = composerImpl.i(this.host) | composerImpl.i(this.viewModel) | composerImpl.i(this.readerModel) | composerImpl.i(this.context);
                    Object cached = composerImpl.R();
                    if (invalid || cached == k1.j.a) {
                        HubSignOutAction action = new HubSignOutAction(3, this.context, this.host, this.stateHolder, this.viewModel, this.readerModel);
                        composerImpl.o0(action);
                        cached = action;
                    }
                    a1.d1.o((ij.a_2) cached, null, false, null, SettingsScreensKt.lambda10, composer, 805306368, 510);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            case 2: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composerImpl.i(this.host) | composerImpl.i(this.viewModel) | composerImpl.i(this.readerModel) | composerImpl.i(this.context);
                    Object cached = composerImpl.R();
                    if (invalid || cached == k1.j.a) {
                        HubSignOutAction action = new HubSignOutAction(2, this.context, this.host, this.stateHolder, this.viewModel, this.readerModel);
                        composerImpl.o0(action);
                        cached = action;
                    }
                    a1.d1.o((ij.a_2) cached, null, false, null, SettingsScreensKt.lambda28, composer, 805306368, 510);
                } else {
                    composerImpl.X();
                }
                return ui.q.a;
            }
            default: {
                k1.k composer = (k1.k) composerArg;
                int changed = (Integer) changedArg;
                k1.h0_2 composerImpl = (k1.h0_2) composer;
                // Any index other than 0, 1 or 2 lands here and builds the action with index 1 and
                // SettingsScreensKt.lambda1.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    boolean invalid = composerImpl.i(this.host) | composerImpl.i(this.viewModel) | composerImpl.i(this.readerModel) | composerImpl.i(this.context);
                    Object cached = composerImpl.R();
                    if (invalid || cached == k1.j.a) {
                        HubSignOutAction action = new HubSignOutAction(1, this.context, this.host, this.stateHolder, this.viewModel, this.readerModel);
                        composerImpl.o0(action);
                        cached = action;
                    }
                    a1.d1.o((ij.a_2) cached, null, false, null, SettingsScreensKt.lambda1, composer, 805306368, 510);
                } else {
                    composerImpl.X();
                }
                // Every branch returns ui.q.a whether or not it drew.
                return ui.q.a;
            }
        }
    }
}
