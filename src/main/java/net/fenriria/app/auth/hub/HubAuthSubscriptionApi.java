package net.fenriria.app.auth.hub;

import io.o0_2;

import ko.f_2;
import ko.t_2;

import yi.c_2;

public interface HubAuthSubscriptionApi {
   /**
    * Suspending call, with the response wrapper delivered through the trailing continuation.
    */
   @f_2("api/auth-subscriptions/status")
   Object getSubscriptionStatus(@t_2("userId") long userId, @t_2("commodityId") int commodityId,
         c_2<? super o0_2<HubEnvelopeAuthSubscriptionStatus>> continuation);
}
