/*
 * Constructs HubAuthTokenStoreImpl from a Context; each get() builds a new instance with whatever
 * Context the provider gives.
 */
package net.fenriria.app.auth.hub;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HubAuthTokenStoreImpl_Factory implements Factory<HubAuthTokenStoreImpl> {
  private final Provider<Context> contextProvider;

  private HubAuthTokenStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HubAuthTokenStoreImpl get() {
    return newInstance(contextProvider.get());
  }

  public static HubAuthTokenStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new HubAuthTokenStoreImpl_Factory(contextProvider);
  }

  /**
   * Called by get(); also usable directly when a Context is already at hand.
   */
  public static HubAuthTokenStoreImpl newInstance(Context context) {
    return new HubAuthTokenStoreImpl(context);
  }
}
