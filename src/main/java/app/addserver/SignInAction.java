/*
 * Zero-argument callback that starts sign-in through AddServerScreen.startSignIn with the captured
 * repository, navigator, context, scope, client and state holders. The only thing id changes is
 * the final boolean argument.
 */
package app.addserver;

import android.content.Context;

public final class SignInAction implements ij.a_2 {
    public final int id;
    public final qk.t0_2 repository;
    public final nk.l_2 navigator;
    public final Context context;
    public final uj.y_2 scope;
    public final k1.y0_2 hostState;
    public final k1.y0_2 userState;
    public final zm.y_2 client;
    public final k1.y0_2 passwordState;
    public final k1.y0_2 tokenState;
    public final k1.y0_2 busyState;
    /**
     * Passed to startSignIn in the slot just before the boolean, under the local name lastState.
     */
    public final k1.y0_2 errorState;

    /**
     * id comes last and is used only to choose the boolean flag.
     */
    public SignInAction(qk.t0_2 repository, nk.l_2 navigator, Context context, uj.y_2 scope, k1.y0_2 hostState,
            k1.y0_2 userState, zm.y_2 client, k1.y0_2 passwordState, k1.y0_2 tokenState, k1.y0_2 busyState,
            k1.y0_2 errorState, int id) {
        this.id = id;
        this.repository = repository;
        this.navigator = navigator;
        this.context = context;
        this.scope = scope;
        this.hostState = hostState;
        this.userState = userState;
        this.client = client;
        this.passwordState = passwordState;
        this.tokenState = tokenState;
        this.busyState = busyState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        k1.y0_2 lastState = errorState;
        // Ids 0, 2, 4 and 6 pass false, while ids 1, 3 and 5 pass true. The default also passes
        // true, and it covers 7, every larger value and every negative value. For example, id 4
        // gives false, id 9 gives true, and id -2 gives true even though it is even.
        switch (id) {
            case 0:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, false);
                break;
            case 1:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, true);
                break;
            case 2:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, false);
                break;
            case 3:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, true);
                break;
            case 4:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, false);
                break;
            case 5:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, true);
                break;
            case 6:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, false);
                break;
            default:
                AddServerScreen.startSignIn(repository, navigator, context, scope, hostState, userState, client,
                        passwordState, tokenState, busyState, lastState, true);
                break;
        }
        // ui.q.a is returned whatever startSignIn does.
        return ui.q.a;
    }
}
