/*
 * Continuation state for ServerViewModel.removeServer, holding a token and label. On resume it
 * stores the result, sets label's sign bit and calls removeServer with null and itself.
 */
package app.addserver;

public final class TokenContinuation extends aj.c_2 {
    public String token;
    public Object result;
    public int label;
    public final ServerViewModel viewModel;

    public TokenContinuation(ServerViewModel viewModel, aj.c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.removeServer(null, this);
    }
}
