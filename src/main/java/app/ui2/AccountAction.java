/*
 * A no-argument callback that runs one of two operations on a HubSessionViewModel, chosen by
 * actionIndex: index 0 saves a nickname and any other index starts account deletion. In each case
 * a result handler built from the same context, channel and state holders receives the outcome.
 */
package app.ui2;

import android.content.Context;

import app.filebrowser.AccountResultHandler;
import app.inject.ReaderViewModel;

import net.fenriria.app.auth.hub.HubSessionViewModel;

public final class AccountAction implements ij.a_2 {
    public final int actionIndex;
    public final HubSessionViewModel viewModel;
    public final k1.y0_2 nicknameState;
    public final ReaderViewModel channel;
    public final Context context;
    public final k1.y0_2 deleteState;

    /**
     * The nicknameState holder serves both cases. For index 0 it is read as the new nickname
     * String; for other indexes it is set to Boolean true.
     */
    public AccountAction(HubSessionViewModel hubSessionViewModel, k1.y0_2 mutableState, ReaderViewModel readerViewModel, Context context, k1.y0_2 mutableState2, int i) {
        this.actionIndex = i;
        this.viewModel = hubSessionViewModel;
        this.nicknameState = mutableState;
        this.channel = readerViewModel;
        this.context = context;
        this.deleteState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (actionIndex) {
            case 0:
                {
                    String value = (String) this.nicknameState.getValue();
                    NicknameResultHandler onResult = new NicknameResultHandler(0, context, deleteState, channel);
                    this.viewModel.updateNickname(value, onResult);
                    break;
                }
            default:
                {
                    // The holder is set to true before deleteAccount is called, so it already
                    // reads true when the handler that receives it runs.
                    Boolean value = Boolean.TRUE;
                    k1.y0_2 state = this.nicknameState;
                    state.setValue(value);
                    AccountResultHandler onResult = new AccountResultHandler(channel, context, state, deleteState, 1);
                    this.viewModel.deleteAccount(onResult);
                    break;
                }
        }
        return ui.q.a;
    }
}
