/*
 * Registers HubAccountSettingsViewModel in two maps under the same lazy class key: BindsModule
 * maps it to the view model itself as a ViewModel, and KeyModule maps it to a boolean.
 */
package net.fenriria.app.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HubAccountSettingsViewModel_HiltModules {
  private HubAccountSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HubAccountSettingsViewModel.class)
    public abstract ViewModel binds(HubAccountSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HubAccountSettingsViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entry only records that the key exists.
      return true;
    }
  }
}
