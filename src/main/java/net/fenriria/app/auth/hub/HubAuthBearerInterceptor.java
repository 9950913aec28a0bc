/*
 * Reads the access token from HubAuthTokenStore on every request, so a token stored or cleared
 * takes effect on the next call without rebuilding the client.
 */
package net.fenriria.app.auth.hub;

import chain.RealInterceptorChain;

import http3.Chain;
import http3.HttpRequest;
import http3.HttpResponse;
import http3.Interceptor;
import http3.RequestBuilder;

/**
 * 有 token 时为请求附加 `Authorization: Bearer`；收到 401 时清空本地 token。
 */
public final class HubAuthBearerInterceptor implements Interceptor {
  public static final int $stable = 8;
  private final HubAuthTokenStore tokenStore;

  public HubAuthBearerInterceptor(HubAuthTokenStore tokenStore) {
    super();
    this.tokenStore = tokenStore;
  }

  @Override
  public HttpResponse intercept(Chain chain) {
    String raw = tokenStore.getAccessToken();
    // A null token becomes empty, and an empty token sends the request unchanged, with no
    // Authorization header.
    String token = raw != null ? raw : "";
    HttpRequest request;
    if (token.length() > 0) {
      RequestBuilder builder = ((RealInterceptorChain) chain).request.newBuilder();
      builder.header("Authorization", "Bearer " + token);
      request = new HttpRequest(builder);
    } else {
      request = ((RealInterceptorChain) chain).request;
    }
    HttpResponse response = ((RealInterceptorChain) chain).proceed(request);
    // Any 401 clears the store, even for a request sent without a token; the response itself is
    // still returned to the caller.
    if (response.code == 401) {
      tokenStore.clear();
    }
    return response;
  }
}
