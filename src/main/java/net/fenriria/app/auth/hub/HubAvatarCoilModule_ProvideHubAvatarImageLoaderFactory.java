/*
 * Builds a Coil ImageLoader for hub avatars from a Context and the token store by passing both to
 * HubAvatarCoilModule. get() pulls one value from each provider on every call, so repeated calls
 * run the module method again and can yield separate loaders unless scoping elsewhere caches them.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import coil.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory implements Factory<ImageLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory(Provider<Context> contextProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider) {
    this.contextProvider = contextProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public ImageLoader get() {
    return provideHubAvatarImageLoader(contextProvider.get(), tokenStoreProvider.get());
  }

  public static HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory create(
      Provider<Context> contextProvider, Provider<HubAuthTokenStore> tokenStoreProvider) {
    return new HubAvatarCoilModule_ProvideHubAvatarImageLoaderFactory(contextProvider, tokenStoreProvider);
  }

  public static ImageLoader provideHubAvatarImageLoader(Context context,
      HubAuthTokenStore tokenStore) {
    // Context comes first, then the store, matching the module method; a null loader throws rather
    // than being returned.
    return Preconditions.checkNotNullFromProvides(HubAvatarCoilModule.INSTANCE.provideHubAvatarImageLoader(context, tokenStore));
  }
}
