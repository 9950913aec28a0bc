/*
 * Registers HubSessionViewModel with Hilt's view-model maps through two Dagger modules keyed by
 * the same lazy class key. BindsModule maps the key to the view model typed as ViewModel;
 * KeyModule maps the same key to true.
 */
package net.fenriria.app.auth.hub;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HubSessionViewModel_HiltModules {
  private HubSessionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HubSessionViewModel.class)
    public abstract ViewModel binds(HubSessionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HubSessionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
