/*
 * Zero-argument callback that runs AddServerScreen.saveServer with everything the add-server
 * screen captured at construction. Ids 0 through 3 and any other value all take the same call with
 * the same arguments, so id does not change what happens. The action keeps no state of its own;
 * every read and write goes through the passed state holders, repository, navigator and callbacks
 * inside saveServer.
 */
package app.addserver;

import android.content.Context;

import app.filebrowser.p2_2;

public final class SaveServerAction implements ij.a_2 {
    public final int id;
    public final uj.y_2 scope;
    /**
     * Passed second, right after scope, matching its slot in saveServer's parameter list.
     */
    public final k1.y0_2 loadingState;
    public final String name;
    public final AddServerTarget target;
    public final ij.a_2 onDone;
    public final nk.l_2 navigator;
    public final Context context;
    /**
     * Captured once as a final value, so switching between adding and editing needs a new
     * instance.
     */
    public final boolean editing;
    public final qk.t0_2 repository;
    public final hl.b_2 account;
    /**
     * hostState through nameState go to saveServer in declaration order. They are all k1.y0_2, so
     * a swapped argument would still compile and silently write to the wrong field.
     */
    public final k1.y0_2 hostState;
    public final k1.y0_2 portState;
    public final k1.y0_2 pathState;
    public final k1.y0_2 userState;
    public final k1.y0_2 passwordState;
    public final k1.y0_2 shareState;
    public final k1.y0_2 domainState;
    public final k1.y0_2 protocolState;
    public final k1.y0_2 nameState;
    public final k1.y0_2 tokenState;
    /**
     * Token, refresh-token and account-id states follow the form states in the same fixed order,
     * with the same risk if they are reordered.
     */
    public final k1.y0_2 refreshTokenState;
    public final k1.y0_2 accountIdState;
    public final k1.y0_2 errorState;
    /**
     * Passed under the local name lastState as the second-to-last argument, just before config.
     */
    public final k1.y0_2 savingState;
    public final p2_2 config;

    /**
     * Parameters mirror saveServer's argument order, with id appended last; id only selects a
     * switch branch.
     */
    public SaveServerAction(uj.y_2 scope, k1.y0_2 loadingState, String name, AddServerTarget target, ij.a_2 onDone,
            nk.l_2 navigator, Context context, boolean editing, qk.t0_2 repository, hl.b_2 account,
            k1.y0_2 hostState, k1.y0_2 portState, k1.y0_2 pathState, k1.y0_2 userState, k1.y0_2 passwordState,
            k1.y0_2 shareState, k1.y0_2 domainState, k1.y0_2 protocolState, k1.y0_2 nameState,
            k1.y0_2 tokenState, k1.y0_2 refreshTokenState, k1.y0_2 accountIdState, k1.y0_2 errorState,
            k1.y0_2 savingState, p2_2 config, int id) {
        this.id = id;
        this.scope = scope;
        this.loadingState = loadingState;
        this.name = name;
        this.target = target;
        this.onDone = onDone;
        this.navigator = navigator;
        this.context = context;
        this.editing = editing;
        this.repository = repository;
        this.account = account;
        this.hostState = hostState;
        this.portState = portState;
        this.pathState = pathState;
        this.userState = userState;
        this.passwordState = passwordState;
        this.shareState = shareState;
        this.domainState = domainState;
        this.protocolState = protocolState;
        this.nameState = nameState;
        this.tokenState = tokenState;
        this.refreshTokenState = refreshTokenState;
        this.accountIdState = accountIdState;
        this.errorState = errorState;
        this.savingState = savingState;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Every branch copies savingState and config into locals and then makes the identical
        // call. An unlisted id therefore behaves exactly like id 0.
        switch (id) {
            case 0:
                {
                    k1.y0_2 lastState = savingState;
                    p2_2 config = this.config;
                    AddServerScreen.saveServer(scope, loadingState, name, target, onDone, navigator, context, editing,
                            repository, account, hostState, portState, pathState, userState, passwordState,
                            shareState, domainState, protocolState, nameState, tokenState, refreshTokenState,
                            accountIdState, errorState, lastState, config);
                    break;
                }
            case 1:
                {
                    k1.y0_2 lastState = savingState;
                    p2_2 config = this.config;
                    AddServerScreen.saveServer(scope, loadingState, name, target, onDone, navigator, context, editing,
                            repository, account, hostState, portState, pathState, userState, passwordState,
                            shareState, domainState, protocolState, nameState, tokenState, refreshTokenState,
                            accountIdState, errorState, lastState, config);
                    break;
                }
            case 2:
                {
                    k1.y0_2 lastState = savingState;
                    p2_2 config = this.config;
                    AddServerScreen.saveServer(scope, loadingState, name, target, onDone, navigator, context, editing,
                            repository, account, hostState, portState, pathState, userState, passwordState,
                            shareState, domainState, protocolState, nameState, tokenState, refreshTokenState,
                            accountIdState, errorState, lastState, config);
                    break;
                }
            case 3:
                {
                    k1.y0_2 lastState = savingState;
                    p2_2 config = this.config;
                    AddServerScreen.saveServer(scope, loadingState, name, target, onDone, navigator, context, editing,
                            repository, account, hostState, portState, pathState, userState, passwordState,
                            shareState, domainState, protocolState, nameState, tokenState, refreshTokenState,
                            accountIdState, errorState, lastState, config);
                    break;
                }
            default:
                {
                    k1.y0_2 lastState = savingState;
                    p2_2 config = this.config;
                    AddServerScreen.saveServer(scope, loadingState, name, target, onDone, navigator, context, editing,
                            repository, account, hostState, portState, pathState, userState, passwordState,
                            shareState, domainState, protocolState, nameState, tokenState, refreshTokenState,
                            accountIdState, errorState, lastState, config);
                    break;
                }
        }
        // saveServer's own result is not used; ui.q.a is returned for every id.
        return ui.q.a;
    }
}
