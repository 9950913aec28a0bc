/*
 * Reacts to an action in one of two variants picked by kind. Without an access token in settings
 * it hands control to onFallback. Otherwise a check on a placeholder key literal decides between
 * two outcomes: it either shows a not-configured error through dialogs or writes the two state
 * holders. The only difference between the variants is the value written to loginState.
 */
package app.addserver;

import android.content.Context;

import app.inject.ReaderViewModel;

import app.ui.compose2.ErrorMessage;

import net.fenriria.app.R;

public final class BaiduLoginAction implements ij.a_2 {
    /**
     * 0 selects the first variant; any other value takes the default branch.
     */
    public final int kind;
    public final ServerViewModel settings;
    public final ij.a_2 onFallback;
    public final ReaderViewModel dialogs;
    public final Context context;
    public final k1.y0_2 loginState;
    public final k1.y0_2 pendingState;

    public BaiduLoginAction(ServerViewModel settings, ij.a_2 onFallback, ReaderViewModel dialogs, Context context, k1.y0_2 loginState, k1.y0_2 pendingState, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.onFallback = onFallback;
        this.dialogs = dialogs;
        this.context = context;
        this.loginState = loginState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        // Both branches test the token first, so without a token neither the key check nor the
        // error message runs.
        switch (kind) {
            case 0:
                if (!this.settings.hasAccessToken()) {
                    onFallback.invoke();
                } else if (sj.l_2.p0("YOUR_BAIDU_APP_KEY")) {
                    String string = context.getString(R.string.baidu_not_configured);
                    jj.l_2.d(string, "getString(...)");
                    ErrorMessage message = new ErrorMessage(string);
                    ReaderViewModel.showMessage(dialogs, message);
                } else {
                    // Variant 0 writes false to loginState and then true to pendingState, in that
                    // order.
                    Boolean bool = Boolean.FALSE;
                    loginState.setValue(bool);
                    Boolean bool2 = Boolean.TRUE;
                    pendingState.setValue(bool2);
                }
                return ui.q.a;
            default:
                if (!this.settings.hasAccessToken()) {
                    onFallback.invoke();
                } else if (sj.l_2.p0("YOUR_BAIDU_APP_KEY")) {
                    String string = context.getString(R.string.baidu_not_configured);
                    jj.l_2.d(string, "getString(...)");
                    ErrorMessage message = new ErrorMessage(string);
                    ReaderViewModel.showMessage(dialogs, message);
                } else {
                    // Every other kind writes true to both holders, sharing one Boolean value.
                    Boolean bool = Boolean.TRUE;
                    loginState.setValue(bool);
                    pendingState.setValue(bool);
                }
                return ui.q.a;
        }
    }
}
