/*
 * Exposes two composable bodies as one Function2 over a composer and an integer flag word, chosen
 * by caseIndex. Case 0 wraps the view model's clearAllStats as a Function0 and passes it to d1.o
 * with EmptyStateLambda. Every other index does the same with dismissClearConfirm and
 * ToolbarLambda. The action is read from R() and replaced through o0 when i reports a change or
 * the slot holds k1.j.a.
 */
package app.reading;

import app.ui.d1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearStatsDialog implements Function2 {
    /**
     * Fixed at construction: 0 selects the clear-all branch and any other value selects the
     * dismiss branch.
     */
    public final int caseIndex;
    public final ReadingRecordViewModel viewModel;

    public ClearStatsDialog(ReadingRecordViewModel readingRecordViewModel, int n) {
        this.caseIndex = n;
        this.viewModel = readingRecordViewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer)object;
        switch (caseIndex) {
            case 0: {
                int n = (Integer)object2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                // The first argument is the low bit of n, and the second is false only when the
                // two low bits equal 2. So n = 2 gives false, while n = 0, 1 or 3 gives true, and
                // when U returns false the body is skipped through X.
                if (composerImpl.U(n & 1, (n & 3) != 2)) {
                    ReadingRecordViewModel viewModel = this.viewModel;
                    boolean changed = composerImpl.i(viewModel);
                    Object remembered = composerImpl.R();
                    // Build the function reference once, again only when the view model changes
                    if (changed || remembered == k1.j.a) {
                        // The arguments carry the receiver, its class, the method name
                        // clearAllStats and its ()V descriptor. The trailing 2 differs from the 3
                        // given for the dismiss action.
                        ActionLambda action = new ActionLambda(0, viewModel, ReadingRecordViewModel.class, "clearAllStats", "clearAllStats()V", 0, 0, 2);
                        composerImpl.o0(action);
                        remembered = action;
                    }
                    d1.o((Function0)remembered, null, false, null, ReadingRecordScreensKt.EmptyStateLambda, composer, 805306368, 510);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Reached for any caseIndex other than 0, including negative values.
            default: {
                int n = (Integer)object2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.U(n & 1, (n & 3) != 2)) {
                    ReadingRecordViewModel viewModel = this.viewModel;
                    boolean changed = composerImpl.i(viewModel);
                    Object remembered = composerImpl.R();
                    // Build the function reference once, again only when the view model changes
                    if (changed || remembered == k1.j.a) {
                        ActionLambda action = new ActionLambda(0, viewModel, ReadingRecordViewModel.class, "dismissClearConfirm", "dismissClearConfirm()V", 0, 0, 3);
                        composerImpl.o0(action);
                        remembered = action;
                    }
                    d1.o((Function0)remembered, null, false, null, ReadingRecordScreensKt.ToolbarLambda, composer, 805306368, 510);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
