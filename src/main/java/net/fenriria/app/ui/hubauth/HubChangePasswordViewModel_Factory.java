/*
 * Creates HubChangePasswordViewModel objects for Dagger from providers of a SavedStateHandle and a
 * HubSessionRepository. create() is the only way to get the factory, since its constructor is
 * private. get() then pulls one value from each provider in argument order and passes them to
 * newInstance, which calls the view model constructor.
 */
package net.fenriria.app.ui.hubauth;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import net.fenriria.app.auth.hub.HubSessionRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class HubChangePasswordViewModel_Factory implements Factory<HubChangePasswordViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HubSessionRepository> repositoryProvider;

  private HubChangePasswordViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HubSessionRepository> repositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HubChangePasswordViewModel get() {
    // Nothing is cached: each call builds a new view model, which receives whatever
    // SavedStateHandle its provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), repositoryProvider.get());
  }

  public static HubChangePasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HubSessionRepository> repositoryProvider) {
    return new HubChangePasswordViewModel_Factory(savedStateHandleProvider, repositoryProvider);
  }

  public static HubChangePasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      HubSessionRepository repository) {
    return new HubChangePasswordViewModel(savedStateHandle, repository);
  }
}
