/*
 * A Flow that forwards an upstream flow to a collector wrapped in ReaderState, with kind choosing
 * the ReaderState mode. Nothing runs until collect is called, and each call wraps the given
 * collector afresh.
 */
package app.history.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import upstream.UpstreamFlow;

public final class SwitchingFlow implements Flow {

    public final int kind;
    public final UpstreamFlow $this_unsafeTransform;

    public SwitchingFlow(UpstreamFlow upstreamFlow, int i) {
        this.kind = i;
        this.$this_unsafeTransform = upstreamFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch(this.kind) {
            // kind 0 selects mode 0; any other value, not only 1, falls to the default branch and
            // selects mode 1.
            case 0: {
                ReaderState readerState = new ReaderState(flowCollector, 0);
                Object result = this.$this_unsafeTransform.collect(readerState, continuation);
                // A suspension marker is returned unchanged so the caller suspends; a completed
                // result is replaced by Unit, so the upstream's return value is dropped.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                ReaderState readerState = new ReaderState(flowCollector, 1);
                Object result = this.$this_unsafeTransform.collect(readerState, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
