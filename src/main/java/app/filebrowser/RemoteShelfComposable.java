/*
 * Composable content lambda for the remote library screen. It reads the flag state, builds three
 * callbacks and calls RemoteLibraryComposables.RemoteLibraryScreen with them, the view models,
 * navigation and shelf state. Each callback is cached in the composition and rebuilt only when the
 * composer reports a change in one of its keys, or when the stored value is k1.j.a. Otherwise
 * later runs reuse the same ToggleStateAction, ReadingSettingsHandler and HubActionHandler
 * instances. The upload flag passed on is recomputed every run from the selection state.
 */
package app.filebrowser;

import android.content.Context;

import app.home2.AppHomeState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.inject.PendingShelfUploadState;
import viewmodel.ReaderViewModel;

public final class RemoteShelfComposable implements Function2 {
    public final RemoteLibraryViewModel viewModel;
    public final ReaderViewModel host;
    public final AppHomeState navigation;
    public final uf.a_2 shelfState;
    public final k1.y0_2 folderState;
    public final Context context;
    public final k1.o2_2 selection;
    public final CoroutineScope scope;
    public final k1.y0_2 flagState;
    public final k1.y0_2 labelState;
    public final k1.y0_2 tintState;

    public RemoteShelfComposable(RemoteLibraryViewModel viewModel, ReaderViewModel host, AppHomeState navigation, uf.a_2 shelfState, k1.y0_2 folderState, Context context, k1.y0_2 selection, CoroutineScope scope, k1.y0_2 flagState, k1.y0_2 labelState, k1.y0_2 tintState) {
        this.viewModel = viewModel;
        this.host = host;
        this.navigation = navigation;
        this.shelfState = shelfState;
        this.folderState = folderState;
        this.context = context;
        this.selection = selection;
        this.scope = scope;
        this.flagState = flagState;
        this.labelState = labelState;
        this.tintState = tintState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k1.k composer = (k1.k) obj;
        int i = (Integer) obj2;
        // When the two low bits equal 2, z is false. It is passed with bit 1 to U, and when U
        // returns false the whole body is skipped and X is called instead.
        boolean z = (i & 3) != 2;
        k1.h0_2 composer3 = (k1.h0_2) composer;
        if (composer3.U(i & 1, z)) {
            k1.y0_2 mutableState = this.flagState;
            // The flag is read fresh on each run, so RemoteLibraryScreen gets the current value
            // even when the cached toggle callback is reused.
            boolean booleanValue = (Boolean) mutableState.getValue();
            ReaderViewModel readerViewModel = this.host;
            k1.y0_2 mutableState2 = this.folderState;
            // The toggle callback is keyed on host and folderState only. It also captures
            // flagState, but flagState is not part of its key.
            boolean changed = composer3.i(readerViewModel) | composer3.g(mutableState2);
            Object rememberedValue = net.fenriria.app.R();
            k1.c_2 emptyKey = k1.j.a;
            if (changed || rememberedValue == emptyKey) {
                rememberedValue = new ToggleStateAction(readerViewModel, mutableState, mutableState2, 0);
                composer3.o0(rememberedValue);
            }
            Function1 function1Holder = (Function1) rememberedValue;
            Context context = this.context;
            // The settings handler is keyed on host and context. labelState and tintState are
            // captured but not checked, so only a new host or context rebuilds it.
            boolean changed2 = composer3.i(readerViewModel) | composer3.i(context);
            Object rememberedValue2 = net.fenriria.app.R();
            if (changed2 || rememberedValue2 == emptyKey) {
                rememberedValue2 = new ReadingSettingsHandler(readerViewModel, context, this.labelState, this.tintState, 0);
                composer3.o0(rememberedValue2);
            }
            Function1 function1Holder2 = (Function1) rememberedValue2;
            k1.o2_2 selection = this.selection;
            // z2 is true exactly when the selection currently holds a PendingShelfUploadState. A
            // null value passes false.
            boolean z2 = ((PendingShelfUploadState) selection.getValue()) != null;
            // The hub handler has the widest key: selection, scope, viewModel, host, context and
            // navigation. A change in any one of the six builds a new HubActionHandler.
            boolean changed3 = composer3.g(selection) | composer3.i(this.scope) | composer3.i(this.viewModel) | composer3.i(readerViewModel) | composer3.i(context) | composer3.g(this.navigation);
            Object rememberedValue3 = net.fenriria.app.R();
            if (changed3 || rememberedValue3 == emptyKey) {
                HubActionHandler hubActionHandler = new HubActionHandler(this.scope, selection, this.viewModel, readerViewModel, context, this.navigation, 0);
                composer3.o0(hubActionHandler);
                rememberedValue3 = hubActionHandler;
            }
            RemoteLibraryComposables.RemoteLibraryScreen(this.viewModel, readerViewModel, this.navigation, this.shelfState, booleanValue, function1Holder, function1Holder2, z2, (Function0) rememberedValue3, composer, 72);
        } else {
            composer3.X();
        }
        return Unit.INSTANCE;
    }
}
