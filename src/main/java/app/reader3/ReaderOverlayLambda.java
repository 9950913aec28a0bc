/*
 * Bundles the arguments of one page-level ReaderPagerKt call and repeats that call with the
 * supplied Composer each time it is invoked. The integer variant given at construction picks the
 * target: 0, 1 and 2 call PageOverlay, and 3 or any other value calls PageControls. Every branch
 * passes the same captured index, state, source, viewModel, config, homeState, enabled, active and
 * onEvent, and computes the flag value the same way, so variant is the only thing that changes
 * what is drawn.
 */
package app.reader3;

import androidx.compose.runtime.Composer;

import app.home2.AppHomeState;
import app.inject.ReaderConfig;
import app.reader2.ReaderViewModel;

import k1.o2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderOverlayLambda implements Function2 {
    /**
     * variant is read only by the switch in invoke and decides which of the two composables runs.
     */
    public final int variant;
    public final int index;
    public final o2_2 state;
    public final PagerSource source;
    public final ReaderViewModel viewModel;
    public final ReaderConfig config;
    public final AppHomeState homeState;
    public final boolean enabled;
    public final boolean active;
    public final Function1 onEvent;
    public final int changed;

    /**
     * variant is the last constructor parameter even though it is the first field assigned, so
     * callers pass it after changed; swapping the two silently changes both the flags and the
     * composable chosen.
     */
    public ReaderOverlayLambda(int index, o2_2 state, PagerSource source, ReaderViewModel viewModel, ReaderConfig config, AppHomeState homeState, boolean enabled, boolean active, Function1 onEvent, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.state = state;
        this.source = source;
        this.viewModel = viewModel;
        this.config = config;
        this.homeState = homeState;
        this.enabled = enabled;
        this.active = active;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Example: variant 0 and variant 2 give the same PageOverlay call, and variant 3 gives
        // PageControls with otherwise identical arguments.
        switch (variant) {
            case 0:
                Composer composer = (Composer)composerArg;
                // changed gets its low bit set before k1.q.K; the second invoke argument plays no
                // part in the flags.
                int flags = k1.q.K(changed | 1);
                ReaderPagerKt.PageOverlay(index, state, source, viewModel, config, homeState, enabled, active, onEvent, composer, flags);
                break;
            case 1:
                composer = (Composer)composerArg;
                flags = k1.q.K(changed | 1);
                ReaderPagerKt.PageOverlay(index, state, source, viewModel, config, homeState, enabled, active, onEvent, composer, flags);
                break;
            case 2:
                composer = (Composer)composerArg;
                flags = k1.q.K(changed | 1);
                ReaderPagerKt.PageOverlay(index, state, source, viewModel, config, homeState, enabled, active, onEvent, composer, flags);
                break;
            case 3:
                composer = (Composer)composerArg;
                flags = k1.q.K(changed | 1);
                ReaderPagerKt.PageControls(index, state, source, viewModel, config, homeState, enabled, active, onEvent, composer, flags);
                break;
            // Any value outside 0 to 3, including negatives, lands here; for example, variant 7 or
            // -1 draws PageControls exactly as variant 3 does.
            default:
                composer = (Composer)composerArg;
                flags = k1.q.K(changed | 1);
                ReaderPagerKt.PageControls(index, state, source, viewModel, config, homeState, enabled, active, onEvent, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
