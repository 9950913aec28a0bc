/*
 * Exposes the singleton hubAvatar ImageLoader through a Hilt entry point, so code outside injected
 * classes can fetch it from the application component.
 */
package net.fenriria.app.auth.hub

import coil.ImageLoader
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@EntryPoint
@InstallIn(SingletonComponent::class)
interface HubAvatarImageLoaderEntryPoint {
    @Named("hubAvatar")
    fun hubAvatarImageLoader(): ImageLoader
}
