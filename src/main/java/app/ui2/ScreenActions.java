/*
 * Single-argument callback that performs one view-model action chosen by kind. Kinds 0 to 2 launch
 * a job on IoDispatcher.INSTANCE in the scope that u0_2.g returns for the view model. Kind 3
 * launches a FlagEmitter carrying the Boolean argument. Kinds 4 and 5 add panel items to a
 * LazyScope. Any other kind requests a refresh. Every branch returns Unit.INSTANCE.
 */
package app.ui2;

import androidx.lifecycle.u0_2;
import app.coroutines.CoroutineBuilders;
import app.coroutines.DispatcherHolder;
import app.epub.CoroutineStateMachine;
import app.home.SyncJob;
import app.inject.FlagEmitter;
import app.inject.ReaderViewModel;
import app.lambdas.ComposableLambdaHolder;
import app.lazy.LazyScope;
import app.reader3.CatalogTab;
import app.scheduling.IoDispatcher;
import app.scheduling.SharedScheduler;
import app.scopes.ViewModelScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenActions implements Function1 {
    public final int kind;
    public final ReaderViewModel viewModel;

    public ScreenActions(ReaderViewModel readerViewModel, int i) {
        this.kind = i;
        this.viewModel = readerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ReaderViewModel readerViewModel = this.viewModel;
        // The argument's type depends on kind. It is not read for kinds 0 to 2, is a Boolean for
        // kind 3, a LazyScope for kinds 4 and 5, and a CatalogTab otherwise.
        switch (kind) {
            case 0: {
                readerViewModel.getClass();
                ViewModelScope scope = u0_2.g(readerViewModel);
                SharedScheduler defaultScheduler = DispatcherHolder.defaultDispatcher;
                // Kinds 0 and 1 differ only in the number given to SyncJob: 12 or 13.
                CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, new SyncJob(readerViewModel, null, 12), 2);
                return unit;
            }
            case 1: {
                readerViewModel.getClass();
                ViewModelScope scope = u0_2.g(readerViewModel);
                SharedScheduler defaultScheduler = DispatcherHolder.defaultDispatcher;
                CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, new SyncJob(readerViewModel, null, 13), 2);
                return unit;
            }
            case 2: {
                readerViewModel.getClass();
                ViewModelScope scope = u0_2.g(readerViewModel);
                SharedScheduler defaultScheduler = DispatcherHolder.defaultDispatcher;
                // Same launch shape as kinds 0 and 1, but the job is a CoroutineStateMachine.
                CoroutineBuilders.launch(scope, IoDispatcher.INSTANCE, new CoroutineStateMachine(readerViewModel, null, 3), 2);
                return unit;
            }
            case 3: {
                // Unboxing makes a null argument throw NullPointerException here. SettingsSection
                // hands this kind to SwitchControl.render as the switch's change callback.
                boolean zBooleanValue = (Boolean) obj;
                readerViewModel.getClass();
                // No dispatcher is passed here, unlike the IO jobs above, and the trailing number
                // is 3 rather than 2.
                CoroutineBuilders.launch(u0_2.g(readerViewModel), null, new FlagEmitter(readerViewModel, zBooleanValue, null, 0), 3);
                return unit;
            }
            case 4: {
                LazyScope lazyScope = (LazyScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                // Items are added in this order: panel 0, the shared SettingsScreensKt.lambda21
                // content, then panels 1, 2 and 3. Each panel is wrapped in a
                // ComposableLambdaHolder with its own fixed key.
                PanelItem firstItem = new PanelItem(readerViewModel, 0);
                LazyScope.item(lazyScope, null, new ComposableLambdaHolder(firstItem, 1554300769, true), 3);
                LazyScope.item(lazyScope, null, SettingsScreensKt.lambda21, 3);
                PanelItem secondItem = new PanelItem(readerViewModel, 1);
                LazyScope.item(lazyScope, null, new ComposableLambdaHolder(secondItem, 1825306409, true), 3);
                PanelItem thirdItem = new PanelItem(readerViewModel, 2);
                LazyScope.item(lazyScope, null, new ComposableLambdaHolder(thirdItem, 857345480, true), 3);
                PanelItem fourthItem = new PanelItem(readerViewModel, 3);
                LazyScope.item(lazyScope, null, new ComposableLambdaHolder(fourthItem, -110615449, true), 3);
                return unit;
            }
            case 5: {
                LazyScope lazyScope = (LazyScope) obj;
                Intrinsics.checkNotNullParameter(lazyScope, "$this$LazyColumn");
                // Kind 5 adds a single panel, built with kind 5.
                PanelItem panelItem = new PanelItem(readerViewModel, 5);
                LazyScope.item(lazyScope, null, new ComposableLambdaHolder(panelItem, 1617878241, true), 3);
                return unit;
            }
            default:
                // The tab must be non-null, but it is not otherwise read. Every tab leads to the
                // same requestRefresh(true).
                Intrinsics.checkNotNullParameter((CatalogTab) obj, "it");
                readerViewModel.requestRefresh(true);
                return unit;
        }
    }
}
