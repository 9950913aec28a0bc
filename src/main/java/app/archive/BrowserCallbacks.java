/*
 * Provides the no-argument callbacks for a StorageViewModel, chosen by the variant given at
 * construction. Some variants start a coroutine in the scope obtained from the view model through
 * androidx.lifecycle; others call clearSelection directly. Every variant returns the same shared
 * unit value.
 */
package app.archive;

import app.coroutines.SuspendTaskRunner;

public final class BrowserCallbacks implements ij.a_2 {
    public final int variant;
    public final StorageViewModel viewModel;

    public BrowserCallbacks(StorageViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        ui.q l = ui.q.a;
        StorageViewModel viewModel = this.viewModel;
        // Variant 0 launches TileLoaded, variants 1 and 3 clear the selection, and variant 2 and
        // all other values launch SuspendTaskRunner with argument 6.
        switch (i) {
            case 0:
                {
                    h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(viewModel);
                    bk.e_2 dispatcher = uj.m0_2.a;
                    uj.b0_2.v(viewModelScope, bk.d_2.c, new TileLoaded(viewModel, null, 1), 2);
                    return l;
                }
            case 1:
                viewModel.clearSelection();
                return l;
            case 2:
                {
                    h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(viewModel);
                    bk.e_2 dispatcher = uj.m0_2.a;
                    uj.b0_2.v(viewModelScope, bk.d_2.c, new SuspendTaskRunner(viewModel, null, 6), 2);
                    return l;
                }
            case 3:
                viewModel.clearSelection();
                return l;
            default:
                {
                    h6.a_2 viewModelScope = androidx.lifecycle.u0_2.g(viewModel);
                    bk.e_2 dispatcher = uj.m0_2.a;
                    uj.b0_2.v(viewModelScope, bk.d_2.c, new SuspendTaskRunner(viewModel, null, 6), 2);
                    return l;
                }
        }
    }
}
