/*
 * Provides a singleton Coil ImageLoader, qualified as hubAvatar, whose OkHttp client adds the
 * stored access token as a Bearer Authorization header only on requests whose scheme, host and
 * port match the hub API base URL; any other request goes through unchanged.
 */
package net.fenriria.app.auth.hub

import android.content.Context
import coil.ImageLoader
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object HubAvatarCoilModule {

    @Provides
    @Singleton
    @Named("hubAvatar")
    fun provideHubAvatarImageLoader(
        @ApplicationContext context: Context,
        tokenStore: HubAuthTokenStore,
    ): ImageLoader {
        val client = OkHttpClient.Builder()
            .addInterceptor(
                Interceptor { chain ->
                    val request = chain.request()
                    // The origin check keeps the token off requests to avatar hosts outside the
                    // hub API.
                    if (request.url.sameOriginAsHubApi()) {
                        // The token is read on each request, so a refreshed or cleared token takes
                        // effect without rebuilding the loader; a null or blank token sends the
                        // request with no header.
                        val token = tokenStore.getAccessToken()?.trim().orEmpty()
                        if (token.isNotEmpty()) {
                            chain.proceed(
                                request.newBuilder()
                                    .header("Authorization", "Bearer $token")
                                    .build(),
                            )
                        } else {
                            chain.proceed(request)
                        }
                    } else {
                        chain.proceed(request)
                    }
                },
            )
            .build()
        return ImageLoader.Builder(context)
            .okHttpClient(client)
            .build()
    }
}
