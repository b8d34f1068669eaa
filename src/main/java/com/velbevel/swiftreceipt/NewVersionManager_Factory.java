/*
 * Supplies NewVersionManager instances built around a SharedPrefsRepository. The create method
 * stores the provider, get resolves a repository from it, and newInstance calls the constructor.
 */
package com.velbevel.swiftreceipt;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewVersionManager_Factory implements Factory<NewVersionManager> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public NewVersionManager_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public NewVersionManager get() {
    // Each call builds a separate manager. Whether managers share the same preferences repository
    // depends on that provider's scope.
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static NewVersionManager_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new NewVersionManager_Factory(sharedPrefsRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build the manager without going through a
   * provider.
   */
  public static NewVersionManager newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new NewVersionManager(sharedPrefsRepository);
  }
}
