/*
 * Builds an avatar image loader for a Context. It takes a builder from baseClient.a() and adds an
 * interceptor that can attach an Authorization: Bearer header. It builds a new client from that
 * builder and gives the client to a fresh e6.a_2 builder, whose h() result is returned.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import en.g_2;

import p7.e_2;

import ui.d_2;

import zm.a0_2;
import zm.b0_2;
import zm.h0_2;
import zm.s;
import zm.t_2;
import zm.x_2;
import zm.y_2;

public final class HubAvatarCoilModule {
   public static final int $stable = 0;
   public static final HubAvatarCoilModule INSTANCE = new HubAvatarCoilModule();

   private HubAvatarCoilModule() {
   }

   public final e_2 provideHubAvatarImageLoader(Context context, y_2 baseClient, HubAuthTokenStore tokenStore) {
      x_2 clientBuilder = baseClient.a();
      // Adds the bearer token only to requests that go to the hub API origin
      t_2 interceptor = new t_2() {
         @Override
         public final h0_2 intercept(s chain) {
            g_2 realChain = (g_2) chain;
            b0_2 request = realChain.e;
            if (!HubAvatarCoilModuleKt.sameOriginAsHubApi(request.a)) {
               return realChain.b(request);
            }
            // The token is read on every intercepted request, so a token stored or cleared later
            // takes effect on the next load without rebuilding the loader.
            String accessToken = tokenStore.getAccessToken();
            String token;
            if (accessToken != null) {
               token = sj.l_2.L0(accessToken).toString();
            } else {
               token = null;
            }
            // A null token becomes "", and a length of 0 then sends the request on without an
            // Authorization header.
            if (token == null) {
               token = "";
            }
            if (token.length() != 0) {
               a0_2 requestBuilder = request.b();
               requestBuilder.c("Authorization", "Bearer ".concat(token));
               request = new b0_2(requestBuilder);
            }
            return realChain.b(request);
         }
      };
      clientBuilder.c.add(interceptor);
      y_2 authenticatedClient = new y_2(clientBuilder);
      e6.a_2 imageLoaderBuilder = new e6.a_2(context);
      imageLoaderBuilder.c = new d_2(authenticatedClient);
      e_2 imageLoader = imageLoaderBuilder.h();
      return imageLoader;
   }
}
