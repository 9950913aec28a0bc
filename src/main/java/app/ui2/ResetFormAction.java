/*
 * A no-argument callback that sets both state holders to false and then calls dismiss on the
 * channel.
 */
package app.ui2;

import app.inject.ReaderViewModel;

public final class ResetFormAction implements ij.a_2 {
    public final int actionIndex;
    public final ReaderViewModel channel;
    public final k1.y0_2 passwordState;
    public final k1.y0_2 confirmState;

    public ResetFormAction(ReaderViewModel readerViewModel, k1.y0_2 mutableState, k1.y0_2 mutableState2, int i) {
        this.actionIndex = i;
        this.channel = readerViewModel;
        this.passwordState = mutableState;
        this.confirmState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so actionIndex has no effect on the outcome.
        switch (actionIndex) {
            case 0:
                {
                    Boolean value = Boolean.FALSE;
                    // Both holders are cleared before dismiss is called, so they already read
                    // false when dismiss runs.
                    passwordState.setValue(value);
                    confirmState.setValue(value);
                    this.channel.dismiss();
                    break;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    passwordState.setValue(value);
                    confirmState.setValue(value);
                    this.channel.dismiss();
                    break;
                }
        }
        return ui.q.a;
    }
}
