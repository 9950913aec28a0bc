/*
 * Registers LocalLibraryViewModel in two class-keyed map multibindings sharing one lazy class key.
 * KeyModule adds a true marker entry. BindsModule maps that key to the view model, bound as a
 * ViewModel.
 */
package net.fenriria.app.ui.locallibrary;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LocalLibraryViewModel_HiltModules {
  private LocalLibraryViewModel_HiltModules() {  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {  }

    @Provides
    @IntoMap
    @LazyClassKey(LocalLibraryViewModel.class)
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
    @LazyClassKey(LocalLibraryViewModel.class)
    public abstract ViewModel binds(LocalLibraryViewModel vm);
  }
}
