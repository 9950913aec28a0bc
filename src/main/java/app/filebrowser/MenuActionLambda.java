/*
 * Dialog content for four reader menu actions. Each shows a ComposeDialogView dialog whose
 * callback is a DialogActions built over the shared dialog state, pending state and reader HD
 * state. The variant picks both the DialogActions code and the content passed to the dialog: 0
 * uses code 0 with OrderSummary.content, 1 uses code 3 with bgColorKey, 2 uses code 1 with
 * denoiseKey, and any other value uses code 2 with tileSizeKey. The callback is kept in a
 * remembered slot and rebuilt only when a checked input changes or the slot is still empty.
 */
package app.filebrowser;

import app.function.Function0;
import app.function.Function2;
import app.reader2.ReaderAiHdState;
import app.reader2.ReaderAiHdUtils;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.MutableState;
import app.ui.ComposeDialogView;
import ui.Unit;

public final class MenuActionLambda implements Function2 {
    public final int variant;

    public final MutableState dialogState;

    public final MutableState pendingState;

    /**
     * Checked with changedInstance in every variant before the cached callback is reused.
     */
    public final ReaderAiHdState hdState;

    /**
     * MutableState-first argument order; the other constructor takes hdState first and sets the
     * same four fields.
     */
    public MenuActionLambda(MutableState dialogState, MutableState pendingState, ReaderAiHdState hdState, int variant) {
        this.variant = variant;
        this.dialogState = dialogState;
        this.pendingState = pendingState;
        this.hdState = hdState;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Example: flags 2 gives changed false; any other value in the low two bits gives
                // true.
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, changed)) {
                    ReaderAiHdState state = hdState;
                    // Variant 0 and the default check only hdState. The two MutableStates are
                    // captured when the callback is first built and are not compared on later
                    // passes.
                    boolean stateChanged = composerImpl.changedInstance(state);
                    Object onClick = composerImpl.rememberedValue();
                    // Rebuilt when the instance changed or the slot still holds
                    // ComposerEmpty.INSTANCE, then stored for later passes.
                    if (stateChanged || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new DialogActions(state, this.dialogState, pendingState, 0);
                        composerImpl.updateRememberedValue(onClick);
                    }
                    // 805306368 and 510 are the same fixed flag values in all four variants; only
                    // the callback and the content argument vary.
                    ComposeDialogView.showDialog((Function0) onClick, null, false, null, OrderSummary.content, composer, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl c2 = (ComposerImpl) composer2;
                if (c2.shouldExecute(force, changed)) {
                    MutableState dialog = this.dialogState;
                    boolean dialogChanged = c2.changed(dialog);
                    MutableState pending = pendingState;
                    // Using | rather than || makes all three checks run on every pass, even after
                    // an earlier one reports a change.
                    boolean statesChanged = dialogChanged | c2.changed(pending);
                    ReaderAiHdState state = hdState;
                    boolean anyChanged = statesChanged | c2.changedInstance(state);
                    Object onClick = c2.rememberedValue();
                    if (anyChanged || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new DialogActions(state, dialog, pending, 3);
                        c2.updateRememberedValue(onClick);
                    }
                    // Code 3 is paired with bgColorKey here; the DialogActions codes do not follow
                    // the variant numbers.
                    ComposeDialogView.showDialog((Function0) onClick, null, false, null, ReaderAiHdUtils.bgColorKey, composer2, 805306368, 510);
                } else {
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl c3 = (ComposerImpl) composer3;
                if (c3.shouldExecute(force, changed)) {
                    MutableState dialog = this.dialogState;
                    boolean dialogChanged = c3.changed(dialog);
                    MutableState pending = pendingState;
                    boolean statesChanged = dialogChanged | c3.changed(pending);
                    ReaderAiHdState state = hdState;
                    boolean anyChanged = statesChanged | c3.changedInstance(state);
                    Object onClick = c3.rememberedValue();
                    if (anyChanged || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new DialogActions(state, dialog, pending, 1);
                        c3.updateRememberedValue(onClick);
                    }
                    ComposeDialogView.showDialog((Function0) onClick, null, false, null, ReaderAiHdUtils.denoiseKey, composer3, 805306368, 510);
                } else {
                    c3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int flags = (Integer) obj2;
                boolean changed = (flags & 3) != 2;
                int force = flags & 1;
                ComposerImpl c4 = (ComposerImpl) composer4;
                if (c4.shouldExecute(force, changed)) {
                    ReaderAiHdState state = hdState;
                    boolean stateChanged = c4.changedInstance(state);
                    Object onClick = c4.rememberedValue();
                    if (stateChanged || onClick == ComposerEmpty.INSTANCE) {
                        onClick = new DialogActions(state, this.dialogState, pendingState, 2);
                        c4.updateRememberedValue(onClick);
                    }
                    ComposeDialogView.showDialog((Function0) onClick, null, false, null, ReaderAiHdUtils.tileSizeKey, composer4, 805306368, 510);
                } else {
                    c4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same fields, reached with hdState as the first argument.
     */
    public MenuActionLambda(ReaderAiHdState hdState, MutableState dialogState, MutableState pendingState, int variant) {
        this.variant = variant;
        this.hdState = hdState;
        this.dialogState = dialogState;
        this.pendingState = pendingState;
    }
}
