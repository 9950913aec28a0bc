/*
 * Holds the resume state for ServerViewModel.refreshHubServers: each resume stores the incoming
 * value, sets label's sign bit and re-enters that method with itself.
 */
package app.addserver;

import app.coroutine.ContinuationImpl;
import app.intrinsics.CoroutineSingletons;
import app.util.Result;

public final class ResultContinuation extends ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public ResultContinuation(ServerViewModel serverViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = serverViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.viewModel.refreshHubServers(this);
        // The suspended marker is passed back unwrapped; any other value is boxed in a Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
