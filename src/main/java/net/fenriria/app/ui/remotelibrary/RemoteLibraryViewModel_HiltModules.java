/*
 * Adds RemoteLibraryViewModel to two Dagger map multibindings under one lazy class key:
 * BindsModule maps the key to the view model instance, and KeyModule maps the same key to true.
 */
package net.fenriria.app.ui.remotelibrary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RemoteLibraryViewModel_HiltModules {
  private RemoteLibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RemoteLibraryViewModel.class)
    public abstract ViewModel binds(RemoteLibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is constant; only the key it is stored under varies between view models.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RemoteLibraryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
