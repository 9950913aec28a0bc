/*
 * Callback that logs a stored message as a warning under the ProMembershipScreen tag. It then
 * wraps the message in an InformationMessage and passes it with the stored sink to
 * ReaderViewModel.refreshFileList.
 */
package app.ui2;

import android.util.Log;

import app.inject.ReaderViewModel;
import app.ui.compose2.InformationMessage;

public final class MembershipMessageAction
implements ij.a_2 {
    public final int kind;
    public final ReaderViewModel sink;
    public final String message;

    public MembershipMessageAction(String message, ReaderViewModel sink, int kind) {
        this.kind = kind;
        this.message = message;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        // Every value of kind, including 0, 1 and any other, runs the same three steps, so kind
        // does not change the result.
        switch (kind) {
            default: {
                String message = this.message;
                jj.l_2.e(message, "message");
                Log.w("ProMembershipScreen", message);
                // A new InformationMessage is built on each call, so repeated calls pass separate
                // objects even for the same text.
                InformationMessage informationMessage = new InformationMessage(message);
                ReaderViewModel.refreshFileList(sink, informationMessage);
                return ui.q.a;
            }
            case 1: {
                String message = this.message;
                jj.l_2.e(message, "message");
                Log.w("ProMembershipScreen", message);
                InformationMessage informationMessage = new InformationMessage(message);
                ReaderViewModel.refreshFileList(sink, informationMessage);
                return ui.q.a;
            }
            case 0:
        }
        String message = this.message;
        jj.l_2.e(message, "message");
        Log.w("ProMembershipScreen", message);
        InformationMessage informationMessage = new InformationMessage(message);
        ReaderViewModel.refreshFileList(sink, informationMessage);
        return ui.q.a;
    }
}
