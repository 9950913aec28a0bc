/*
 * Wires hub networking for Hilt as singletons: the encrypted token store, one OkHttp client with
 * the bearer interceptor and 30-second timeouts, one Retrofit over that client, and the API
 * interfaces created from it. Auth and subscription APIs alike share that client, so all of them
 * send the stored token and a 401 from any of them clears it. The base URL comes from
 * hubApiBaseUrl and is read only once, when Retrofit is first built.
 */
package net.fenriria.app.auth.hub

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import net.fenriria.app.FENRIRIA_HUB_API_BASE_URL

import net.fenriria.app.ui.subscription.model.ApiResponse
import net.fenriria.app.ui.subscription.model.HubSubscriptionBalanceApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionCommodityApi
import net.fenriria.app.ui.subscription.model.HubSubscriptionPaymentApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HubAuthNetworkModule {

    @Provides
    @Singleton
    fun provideHubAuthTokenStoreBinding(impl: HubAuthTokenStoreImpl): HubAuthTokenStore = impl

    /**
     * The qualifier is how provideHubRetrofit picks this client, so both places must keep the same
     * annotation.
     */
    @Provides
    @Singleton
    @HubOkHttpClient
    fun provideHubOkHttpClient(
        bearer: HubAuthBearerInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(bearer)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    @Provides
    @Singleton
    fun provideHubRetrofit(@HubOkHttpClient client: OkHttpClient): Retrofit {
        // Retrofit needs a trailing slash to keep the base path: a base ending in /api becomes
        // /api/, so user/current resolves to /api/user/current rather than replacing the api
        // segment.
        val trimmed = hubApiBaseUrl().trim()
        val base =
            if (trimmed.endsWith("/")) trimmed else "$trimmed/"
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addCallAdapterFactory(ApiResponse.AdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideHubAuthApiService(retrofit: Retrofit): HubAuthApiService =
        retrofit.create(HubAuthApiService::class.java)

    @Provides
    @Singleton
    fun provideHubAuthSubscriptionApi(retrofit: Retrofit): HubAuthSubscriptionApi =
        retrofit.create(HubAuthSubscriptionApi::class.java)

    @Provides
    @Singleton
    fun provideHubSubscriptionCommodityApi(retrofit: Retrofit): HubSubscriptionCommodityApi =
        retrofit.create(HubSubscriptionCommodityApi::class.java)

    @Provides
    @Singleton
    fun provideHubSubscriptionBalanceApi(retrofit: Retrofit): HubSubscriptionBalanceApi =
        retrofit.create(HubSubscriptionBalanceApi::class.java)

    @Provides
    @Singleton
    fun provideHubSubscriptionPaymentApi(retrofit: Retrofit): HubSubscriptionPaymentApi =
        retrofit.create(HubSubscriptionPaymentApi::class.java)
}

/** System property that points the hub client at another address (a hub on this machine). */
const val HUB_API_BASE_URL_PROPERTY = "fenriria.hub.api_base_url"

/** [FENRIRIA_HUB_API_BASE_URL] unless [HUB_API_BASE_URL_PROPERTY] is set. */
fun hubApiBaseUrl(): String =
    System.getProperty(HUB_API_BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: FENRIRIA_HUB_API_BASE_URL
