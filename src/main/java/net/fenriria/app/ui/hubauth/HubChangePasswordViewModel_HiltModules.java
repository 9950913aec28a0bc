/*
 * Registers HubChangePasswordViewModel in two Dagger map multibindings, both keyed by the class's
 * name through LazyClassKey.
 */
package net.fenriria.app.ui.hubauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HubChangePasswordViewModel_HiltModules {
  private HubChangePasswordViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the injected HubChangePasswordViewModel itself as the
     * map's ViewModel value, so no body is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HubChangePasswordViewModel.class)
    public abstract ViewModel binds(HubChangePasswordViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HubChangePasswordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
