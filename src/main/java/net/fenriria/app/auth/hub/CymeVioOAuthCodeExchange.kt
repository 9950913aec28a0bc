/*
 * Runs a code-for-token exchange on the IO dispatcher and turns every failure into null rather
 * than an exception, so callers only check for null. Hilt builds the class; the extension below
 * fetches it from the application's entry point for code that can't be injected.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.fenriria.baidu.CymeVioTokenBundle

/**
 * Exchanges a Baidu OAuth authorization code for tokens through the hub
 * ([HubAuthApiService.exchangeBaiduOAuthCode]), which holds the app secret. Null when not signed
 * in to the hub or when the exchange fails.
 */
class CymeVioOAuthCodeExchange @Inject constructor(
    private val hubApi: HubAuthApiService,
    private val tokenStore: HubAuthTokenStore,
) {
    suspend fun exchangeAuthorizationCode(code: String, redirectUri: String): CymeVioTokenBundle? =
        withContext(Dispatchers.IO) {
            // Skips the network call when no hub token is stored; null and empty both count as
            // signed out.
            if (tokenStore.getAccessToken().isNullOrEmpty()) return@withContext null
            val resp = runCatching {
                // execute() blocks, which is why the body runs on Dispatchers.IO; a thrown network
                // error becomes null.
                hubApi.exchangeBaiduOAuthCode(HubBaiduOAuthCodeRequest(code.trim(), redirectUri)).execute()
            }.getOrNull() ?: return@withContext null
            val env = resp.body()
            // An HTTP success alone isn't enough; the envelope's own success flag must also be
            // true.
            if (!resp.isSuccessful || env == null || !env.success) return@withContext null
            val data = env.data ?: return@withContext null
            val access = data.accessToken?.takeIf { it.isNotBlank() } ?: return@withContext null
            // Both tokens must be non-blank; without a refresh token the whole result is dropped.
            val refresh = data.refreshToken?.takeIf { it.isNotBlank() } ?: return@withContext null
            // A missing expiresIn becomes 0.
            CymeVioTokenBundle(access, refresh, data.expiresIn ?: 0)
        }
}

/** 通过 Application 的 [CymeVioOAuthCodeExchangeEntryPoint] 获取 [CymeVioOAuthCodeExchange]。 */
fun Context.baiduOAuthCodeExchangeFromApp(): CymeVioOAuthCodeExchange =
    EntryPointAccessors.fromApplication(applicationContext, CymeVioOAuthCodeExchangeEntryPoint::class.java)
        .cymeVioOAuthCodeExchange()
