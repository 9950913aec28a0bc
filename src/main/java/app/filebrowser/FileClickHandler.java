/*
 * Adapts a file click into a call to RemoteLibraryScreenKt.openFile. The constructor captures a
 * context, a callback, two view models that share the simple name ReaderViewModel, a coroutine
 * scope, the library view model, the home state, two path strings and three MutableState holders.
 * invoke forwards all of these plus the clicked FileObject. The index chosen at construction
 * selects a branch in invoke, yet every branch makes the same openFile call with the same
 * arguments, so instances differ only in index. The state holders are passed by reference, so any
 * writes openFile makes to them are seen by the code that built this handler.
 */
package app.filebrowser;

import android.content.Context;

import app.home2.AppHomeState;
import app.reader2.ReaderViewModel;

import app.function.Function1;

import checks.Intrinsics;

import coroutines.CoroutineScope;

import net.fenriria.app.model.FileObject;

import runtime.MutableState;

import ui.Unit;

public final class FileClickHandler implements Function1 {
    /**
     * Branch selector for invoke: 0, 1 and 2 have their own cases and any other value goes to
     * default, and all of them behave alike.
     */
    public final int index;
    public final Context context;
    public final Function1 callback;
    public final ReaderViewModel fileSource;
    public final CoroutineScope scope;
    /**
     * Typed with the fully qualified app.inject.ReaderViewModel because the imported
     * ReaderViewModel from app.reader2 is a different type, held in fileSource.
     */
    public final app.inject.ReaderViewModel navigator;
    public final RemoteLibraryViewModel listState;
    public final AppHomeState repo;
    public final String rootPath;
    public final String currentPath;
    /**
     * The three state holders are passed to openFile in this field order, so swapping them here or
     * in the constructor would hand openFile the wrong holder in each position.
     */
    public final MutableState pathState;
    public final MutableState selectionState;
    public final MutableState dialogState;

    /**
     * Parameters arrive in openFile's argument order with index last; nothing is null-checked
     * here.
     */
    public FileClickHandler(Context context, Function1 function1, ReaderViewModel consumer, CoroutineScope coroutineScope, app.inject.ReaderViewModel readerViewModel, RemoteLibraryViewModel remoteLibraryViewModel, AppHomeState appHomeState, String string2, String string3, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int n1) {
        this.index = n1;
        this.context = context;
        this.callback = function1;
        this.fileSource = consumer;
        this.scope = coroutineScope;
        this.navigator = readerViewModel;
        this.listState = remoteLibraryViewModel;
        this.repo = appHomeState;
        this.rootPath = string2;
        this.currentPath = string3;
        this.pathState = mutableState;
        this.selectionState = mutableState2;
        this.dialogState = mutableState3;
    }

    @Override
    public final Object invoke(Object o2) {
        switch (this.index) {
            default: {
                FileObject object = (FileObject)o2;
                // Rejects a null clicked item with the runtime's parameter check before anything
                // else runs; the captured fields are not checked.
                Intrinsics.checkNotNullParameter((Object)object, "it");
                // o2 is reused to hold the context, which is why it is cast back to Context in the
                // call below.
                o2 = this.context;
                Function1 function1 = this.callback;
                ReaderViewModel readerViewModel = this.fileSource;
                CoroutineScope coroutineScope = this.scope;
                app.inject.ReaderViewModel readerViewModel2 = this.navigator;
                RemoteLibraryViewModel remoteLibraryViewModel = this.listState;
                AppHomeState appHomeState = this.repo;
                String string2 = this.rootPath;
                String string3 = this.currentPath;
                MutableState mutableState = this.pathState;
                MutableState mutableState2 = this.selectionState;
                MutableState mutableState3 = this.dialogState;
                // The clicked file goes in as the thirteenth argument and the fourteenth, final
                // argument is passed as null.
                RemoteLibraryScreenKt.openFile((Context)o2, function1, readerViewModel, coroutineScope, readerViewModel2, remoteLibraryViewModel, appHomeState, string2, string3, mutableState, mutableState2, mutableState3, object, null);
                return Unit.INSTANCE;
            }
            case 2: {
                FileObject object = (FileObject)o2;
                Intrinsics.checkNotNullParameter((Object)object, "it");
                o2 = this.context;
                Function1 function1 = this.callback;
                ReaderViewModel readerViewModel = this.fileSource;
                CoroutineScope coroutineScope = this.scope;
                app.inject.ReaderViewModel readerViewModel4 = this.navigator;
                RemoteLibraryViewModel remoteLibraryViewModel = this.listState;
                AppHomeState appHomeState = this.repo;
                String string6 = this.rootPath;
                String string7 = this.currentPath;
                MutableState mutableState = this.pathState;
                MutableState mutableState6 = this.selectionState;
                MutableState mutableState7 = this.dialogState;
                RemoteLibraryScreenKt.openFile((Context)o2, function1, readerViewModel, coroutineScope, readerViewModel4, remoteLibraryViewModel, appHomeState, string6, string7, mutableState, mutableState6, mutableState7, object, null);
                return Unit.INSTANCE;
            }
            case 1: {
                FileObject object = (FileObject)o2;
                Intrinsics.checkNotNullParameter((Object)object, "it");
                o2 = this.context;
                Function1 function1 = this.callback;
                ReaderViewModel readerViewModel = this.fileSource;
                CoroutineScope coroutineScope = this.scope;
                app.inject.ReaderViewModel readerViewModel5 = this.navigator;
                RemoteLibraryViewModel remoteLibraryViewModel = this.listState;
                AppHomeState appHomeState = this.repo;
                String string8 = this.rootPath;
                String string9 = this.currentPath;
                MutableState mutableState = this.pathState;
                MutableState mutableState8 = this.selectionState;
                MutableState mutableState9 = this.dialogState;
                RemoteLibraryScreenKt.openFile((Context)o2, function1, readerViewModel, coroutineScope, readerViewModel5, remoteLibraryViewModel, appHomeState, string8, string9, mutableState, mutableState8, mutableState9, object, null);
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so control leaves the switch and runs the code after it, which
            // repeats the default branch's call.
            case 0:
        }
        FileObject object = (FileObject)o2;
        Intrinsics.checkNotNullParameter((Object)object, "it");
        o2 = this.context;
        Function1 function1 = this.callback;
        ReaderViewModel readerViewModel = this.fileSource;
        CoroutineScope coroutineScope = this.scope;
        app.inject.ReaderViewModel readerViewModel6 = this.navigator;
        RemoteLibraryViewModel remoteLibraryViewModel = this.listState;
        AppHomeState appHomeState = this.repo;
        String string10 = this.rootPath;
        String string11 = this.currentPath;
        MutableState mutableState = this.pathState;
        MutableState mutableState10 = this.selectionState;
        MutableState mutableState11 = this.dialogState;
        RemoteLibraryScreenKt.openFile((Context)o2, function1, readerViewModel, coroutineScope, readerViewModel6, remoteLibraryViewModel, appHomeState, string10, string11, mutableState, mutableState10, mutableState11, object, null);
        return Unit.INSTANCE;
    }
}
