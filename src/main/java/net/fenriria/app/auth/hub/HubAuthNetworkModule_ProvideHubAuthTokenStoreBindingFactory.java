/*
 * Exposes a HubAuthTokenStoreImpl under the HubAuthTokenStore type by passing it through
 * HubAuthNetworkModule's binding method. Consumers that ask for the store type get whatever that
 * method returns for the impl the provider supplies.
 */
package net.fenriria.app.auth.hub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory implements Factory<HubAuthTokenStore> {
  private final Provider<HubAuthTokenStoreImpl> implProvider;

  private HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory(
      Provider<HubAuthTokenStoreImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public HubAuthTokenStore get() {
    return provideHubAuthTokenStoreBinding(implProvider.get());
  }

  public static HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory create(
      Provider<HubAuthTokenStoreImpl> implProvider) {
    return new HubAuthNetworkModule_ProvideHubAuthTokenStoreBindingFactory(implProvider);
  }

  public static HubAuthTokenStore provideHubAuthTokenStoreBinding(HubAuthTokenStoreImpl impl) {
    // A null result from the module method throws at once rather than reaching the classes that
    // depend on the token store.
    return Preconditions.checkNotNullFromProvides(HubAuthNetworkModule.INSTANCE.provideHubAuthTokenStoreBinding(impl));
  }
}
