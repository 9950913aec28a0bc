/*
 * Assembles HubSessionRepository from six dependencies: a Context, the token store, the account
 * and identity-link DAOs, the hub API service and RemoteServersHubSync. The constructor only
 * stores the providers; nothing is fetched until get(), which calls each provider once and passes
 * the results to newInstance. RemoteServersHubSync itself takes the API service and token store,
 * so one get() can reach those two bindings twice, once here and once inside the sync object.
 * Whether both see the same instances depends on how those bindings are scoped.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.database.HubAccountDao;
import net.fenriria.app.database.HubUserIdentityLinkDao;

public final class HubSessionRepository_Factory implements Factory<HubSessionRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<HubAuthTokenStore> tokenStoreProvider;

  private final Provider<HubAccountDao> hubAccountDaoProvider;

  private final Provider<HubUserIdentityLinkDao> hubUserIdentityLinkDaoProvider;

  private final Provider<HubAuthApiService> apiProvider;

  private final Provider<RemoteServersHubSync> remoteServersHubSyncProvider;

  private HubSessionRepository_Factory(Provider<Context> contextProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider,
      Provider<HubAccountDao> hubAccountDaoProvider,
      Provider<HubUserIdentityLinkDao> hubUserIdentityLinkDaoProvider,
      Provider<HubAuthApiService> apiProvider,
      Provider<RemoteServersHubSync> remoteServersHubSyncProvider) {
    this.contextProvider = contextProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.hubAccountDaoProvider = hubAccountDaoProvider;
    this.hubUserIdentityLinkDaoProvider = hubUserIdentityLinkDaoProvider;
    this.apiProvider = apiProvider;
    this.remoteServersHubSyncProvider = remoteServersHubSyncProvider;
  }

  @Override
  public HubSessionRepository get() {
    // Providers are called left to right, so the Context is obtained first and the sync object
    // last.
    return newInstance(contextProvider.get(), tokenStoreProvider.get(), hubAccountDaoProvider.get(), hubUserIdentityLinkDaoProvider.get(), apiProvider.get(), remoteServersHubSyncProvider.get());
  }

  public static HubSessionRepository_Factory create(Provider<Context> contextProvider,
      Provider<HubAuthTokenStore> tokenStoreProvider,
      Provider<HubAccountDao> hubAccountDaoProvider,
      Provider<HubUserIdentityLinkDao> hubUserIdentityLinkDaoProvider,
      Provider<HubAuthApiService> apiProvider,
      Provider<RemoteServersHubSync> remoteServersHubSyncProvider) {
    return new HubSessionRepository_Factory(contextProvider, tokenStoreProvider, hubAccountDaoProvider, hubUserIdentityLinkDaoProvider, apiProvider, remoteServersHubSyncProvider);
  }

  /**
   * Direct construction path; arguments pass straight through in the constructor's order.
   */
  public static HubSessionRepository newInstance(Context context, HubAuthTokenStore tokenStore,
      HubAccountDao hubAccountDao, HubUserIdentityLinkDao hubUserIdentityLinkDao,
      HubAuthApiService api, RemoteServersHubSync remoteServersHubSync) {
    return new HubSessionRepository(context, tokenStore, hubAccountDao, hubUserIdentityLinkDao, api, remoteServersHubSync);
  }
}
