/*
 * Handles the outcome of binding or unbinding an external account. A null error code means
 * success: the session is refreshed from the server and a success message is sent. Any other code
 * is turned into readable text by HubErrorText and sent as an error message on the same channel.
 */
package app.ui2;

import android.content.Context;

import app.inject.ReaderViewModel;

import app.ui.compose2.ErrorMessage;
import app.ui.compose2.SuccessMessage;

import net.fenriria.app.R;
import net.fenriria.app.auth.hub.HubSessionViewModel;

public final class BindResultHandler implements ij.c_2 {
    public final int kind;
    public final HubSessionViewModel viewModel;
    public final ReaderViewModel channel;
    public final Context context;

    public BindResultHandler(HubSessionViewModel hubSessionViewModel, ReaderViewModel readerViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = hubSessionViewModel;
        this.channel = readerViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object it) {
        String errorCode = (String) it;
        // Kinds 0 to 2 report a bound account, every other kind an unbound one.
        int successMessage;
        switch (this.kind) {
            case 0:
                successMessage = R.string.hub_account_bind_success_wechat;
                break;
            case 1:
                successMessage = R.string.hub_account_bind_success_qq;
                break;
            case 2:
                successMessage = R.string.hub_account_bind_success_weibo;
                break;
            default:
                successMessage = R.string.hub_account_unbind_success;
                break;
        }
        // Only null counts as success, so an empty error string still takes the error path.
        if (errorCode == null) {
            // The refresh starts before the message is sent. The message text comes from kind: for
            // example, kind 1 gives the QQ bind text and kind 5 the unbind text.
            this.viewModel.refreshFromServer();
            String string = this.context.getString(successMessage);
            ReaderViewModel.send(this.channel, new SuccessMessage(string));
        } else {
            String message = HubErrorText.describe(this.context, errorCode);
            ReaderViewModel.send(this.channel, new ErrorMessage(message));
        }
        return ui.q.a;
    }
}
