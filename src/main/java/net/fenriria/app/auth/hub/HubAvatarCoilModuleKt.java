/*
 * Tells whether a URL matches the fixed hub base address by comparing two fields through s.U and
 * then ports through normalizedPort.
 */
package net.fenriria.app.auth.hub;

import app.text.l_2;
import app.text.s;

import te.a0_2;

import zm.r_2;

public final class HubAvatarCoilModuleKt {
   static final boolean sameOriginAsHubApi(r_2 url) {
      int ignored = nk.b_2.a;
      String hubBaseUrl = l_2.L0("https://api.bookhub.example/").toString();
      r_2 hubUrl = null;
      try {
         a0_2 urlBuilder = new a0_2(1);
         urlBuilder.h(null, hubBaseUrl);
         hubUrl = urlBuilder.d();
      } catch (IllegalArgumentException e) {
         // not a parseable URL; treated as no match
      }
      return hubUrl != null && s.U(url.a, hubUrl.a, true) && s.U(url.d, hubUrl.d, true) && normalizedPort(url) == normalizedPort(hubUrl);
   }

   private static final int normalizedPort(r_2 url) {
      // A port of -1 falls back to 443 when url.a matches "https" through s.U, and to 80
      // otherwise; a set port such as 8443 is kept as is.
      return url.e != -1 ? url.e : (s.U(url.a, "https", true) ? 443 : 80);
   }
}
