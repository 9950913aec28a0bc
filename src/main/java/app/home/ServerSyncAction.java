/*
 * One-argument callback that, on invoke, builds a new LibraryCoroutine and hands it to b0_2.v. The
 * coroutine is built from the captured y0_2 state, remote library view model, server, y_2 scope,
 * error handler and reader view model. ServerItemVisibility creates it per server entry and reuses
 * it while its composer checks stay false. Both branches are identical, and each passes 1 to
 * LibraryCoroutine whatever kind holds.
 */
package app.home;

import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.tasks.LibraryCoroutine;

import auth.RemoteLibraryViewModel;

import k1.y0_2;

import net.fenriria.app.database.Server;

import uj.b0_2;
import uj.m0_2;
import uj.y_2;

public final class ServerSyncAction implements ij.c_2 {
    public final int kind;
    public final y0_2 onSync;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final Server server;
    public final y_2 s;
    public final AppHomeState errorHandler;
    public final ReaderViewModel editorComponent;

    public ServerSyncAction(y0_2 mutableState, RemoteLibraryViewModel remoteLibraryViewModel, Server server, y_2 s,
            AppHomeState errorHandler, ReaderViewModel editorComponent, int kind) {
        this.kind = kind;
        this.onSync = mutableState;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.server = server;
        this.s = s;
        this.errorHandler = errorHandler;
        this.editorComponent = editorComponent;
    }

    /**
     * The argument is only cast to Server and passed to jj.l_2.e. The coroutine gets the captured
     * server field, not the argument.
     */
    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        ui.q unit = ui.q.a;
        switch (kind) {
            case 0:
                {
                    jj.l_2.e((Server) argument, "it");
                    bk.e_2 dispatcher = m0_2.a;
                    // The scope argument of b0_2.v is built fresh from b0_2.b(bk.d_2.c) on every
                    // call. The field s is only passed into the LibraryCoroutine constructor.
                    b0_2.v(b0_2.b(bk.d_2.c), null, new LibraryCoroutine(onSync, remoteLibraryViewModel, server, s,
                            errorHandler, editorComponent, null, 1), 3);
                    return unit;
                }
            default:
                {
                    jj.l_2.e((Server) argument, "it");
                    bk.e_2 dispatcher = m0_2.a;
                    b0_2.v(b0_2.b(bk.d_2.c), null, new LibraryCoroutine(onSync, remoteLibraryViewModel, server, s,
                            errorHandler, editorComponent, null, 1), 3);
                    return unit;
                }
        }
    }
}
