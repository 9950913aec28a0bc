/*
 * Draws one server entry inside an animated-visibility scope. invoke looks up the server's storage
 * usage in the map held by state2, then builds or reuses two callbacks and passes them with the
 * server to ServerItemViews.drawServerItem. The sync callback is a ServerSyncAction and the
 * operation callback is a ServerOperationHandler. Each callback is rebuilt only when one of its
 * composer checks is true or the stored object equals k1.j.a. The two switch branches differ only
 * in the kind number handed to those callbacks.
 */
package app.home;

import app.addserver.ServerItemViews;
import app.addserver.ServerStorageUsage;
import app.addserver.ServerViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;

import auth.RemoteLibraryViewModel;

import java.util.Map;

import k1.h0_2;
import k1.o2_2;
import k1.y0_2;

import net.fenriria.app.database.Server;

import uj.y_2;

import v.x_2;

public final class ServerItemVisibility implements ij.f_2 {
    /**
     * Selects the branch in invoke: 0 runs the first branch and any other value runs the default
     * one. The same number is forwarded as the kind of both callbacks.
     */
    public final int kind;
    /**
     * The Server this entry draws. Its id keys the usage lookup, and both callbacks capture it.
     */
    public final Server imageLoader;
    public final y0_2 onSync;
    public final RemoteLibraryViewModel remoteLibraryViewModel;
    public final y_2 s;
    public final AppHomeState errorHandler;
    public final ReaderViewModel editorComponent;
    public final ServerViewModel onLibrarySync;
    /**
     * Holds a Map from server id to ServerStorageUsage and is read once per invoke. A value that
     * is not a Map throws ClassCastException at the cast below.
     */
    public final o2_2 state2;
    /**
     * Used only as an argument forwarded to the ServerOperationHandler; nothing in this class
     * reads it.
     */
    public final y1.o_2 state;

    public ServerItemVisibility(Server imageLoader, y0_2 mutableState, RemoteLibraryViewModel remoteLibraryViewModel,
            y_2 s, AppHomeState errorHandler, ReaderViewModel editorComponent, ServerViewModel onLibrarySync,
            o2_2 usageState, y1.o_2 serverList, int kind) {
        this.kind = kind;
        this.imageLoader = imageLoader;
        this.onSync = mutableState;
        this.remoteLibraryViewModel = remoteLibraryViewModel;
        this.s = s;
        this.errorHandler = errorHandler;
        this.editorComponent = editorComponent;
        this.onLibrarySync = onLibrarySync;
        this.state2 = usageState;
        this.state = serverList;
    }

