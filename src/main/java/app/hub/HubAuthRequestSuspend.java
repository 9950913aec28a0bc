/*
 * Runs one of two phone sign-in network calls as a resumable task, and caseIndex, fixed by the
 * constructor used, picks which. invoke does not run the receiving object: it builds a fresh copy
 * through create, giving it the scope and continuation, and runs invokeSuspend on that copy with
 * ui.q.a as input. invokeSuspend builds the request from phone and code, calls
 * repository.apiService and takes the value h returns.
 */
package app.hub;

import net.fenriria.app.auth.hub.HubLoginCodeRequest;
import net.fenriria.app.auth.hub.HubSendCodeRequest;

public final class HubAuthRequestSuspend extends aj.i_2 implements ij.e_2 {
    public Object scope;
    // 0 logs in with a code, 1 requests a code to be sent
    public final int caseIndex;
    public final HubLoginPasswordViewModel repository;
    public final String phone;
    public final String code;

    /**
     * Argument order alone selects the case: repository first gives case 1, phone first gives case
     * 0. create relies on this to keep the copy in the same case.
     */
    public HubAuthRequestSuspend(HubLoginPasswordViewModel repository, String phone, String code, yi.c_2 completion) {
        super(2, completion);
        this.caseIndex = 1;
        this.repository = repository;
        this.phone = phone;
        this.code = code;
    }

    public HubAuthRequestSuspend(String phone, String code, HubLoginPasswordViewModel repository, yi.c_2 completion) {
        super(2, completion);
        this.caseIndex = 0;
        this.phone = phone;
        this.code = code;
        this.repository = repository;
    }

    @Override // aj.i_2
    public final yi.c_2 create(Object scope, yi.c_2 completion) {
        // Each branch calls the constructor of its own case and copies phone, code and repository
        // unchanged, so only scope and completion differ from this object.
        switch (this.caseIndex) {
            case 0:
                {
                    String code = this.code;
                    HubLoginPasswordViewModel repository = this.repository;
                    HubAuthRequestSuspend request = new HubAuthRequestSuspend(this.phone, code, repository, completion);
                    request.scope = scope;
                    return request;
                }
            default:
                {
                    String phone = this.phone;
                    String code = this.code;
                    HubAuthRequestSuspend request = new HubAuthRequestSuspend(this.repository, phone, code, completion);
                    request.scope = scope;
                    return request;
                }
        }
    }

    @Override // ij.e_2
    public final Object invoke(Object o, Object o1) {
        uj.y_2 coroutineScope = (uj.y_2) o;
        yi.c_2 continuation = (yi.c_2) o1;
        switch (this.caseIndex) {
            case 0:
                // Both cases take the same path, and the cast holds because create returns this
                // class in every branch.
                return ((HubAuthRequestSuspend) create(coroutineScope, continuation)).invokeSuspend(ui.q.a);
            default:
                return ((HubAuthRequestSuspend) create(coroutineScope, continuation)).invokeSuspend(ui.q.a);
        }
    }

    // Returns the response, or null when the request failed.
    @Override // aj.i_2
    public final Object invokeSuspend(Object result) {
        HubLoginPasswordViewModel repository = this.repository;
        switch (this.caseIndex) {
            case 0:
                {
                    uj.y_2 coroutineScope = (uj.y_2) this.scope;
                    zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(result);
                    String phone = this.phone;
                    String code = this.code;
                    Object outcome;
                    try {
                        HubLoginCodeRequest request = new HubLoginCodeRequest(phone, code);
                        // legacy picks between the two login endpoints, and the request body is
                        // the same HubLoginCodeRequest either way.
                        if (repository.legacy) {
                            outcome = repository.apiService.loginWithCode(request).h();
                        } else {
                            outcome = repository.apiService.appLoginWithCode(request).h();
                        }
                    } catch (Throwable t) {
                        outcome = com.bumptech.glide.e_2.k(t);
                    }
                    // An outcome of type ui.k becomes null, and any other value is returned as is.
                    return !(outcome instanceof ui.k) ? outcome : null;
                }
            default:
                {
                    uj.y_2 coroutineScope = (uj.y_2) this.scope;
                    zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
                    com.bumptech.glide.e_2.C(result);
                    String phone = this.phone;
                    String code = this.code;
                    Object outcome;
                    try {
                        // Only phone and code come from this object, and every send passes the
                        // same fixed null, null, 12, null for the rest.
                        outcome = repository.apiService.sendCode(new HubSendCodeRequest(phone, code, null, null, 12, null)).h();
                    } catch (Throwable t) {
                        outcome = com.bumptech.glide.e_2.k(t);
                    }
                    return !(outcome instanceof ui.k) ? outcome : null;
                }
        }
    }
}
