/*
 * Builds the dialogs and snackbar effect of the subscription screen. showTermsDialog shows the
 * agreement dialog while the PendingConfirmation's isShowing is true, with DismissAction 0 on
 * dismiss, SheetContentLambda kinds 0 and 1 as buttons, and AgreementTextLambda as the body.
 * showSubscribeButton shows a second dialog while the view model's uiState has dialogVisible set.
 * showSubscriptionScreen keeps one snackbar host state and one coroutine scope in the composer and
 * runs a TaskCoroutine keyed on uiState.message. Each function ends by storing a lambda object
 * holding its arguments and changed in the scope returned by u, when there is one.
 */
package app.coroutines;

import app.ui.d1;
import app.ui.x6_2;

import app.tasks.ComposeScreenLambda;
import app.tasks.HeroSectionCallback;
import app.tasks.LambdaAdapter;
import app.tasks.SwitchSupplier;

import app.ui2.ScreenContentLambda;
import app.ui2.ScreenContentLambda2;

import app.hub.TaskCoroutine;

import app.filebrowser.WorkDetailContent;

import k1.h0_2;
import k1.s1_2;

/**
 * Composables and shared composable lambdas for the subscription screen's dialogs and snackbar host.
 */
public abstract class SubscriptionDialogs {
    public static final int STABLE_FLAGS = 0;
    public static final int RUNTIME_FLAGS;

    static {
        RUNTIME_FLAGS = 0;
    }

    /**
     * Each entry wraps a content lambda with a fixed int key. A and B are used by
     * SheetContentLambda, C, E and F are passed to d1.a below, and K is passed to d1.l.
     */
    public static final u1.d_2 DialogLambdaA = new u1.d_2(new ScreenContentLambda2(4), -1438082101, false);
    public static final u1.d_2 DialogLambdaB = new u1.d_2(new ScreenContentLambda2(5), 1720940749, false);
    public static final u1.d_2 DialogLambdaC = new u1.d_2(new ScreenContentLambda(12), 2002116433, false);
    public static final u1.d_2 DialogLambdaD = new u1.d_2(new ScreenContentLambda2(6), 1874550092, false);
    public static final u1.d_2 DialogLambdaE = new u1.d_2(new ScreenContentLambda(13), -924269178, false);
    public static final u1.d_2 DialogLambdaF = new u1.d_2(new ScreenContentLambda(14), -1907262555, false);
    public static final u1.d_2 DialogLambdaG = new u1.d_2(new ScreenContentLambda(15), -1404397345, false);
    public static final u1.d_2 DialogLambdaH = new u1.d_2(new ScreenContentLambda2(7), 888477057, false);
    public static final u1.d_2 DialogLambdaI = new u1.d_2(new ScreenContentLambda2(8), 301014786, false);
    public static final u1.d_2 DialogLambdaJ = new u1.d_2(new ScreenContentLambda2(9), 418266246, false);
    public static final u1.d_2 DialogLambdaK = new u1.d_2(new ScreenContentLambda2(10), -255915654, false);