    /**
     * Receives the visibility scope, the composer and a Number that is unboxed but otherwise
     * ignored; a non-Number third argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0:
                {
                    x_2 visibilityScope = (x_2) scopeObject;
                    k1.k composer = (k1.k) composerObject;
                    ((Number) changedObject).intValue();
                    jj.l_2.e(visibilityScope, "$this$AnimatedVisibility");
                    Map usages = (Map) state2.getValue();
                    Server server = imageLoader;
                    // Map.get yields null when server.id has no entry, and that null is passed
                    // unchanged to drawServerItem as the usage.
                    ServerStorageUsage usage = (ServerStorageUsage) usages.get(server.id);
                    h0_2 composerImpl = (h0_2) composer;
                    // The checks are joined with | rather than ||, so every g and i call runs even
                    // after an earlier one has returned true.
                    boolean changedInstance = composerImpl.g(onSync) | composerImpl.i(remoteLibraryViewModel)
                            | composerImpl.i(server);
                    y_2 s = this.s;
                    boolean changedInstance1 = changedInstance | composerImpl.i(s);
                    AppHomeState errorHandler = this.errorHandler;
                    boolean changedInstance2 = changedInstance1 | composerImpl.g(errorHandler);
                    ReaderViewModel editorComponent = this.editorComponent;
                    boolean changedInstance3 = changedInstance2 | composerImpl.i(editorComponent);
                    Object object = net.fenriria.app.R();
                    k1.c_2 composerEmpty = k1.j.a;
                    // A new ServerSyncAction is built and handed to o0 only when some check was
                    // true or the stored object equals k1.j.a. Otherwise the stored instance is
                    // reused, so the callback's identity stays the same across passes with
                    // unchanged inputs.
                    if (changedInstance3 || object == composerEmpty) {
                        object = new ServerSyncAction(onSync, remoteLibraryViewModel, server, this.s,
                                this.errorHandler, this.editorComponent, 0);
                        composerImpl.o0(object);
                    }
                    ij.c_2 onServerSync = (ij.c_2) object;
                    // The handler's checks cover s, editorComponent, errorHandler, onLibrarySync
                    // and server. They use the same non-short-circuit | as the sync checks.
                    boolean changedInstance4 = composerImpl.i(s) | composerImpl.i(editorComponent)
                            | composerImpl.g(errorHandler) | composerImpl.i(onLibrarySync) | composerImpl.i(server);
                    Object object2 = net.fenriria.app.R();
                    if (changedInstance4 || object2 == composerEmpty) {
                        ServerOperationHandler serverOperationHandler = new ServerOperationHandler(this.s,
                                this.editorComponent, this.errorHandler, onLibrarySync, server, state, 0);
                        composerImpl.o0(serverOperationHandler);
                        object2 = serverOperationHandler;
                    }
                    // Draws the entry with the looked-up usage, which may be null, and the two
                    // cached callbacks cast to the types drawServerItem takes.
                    ServerItemViews.drawServerItem(server, onServerSync, (ij.e_2) object2, usage, composer, 0);
                    return ui.q.a;
                }
            // Same steps as case 0, except that kind 1 is passed to both callbacks.
            default:
                {
                    x_2 visibilityScope = (x_2) scopeObject;
                    k1.k composer = (k1.k) composerObject;
                    ((Number) changedObject).intValue();
                    jj.l_2.e(visibilityScope, "$this$AnimatedVisibility");
                    Map usages = (Map) state2.getValue();
                    Server server = imageLoader;
                    ServerStorageUsage usage = (ServerStorageUsage) usages.get(server.id);
                    h0_2 composerImpl = (h0_2) composer;
                    boolean changedInstance = composerImpl.g(onSync) | composerImpl.i(remoteLibraryViewModel)
                            | composerImpl.i(server);
                    y_2 s = this.s;
                    boolean changedInstance1 = changedInstance | composerImpl.i(s);
                    AppHomeState errorHandler = this.errorHandler;
                    boolean changedInstance2 = changedInstance1 | composerImpl.g(errorHandler);
                    ReaderViewModel editorComponent = this.editorComponent;
                    boolean changedInstance3 = changedInstance2 | composerImpl.i(editorComponent);
                    Object object = net.fenriria.app.R();
                    k1.c_2 composerEmpty = k1.j.a;
                    if (changedInstance3 || object == composerEmpty) {
                        object = new ServerSyncAction(onSync, remoteLibraryViewModel, server, this.s,
                                this.errorHandler, this.editorComponent, 1);
                        composerImpl.o0(object);
                    }
                    ij.c_2 onServerSync = (ij.c_2) object;
                    boolean changedInstance4 = composerImpl.i(s) | composerImpl.i(editorComponent)
                            | composerImpl.g(errorHandler) | composerImpl.i(onLibrarySync) | composerImpl.i(server);
                    Object object2 = net.fenriria.app.R();
                    if (changedInstance4 || object2 == composerEmpty) {
                        ServerOperationHandler serverOperationHandler = new ServerOperationHandler(this.s,
                                this.editorComponent, this.errorHandler, onLibrarySync, server, state, 1);
                        composerImpl.o0(serverOperationHandler);
                        object2 = serverOperationHandler;
                    }
                    ServerItemViews.drawServerItem(server, onServerSync, (ij.e_2) object2, usage, composer, 0);
                    return ui.q.a;
                }
        }
    }
}
