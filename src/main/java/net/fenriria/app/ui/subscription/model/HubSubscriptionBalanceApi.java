/*
 * Retrofit endpoint that suspends until the server returns the given user's balance as a
 * BigDecimal inside ApiResponse, with the user id filling the path segment.
 */
package net.fenriria.app.ui.subscription.model;

import java.math.BigDecimal;

import kotlin.coroutines.Continuation;


import retrofit2.http.GET;
import retrofit2.http.Path;

public interface HubSubscriptionBalanceApi {
    @GET("api/user/balance/{userId}")
    Object getBalance(@Path("userId") long userId, Continuation<? super ApiResponse<BigDecimal>> continuation);
}
