/*
 * Stamps each hub request with the stored token as a Bearer Authorization header, and clears the
 * stored token and active account when a response is 401.
 */
package net.fenriria.app.auth.hub

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class HubAuthBearerInterceptor @Inject constructor(
    private val tokenStore: HubAuthTokenStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val access = tokenStore.getAccessToken()
        val request =
            if (!access.isNullOrEmpty()) {
                chain.request().newBuilder()
                    .header("Authorization", "Bearer $access")
                    .build()
            } else {
                chain.request()
            }
        val response = chain.proceed(request)
        // The 401 response is still returned to the caller; only later requests go out without a
        // header.
        if (response.code == 401) {
            tokenStore.clear()
        }
        return response
    }
}
