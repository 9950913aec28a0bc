/*
 * Fills a lazy container from items. Kind 0 casts the receiver to a LazyVerticalGrid scope and
 * calls q; any other kind casts it to a LazyColumn scope and calls r. Both paths pass the list's
 * size, a DispatchFunction and a ListGetCaller over the same list, and a TranslateLambda carrying
 * every captured field. They differ only in the numbers handed to these helpers: SwitchFunction 28
 * or 27, helper mode 1 or 2, and TranslateLambda mode 0 or 1.
 */
package app.home;

import app.addserver.ServerViewModel;
import app.filebrowser.RemoteLibraryViewModel;
import app.home2.AppHomeState;
import app.inject.ReaderViewModel;
import app.reading.DispatchFunction;
import app.reading.ListGetCaller;
import app.tasks.SwitchFunction;

import k1.o2_2;
import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import uj.y_2;

import java.util.List;

public final class ListItemsBuilder implements Function1 {
    /**
     * 0 selects the grid path; every other value, not only 1, selects the column path.
     */
    public final int kind;
    public final List items;
    public final y1.o_2 listState;
    public final y0_2 colorScheme;
    public final RemoteLibraryViewModel typography;
    public final y_2 scope;
    public final AppHomeState navigator;
    public final ReaderViewModel viewModel;
    public final ServerViewModel shape;
    public final o2_2 callbacks;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                h0.g_2 LazyVerticalGrid = (h0.g_2) obj;
                // The cast runs first, so a receiver of another type throws ClassCastException
                // before this null check is reached.
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                SwitchFunction switchFunction2 = new SwitchFunction(28);
                List list2 = this.items;
                // The count is read each time invoke runs, from the same list reference the two
                // helpers receive; an empty list passes 0.
                int size2 = list2.size();
                DispatchFunction dispatchFunction2 = new DispatchFunction(switchFunction2, list2, 1);
                ListGetCaller listGetCaller2 = new ListGetCaller(1, list2);
                // The trailing 0 here and 1 in the column branch are the only difference in how
                // TranslateLambda is built.
                TranslateLambda translateLambda2 = new TranslateLambda(this.items, this.listState, this.colorScheme, this.typography, this.scope, this.navigator, this.viewModel, this.shape, this.callbacks, 0);
                LazyVerticalGrid.q(size2, dispatchFunction2, listGetCaller2, new u1.d_2(translateLambda2, -1117249557, true));
                return unit;
            default:
                g0.h_2 LazyColumn = (g0.h_2) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                SwitchFunction switchFunction = new SwitchFunction(27);
                List list = this.items;
                int size = list.size();
                DispatchFunction dispatchFunction = new DispatchFunction(switchFunction, list, 2);
                ListGetCaller listGetCaller = new ListGetCaller(2, list);
                TranslateLambda translateLambda = new TranslateLambda(this.items, this.listState, this.colorScheme, this.typography, this.scope, this.navigator, this.viewModel, this.shape, this.callbacks, 1);
                LazyColumn.r(size, dispatchFunction, listGetCaller, new u1.d_2(translateLambda, 802480018, true));
                return unit;
        }
    }

    public ListItemsBuilder(List list, y1.o_2 mutableList, y0_2 mutableState, RemoteLibraryViewModel remoteLibraryViewModel, y_2 coroutineScope, AppHomeState appHomeState, ReaderViewModel readerViewModel, ServerViewModel serverViewModel, o2_2 captchaResult, int i) {
        this.kind = i;
        this.items = list;
        this.listState = mutableList;
        this.colorScheme = mutableState;
        this.typography = remoteLibraryViewModel;
        this.scope = coroutineScope;
        this.navigator = appHomeState;
        this.viewModel = readerViewModel;
        this.shape = serverViewModel;
        this.callbacks = captchaResult;
    }
}
