/*
 * Looks up the CymeVioOAuthCodeExchange binding from any Context through the Hilt entry point.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import com.bumptech.glide.e_2;

/** 通过 Application 的 [CymeVioOAuthCodeExchangeEntryPoint] 获取 [CymeVioOAuthCodeExchange]。 */
public final class CymeVioOAuthCodeExchangeKt {
  public static final CymeVioOAuthCodeExchange baiduOAuthCodeExchangeFromApp(Context context) {
    // Switching to the application context first lets callers pass an Activity or Service context.
    Context appCtx = context.getApplicationContext();
    return ((CymeVioOAuthCodeExchangeEntryPoint) e_2.p(
            appCtx, CymeVioOAuthCodeExchangeEntryPoint.class))
        .cymeVioOAuthCodeExchange();
  }
}
