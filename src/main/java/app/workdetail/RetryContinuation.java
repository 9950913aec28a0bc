/*
 * Continuation that re-enters WorkDetailRepository.refreshDetail when resumed, passing itself as
 * the continuation argument.
 */
package app.workdetail;

public final class RetryContinuation extends aj.c_2 {
    public Object result;
    public int label;
    public final WorkDetailRepository owner;

    public RetryContinuation(WorkDetailRepository workDetailRepository, aj.c_2 continuation) {
        super(continuation);
        this.owner = workDetailRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, so the state index survives the
        // call.
        this.label |= Integer.MIN_VALUE;
        Object objRefreshDetail = this.owner.refreshDetail(null, false, this);
        // The suspended marker is passed up unchanged; any other result is wrapped in ui.l_2.
        return objRefreshDetail == zi.a_2.COROUTINE_SUSPENDED ? objRefreshDetail : new ui.l_2(objRefreshDetail);
    }
}
