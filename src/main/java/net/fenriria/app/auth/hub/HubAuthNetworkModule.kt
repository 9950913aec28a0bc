package net.fenriria.app.auth.hub

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import net.fenriria.app.FENRIRIA_HUB_API_BASE_URL

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HubAuthNetworkModule {

    /**
     * Binds the interface to the singleton impl so every consumer shares one store.
     */
    @Provides
    @Singleton
    fun provideHubAuthTokenStoreBinding(impl: HubAuthTokenStoreImpl): HubAuthTokenStore = impl

    @Provides
    @Singleton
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
    fun provideHubRetrofit(client: OkHttpClient): Retrofit {
        // Retrofit rejects a base URL without a trailing slash. A base ending in "/api" becomes
        // "/api/", so "user/current" resolves to "/api/user/current" rather than replacing "api".
        val trimmed = FENRIRIA_HUB_API_BASE_URL.trim()
        val base =
            if (trimmed.endsWith("/")) trimmed else "$trimmed/"
        return Retrofit.Builder()
            .baseUrl(base)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideHubAuthApiService(retrofit: Retrofit): HubAuthApiService =
        retrofit.create(HubAuthApiService::class.java)
}
