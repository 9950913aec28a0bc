/*
 * Collects page indices from a flow and may first snap each one to the page layout. It writes the
 * resulting index into pageState. It then launches a PageIndexUpdate for the view model on the
 * background scheduler, in the view model's coroutine scope. emit returns Unit without waiting for
 * that update.
 */
package app.reader2;

import app.concurrent.CoroutineBuilders;
import app.concurrent.Dispatchers;
import app.coroutines.Continuation;
import app.dispatch.BackgroundScheduler;
import app.dispatch.CoroutineDispatcher;
import app.flow.Flow2;
import app.lang.Unit;
import app.runtime.CaptchaStore;
import app.runtime.MutableState;
import app.scope.CoroutineScope;

public final class PageEmitter implements Flow2 {
    public final boolean enabled;
    public final int spacing;
    public final boolean reversed;
    public final ReaderViewModel viewModel;
    public final MutableState settings;
    public final CaptchaStore pageState;

    public PageEmitter(final boolean b, final int n, final boolean b2, final ReaderViewModel reader2ViewModel, final MutableState settings, final CaptchaStore pageState) {
        this.enabled = b;
        this.spacing = n;
        this.reversed = b2;
        this.viewModel = reader2ViewModel;
        this.settings = settings;
        this.pageState = pageState;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        int clamp = ((Number)o).intValue();
        // Clamping happens only when enabled is true and spacing is above zero; otherwise the
        // value passes through unchanged, so spacing 0 keeps index 7 as 7. The page layout is read
        // from settings on each call.
        if (this.enabled) {
            if (this.spacing > 0) {
                clamp = ReaderAiHdUtils.clamp(clamp, this.spacing, ((ReadingSettings)this.settings.getValue()).pageLayout, reversed);
            }
        }
        pageState.setInt(clamp);
        final ReaderViewModel viewModel = this.viewModel;
        final CoroutineScope scope = androidx.lifecycle.u0_2.g(viewModel);
        final CoroutineDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        // The update receives the same index that was just stored in pageState.
        CoroutineBuilders.launch(scope, BackgroundScheduler.INSTANCE, new PageIndexUpdate(clamp, viewModel, null, false), 2);
        return Unit.INSTANCE;
    }
}
