/*
 * Two-argument callback that forwards a server operation to HomeContent.handleServerOperation. It
 * adds the coroutine scope, view models, error handler, server and y1.o_2 state it captured at
 * construction. ServerItemVisibility builds it for each drawn server entry and hands it to
 * drawServerItem. Both switch branches run the same steps, so kind does not change the call made.
 */
package app.home;

import app.addserver.ServerViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import net.fenriria.app.database.Server;
import net.fenriria.app.model.ServerOperation;

import uj.y_2;

public final class ServerOperationHandler implements ij.e_2 {
    public final int kind;
    public final y_2 s;
    public final ReaderViewModel editorComponent;
    public final AppHomeState errorHandler;
    public final ServerViewModel onLibrarySync;
    /**
     * The Server captured when the entry was drawn. It is passed alongside the server argument of
     * invoke, so handleServerOperation receives both.
     */
    public final Server imageLoader;
    public final y1.o_2 state;

    public ServerOperationHandler(y_2 s, ReaderViewModel editorComponent, AppHomeState errorHandler,
            ServerViewModel onLibrarySync, Server imageLoader, y1.o_2 state, int kind) {
        this.kind = kind;
        this.s = s;
        this.editorComponent = editorComponent;
        this.errorHandler = errorHandler;
        this.onLibrarySync = onLibrarySync;
        this.imageLoader = imageLoader;
        this.state = state;
    }

    /**
     * The first argument must be a Server and the second a ServerOperation, otherwise the casts
     * throw ClassCastException. The result is always ui.q.a.
     */
    @Override
    public final Object invoke(Object serverObject, Object operationObject) {
        switch (kind) {
            case 0:
                {
                    Server server = (Server) serverObject;
                    ServerOperation operation = (ServerOperation) operationObject;
                    jj.l_2.e(server, "_server");
                    jj.l_2.e(operation, "operation");
                    Server imageLoader = this.imageLoader;
                    y1.o_2 state = this.state;
                    // Argument order: the operation first, then s and editorComponent, the server
                    // from the argument, errorHandler, onLibrarySync, and finally the captured
                    // server and state.
                    HomeContent.handleServerOperation(operation, s, editorComponent, server, errorHandler,
                            onLibrarySync, imageLoader, state);
                    return ui.q.a;
                }
            default:
                {
                    Server server = (Server) serverObject;
                    ServerOperation operation = (ServerOperation) operationObject;
                    jj.l_2.e(server, "_server");
                    jj.l_2.e(operation, "operation");
                    Server imageLoader = this.imageLoader;
                    y1.o_2 state = this.state;
                    HomeContent.handleServerOperation(operation, s, editorComponent, server, errorHandler,
                            onLibrarySync, imageLoader, state);
                    return ui.q.a;
                }
        }
    }
}
