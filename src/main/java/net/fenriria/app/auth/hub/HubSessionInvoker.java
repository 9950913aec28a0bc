/*
 * Defers one of two login requests on a HubSessionRepository until invoke() runs, using the
 * repository and session key captured at construction; kind picks the request and the result is
 * returned unchanged.
 */
package net.fenriria.app.auth.hub;

import functions.NoArgFunction;

public final class HubSessionInvoker implements NoArgFunction {
    public final int kind;
    public final HubSessionRepository repository;
    public final String sessionKey;

    public HubSessionInvoker(HubSessionRepository repository, String sessionKey, int id) {
        this.kind = id;
        this.repository = repository;
        this.sessionKey = sessionKey;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HubSessionRepository.hubLoginWithWeChatAppCodeRequest(this.repository, this.sessionKey);
            // Any kind other than 0, not only 1, runs the Weibo app-code request.
            default:
                HubSessionRepository hubSessionRepository = this.repository;
                String str = this.sessionKey;
                return HubSessionRepository.hubLoginWithWeiboAppCodeRequest(hubSessionRepository, str);
        }
    }
}
