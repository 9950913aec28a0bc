/*
 * Declares a single suspending Retrofit GET on api/auth-subscriptions/status that sends userId and
 * commodityId as query parameters and yields an ApiResponse wrapping
 * HubEnvelopeAuthSubscriptionStatus.
 */
package net.fenriria.app.auth.hub;

import kotlin.coroutines.Continuation;

import net.fenriria.app.ui.subscription.model.ApiResponse;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HubAuthSubscriptionApi {
   @GET("api/auth-subscriptions/status")
   Object getSubscriptionStatus(@Query("userId") long userId, @Query("commodityId") int commodityId,
         Continuation<? super ApiResponse<HubEnvelopeAuthSubscriptionStatus>> continuation);
}