    public static final void showTermsDialog(final PendingConfirmation controller, final ij.a_2 onOpenTermsUrl, final ij.a_2 onOpenPrivacyUrl, k1.k composer, final int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-1476548927);
        // One of two bits is set per parameter: 4 or 2 for controller, 32 or 16 for the terms
        // action, 256 or 128 for the privacy action. Mask 147 keeps bits 0, 1, 4 and 7. With
        // changed = 0 and no change reported, dirty is 146 and U gets false; with only controller
        // changed, dirty is 148, masked to 144, and U gets true.
        int dirty = (composerImpl.i(controller) ? 4 : 2) | changed | (composerImpl.i(onOpenTermsUrl) ? 32 : 16) | (composerImpl.i(onOpenPrivacyUrl) ? 256 : 128);
        if (composerImpl.U(dirty & 1, (dirty & 147) != 146)) {
            // isShowing is set true by PendingConfirmation.awaitResult and false by every
            // DismissAction, so this branch follows one confirmation from request to answer.
            if (((Boolean) controller.isShowing.getValue()).booleanValue()) {
                composerImpl.d0(1186264216);
                boolean controllerChanged = composerImpl.i(controller);
                Object onDismiss = net.fenriria.app.R();
                // DismissAction 0 answers false; it is rebuilt via o0 when i reports the
                // controller changed or R() returns k1.j.a.
                if (controllerChanged || onDismiss == k1.j.a) {
                    onDismiss = new DismissAction(controller, 0);
                    composerImpl.o0(onDismiss);
                }
                u1.d_2 confirmButton = u1.e_2.e(-588934194, new SheetContentLambda(controller, 0), composerImpl);
                u1.d_2 dismissButton = u1.e_2.e(-1724878640, new SheetContentLambda(controller, 1), composerImpl);
                u1.d_2 agreementText = u1.e_2.e(1434144210, new AgreementTextLambda(onOpenTermsUrl, onOpenPrivacyUrl), composerImpl);
                d1.a((ij.a_2) onDismiss, confirmButton, null, dismissButton, DialogLambdaC, agreementText, null, 0L, 0L, null, composerImpl, 224304, 964);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1189655585);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        // Runs whether or not the body was skipped; a non-null scope gets a ComposeScreenLambda
        // holding the three arguments, the original changed value and 19.
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new ComposeScreenLambda(controller, onOpenTermsUrl, onOpenPrivacyUrl, changed, 19);
        }
    }

    public static final void showSubscribeButton(final SubscriptionRechargeViewModel subscriptionRechargeViewModel, k1.k composer, final int changed) {
        int dirty;
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-255695850);
        // The view model is checked with i only when bits 1 and 2 of changed are both clear;
        // otherwise changed is used as given, e.g. changed 4 stays 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.i(subscriptionRechargeViewModel) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composerImpl.U(dirty & 1, (dirty & 3) != 2)) {
            if (((CommodityListState) k1.q.n(subscriptionRechargeViewModel.uiState, composerImpl).getValue()).dialogVisible) {
                composerImpl.d0(1837096021);
                Object onDismiss = net.fenriria.app.R();
                // SwitchSupplier captures nothing here, so it is built only when R() returns
                // k1.j.a and reused afterwards.
                if (onDismiss == k1.j.a) {
                    onDismiss = new SwitchSupplier(12);
                    composerImpl.o0(onDismiss);
                }
                d1.a((ij.a_2) onDismiss, u1.e_2.e(2024710953, new HeroSectionCallback(6, subscriptionRechargeViewModel), composerImpl), null, null, DialogLambdaE, DialogLambdaF, null, 0L, 0L, null, composerImpl, 221238, 972);
                composerImpl.q(false);
            } else {
                composerImpl.d0(1837610156);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new WorkDetailContent(subscriptionRechargeViewModel, changed, 1);
        }
    }

    public static final void showSubscriptionScreen(final CommodityListState uiState, final SubscriptionRechargeViewModel subscriptionRechargeViewModel, k1.k composer, final int changed) {
        h0_2 composerImpl = (h0_2) composer;
        composerImpl.f0(-1810986963);
        // Mask 19 keeps bits 0, 1 and 4. With no change reported (2 | 16) and changed 0, dirty &
        // 19 is 18, so U gets false.
        int dirty = changed | (composerImpl.i(uiState) ? 4 : 2) | (composerImpl.i(subscriptionRechargeViewModel) ? 32 : 16);
        if (composerImpl.U(dirty & 1, (dirty & 19) != 18)) {
            Object snackbarSlot = net.fenriria.app.R();
            k1.c_2 empty = k1.j.a;
            // The host state and scope are built only when R() returns k1.j.a. Later passes reuse
            // them, so the TaskCoroutine and d1.l share one snackbarHostState.
            if (snackbarSlot == empty) {
                snackbarSlot = new x6_2();
                composerImpl.o0(snackbarSlot);
            }
            x6_2 snackbarHostState = (x6_2) snackbarSlot;
            Object scopeSlot = net.fenriria.app.R();
            if (scopeSlot == empty) {
                scopeSlot = k1.q.p(yi.i_2.a, composerImpl);
                composerImpl.o0(scopeSlot);
            }
            uj.y_2 coroutineScope = (uj.y_2) scopeSlot;
            String message = uiState.message;
            // The non-short-circuit | calls i on all three values every pass; the TaskCoroutine is
            // rebuilt when any of them reports a change.
            boolean invalid = composerImpl.i(uiState) | composerImpl.i(coroutineScope) | composerImpl.i(subscriptionRechargeViewModel);
            Object effectSlot = net.fenriria.app.R();
            if (invalid || effectSlot == empty) {
                TaskCoroutine taskCoroutine = new TaskCoroutine(uiState, coroutineScope, snackbarHostState, subscriptionRechargeViewModel, null, 4);
                composerImpl.o0(taskCoroutine);
                effectSlot = taskCoroutine;
            }
            // restarts the effect whenever the message changes
            k1.q.f((ij.e_2) effectSlot, message, composerImpl);
            d1.l(snackbarHostState, null, DialogLambdaK, composerImpl, 390, 2);
        } else {
            composerImpl.X();
        }
        s1_2 scope = composerImpl.u();
        if (scope != null) {
            scope.d = new LambdaAdapter(changed, 19, uiState, subscriptionRechargeViewModel);
        }
    }
}
