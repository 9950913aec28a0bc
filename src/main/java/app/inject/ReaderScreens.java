/*
 * Compose content for the reader. ReadingStatusCard shows a DismissableDialog whenever the view
 * model's error-message flow holds a message. ContinueReadingDialog reads the dialog-state flow
 * and passes the pending open, the flag and a coroutine lambda to k1.q.g. Both functions pack
 * their parameters into change flags, rebuild their callbacks only when an input changed, and
 * finally store a lambda holding their own arguments in the d field of the object u() returns.
 * appContext exposes the application context.
 */
package app.inject;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.home2.AppHomeState;
import app.open.PendingPixivOpen;
import app.ui.ComposeContentLambda;
import app.ui.SwitchSupplier;
import app.ui.compose2.ComposeScreens;
import app.ui.compose2.MessageBase;
import app.ui2.ActionHandler;
import app.workdetail.WorkScreenLambdas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import net.fenriria.app.R;
import net.fenriria.app.FenriRiaApplication;

import resources.DocumentQueries;

public abstract class ReaderScreens {

    /**
     * Built once when the class loads, so every caller shares the same instance.
     */
    public static final u1.d_2 defaultTheme;

    public static final int UNUSED_B = 0;
    public static final int UNUSED_C = 0;
    public static final int UNUSED_D = 0;
    public static final int UNUSED_E = 0;

    public static final void ReadingStatusCard(ReaderViewModel viewModel, Composer composer, int flags) {

        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.f0(595659009);

        int changedFlags;

        Object onDismiss;
        content: {
            // Each parameter gets a two-bit slot: viewModel sets 4 or 2 in bits 0-1. For example,
            // with flags 0, a result of 2 gives (2 & 3) == 2, so the condition is false and X()
            // runs instead of the body; a result of 4 gives 0, so the body runs.
            changedFlags = flags | (composerImpl.i(viewModel) ? 4 : 2);

            if (composerImpl.U(changedFlags & 1, (changedFlags & 3) != 2)) {

                k1.o2_2 messageState =
                        k1.q.n(viewModel.errorMessageFlow, composerImpl);

                k1.o2_2 refreshingState =
                        k1.q.n(viewModel.isRefreshingFlow, composerImpl);

                MessageBase currentMessage =
                        (MessageBase) messageState.getValue();

                if (currentMessage == null) {

                    composerImpl.d0(-1527145347);
                    composerImpl.q(false);
                } else {

                    composerImpl.d0(-1527145346);

                    boolean refreshing =
                            (Boolean) refreshingState.getValue();

                    boolean changed =
                            composerImpl.i(viewModel);

                    Object rememberedLambda =
                            composerImpl.R();

                    // A new SwitchSupplier is made only when viewModel changed or R() returned
                    // k1.j.a; otherwise the value from R() is reused, so the dialog keeps the same
                    // dismiss callback across passes.
                    if (changed || rememberedLambda == k1.j.a) {

                        rememberedLambda =
                                new SwitchSupplier(22, viewModel);

                        composerImpl.o0(rememberedLambda);
                    }

                    onDismiss = rememberedLambda;

                    // The refreshing state and the current message come from the two flows read
                    // above; the dialog is reached only when a message is present.
                    ComposeScreens.DismissableDialog(
                            refreshing,
                            currentMessage,
                            (Function0) onDismiss,
                            null,
                            (Composer) composerImpl,
                            0);

                    composerImpl.q(false);
                    break content;
                }
            } else {
                composerImpl.X();
            }
        }

        k1.s1_2 scope = composerImpl.u();

        if (scope == null) return;

        // The stored ActionHandler receives the original flags, not changedFlags, together with
        // the same viewModel.
        scope.d = new ActionHandler(viewModel, flags, 9);
    }

    public static final void ContinueReadingDialog(AppHomeState state, ReaderViewModel viewModel, boolean flag, Composer composer, int flags) {

        ComposerImpl composerImpl = (ComposerImpl) composer;

        composerImpl.f0(990437112);

        // Slots: state uses bits 1-2 (4 or 2), viewModel uses bits 4-5 (32 or 16), and flag uses
        // bits 7-8 (256 or 128).
        int changedFlags = (composerImpl.g(state) ? 4 : 2)
                | flags
                | ((composerImpl.i(viewModel) ? 32 : 16))
                | ((composerImpl.h(flag) ? 256 : 128));

        // 0x93 is 1+2+16+128, which selects bit 0 and the low bit of each slot. It equals 146
        // (2+16+128) only when all three low bits are set and bit 0 is clear, and only then is the
        // body skipped.
        if (composerImpl.U(changedFlags & 1, (changedFlags & 0x93) != 146)) {

            String dialogTitle = DocumentQueries.getString(composerImpl, R.string.reading_continue_title);

            String dialogMessage = DocumentQueries.getString(composerImpl, R.string.reading_continue_message);

            k1.y0_2 flowState =
                    k1.q.n(viewModel.dialogStateFlow, composerImpl);

            PendingPixivOpen pending =
                    (PendingPixivOpen) flowState.getValue();

            // (changedFlags & 0x380) == 256 and (changedFlags & 14) == 4 test the flag and state
            // slots. The non-short-circuit | makes every g() and i() call run on each pass, even
            // after one has returned true.
            boolean changed =
                    (changedFlags & 0x380) == 256
                            | composerImpl.g(flowState)
                            | composerImpl.i(viewModel)
                            | composerImpl.g(dialogTitle)
                            | composerImpl.g(dialogMessage)
                            | (changedFlags & 14) == 4;

            Object lambda =
                    composerImpl.R();

            if (changed || lambda == k1.j.a) {

                // The coroutine captures flag, viewModel, both strings, state and flowState, so it
                // is rebuilt whenever any of them changes.
                lambda = new PixivOpenCoroutine2(
                        flag,
                        viewModel,
                        dialogTitle,
                        dialogMessage,
                        state,
                        flowState,
                        null);

                composerImpl.o0(lambda);
            }

            k1.q.g(
                    pending,
                    flag,
                    (Function2) lambda,
                    (Composer) composerImpl);

        } else {
            composerImpl.X();
        }

        k1.s1_2 scope = composerImpl.u();

        if (scope == null) return;

        // The stored lambda keeps all four arguments and the original flags.
        scope.d = new ComposeContentLambda(state, viewModel, flag, flags);
    }

    /**
     * Throws UninitializedPropertyAccessException until FenriRiaApplication.appContext is
     * assigned. The following throw is never reached.
     */
    public static Context appContext() {
        Context context = FenriRiaApplication.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return context;
    }

    static {
        WorkScreenLambdas workScreenLambdas = new WorkScreenLambdas(17);
        defaultTheme = new u1.d_2(workScreenLambdas, 648184217, false);
    }
}
