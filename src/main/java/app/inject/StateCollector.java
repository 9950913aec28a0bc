/*
 * Collector that routes each emitted value into one of the ReaderViewModel's flows, chosen by a
 * selector fixed at construction. Selector 0 forwards a Uri to selectedTranslation. Selectors 1 to
 * 3 forward a number to likeCount, commentCount or viewCount. Selectors 4, 5 and any other value
 * subtract the incoming number from the current like, comment or view count and emit the
 * difference.
 */
package app.inject;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {

    public final ReaderViewModel viewModel;
    /**
     * Values above 5 and negative values all take the view-count subtraction branch.
     */
    public final int selector;

    public StateCollector(ReaderViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {

        int selector = this.selector;

        Unit unit = Unit.INSTANCE;

        ReaderViewModel viewModel = this.viewModel;

        switch (selector) {

            case 0: {
                Uri uri = (Uri) value;
                viewModel.selectedTranslation.emit(uri, continuation);
                // Each branch returns Unit, whatever the emit call returned.
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            case 1: {
                // Any Number is accepted; an Integer or a Long both go through longValue().
                long longValue = ((Number) value).longValue();
                viewModel.likeCount.emit(new Long(longValue), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            case 2: {
                long longValue = ((Number) value).longValue();
                viewModel.commentCount.emit(new Long(longValue), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            case 3: {
                long lValue = ((Number) value).longValue();
                viewModel.viewCount.emit(new Long(lValue), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            case 4: {
                long longValue = ((Number) value).longValue();
                // The current like count read from likeCountFlow minus the incoming value; for
                // example, current 10 and value 3 emit 7. No lower bound is applied, so current 2
                // and value 5 emit -3.
                long v = ((Number) viewModel.likeCountFlow.getValue()).longValue() - longValue;
                viewModel.likeCount.emit(new Long(v), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            case 5: {
                long longValue = ((Number) value).longValue();
                long v = ((Number) viewModel.commentCountFlow.getValue()).longValue() - longValue;
                viewModel.commentCount.emit(new Long(v), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }

            default: {
                long lValue = ((Number) value).longValue();
                long v = ((Number) viewModel.viewCountFlow.getValue()).longValue() - lValue;
                // Only this branch clamps at zero: current 2 and value 5 give -3, which is emitted
                // as 0.
                if (v < 0) {
                    v = 0;
                }
                xj.u0_2 viewCount = viewModel.viewCount;
                viewCount.emit(new Long(v), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
        }
    }
}
