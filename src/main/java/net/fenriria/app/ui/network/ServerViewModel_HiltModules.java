/*
 * Registers ServerViewModel in two class-keyed map multibindings under one lazy class key.
 * KeyModule contributes a true marker. BindsModule maps that key to the view model, bound as a
 * ViewModel.
 */
package net.fenriria.app.ui.network;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ServerViewModel_HiltModules {
  private ServerViewModel_HiltModules() {  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoMap
    @LazyClassKey(ServerViewModel.class)
    public static boolean provide() {
      // The value is constant; the entry's key is what identifies the view model.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {  }

    @Binds
    @IntoMap
    @LazyClassKey(ServerViewModel.class)
    public abstract ViewModel binds(ServerViewModel vm);
  }
}
