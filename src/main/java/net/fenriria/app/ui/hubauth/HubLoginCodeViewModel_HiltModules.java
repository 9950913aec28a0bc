/*
 * Registers HubLoginCodeViewModel with Hilt's view model maps, keyed by the class's name. The
 * binding goes into ViewModelComponent and a key entry goes into ActivityRetainedComponent.
 */
package net.fenriria.app.ui.hubauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HubLoginCodeViewModel_HiltModules {
  private HubLoginCodeViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * HiltViewModelMap places this binding in the map of view model instances, and Dagger passes
     * the injected object as the ViewModel value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HubLoginCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HubLoginCodeViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * KeySet marks this as a key-only entry; the value true only records that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HubLoginCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
