/*
 * Supplies SettingsViewModel instances to Dagger, combining a SharedPrefsRepository and a
 * NewVersionManager. Factory instances only store the two providers. Each get() call resolves both
 * and passes them to newInstance, which constructs a new view model with the repository first and
 * the version manager second.
 */
package com.velbevel.swiftreceipt.v2.more;

import com.velbevel.swiftreceipt.NewVersionManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<NewVersionManager> newVersionManagerProvider;

  public SettingsViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<NewVersionManager> newVersionManagerProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.newVersionManagerProvider = newVersionManagerProvider;
  }

  @Override
  public SettingsViewModel get() {
    return newInstance(sharedPrefsRepositoryProvider.get(), newVersionManagerProvider.get());
  }

  /**
   * Gives the same result as calling the constructor. No provider is resolved here, so a provider
   * that would fail does not fail until get().
   */
  public static SettingsViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<NewVersionManager> newVersionManagerProvider) {
    return new SettingsViewModel_Factory(sharedPrefsRepositoryProvider, newVersionManagerProvider);
  }

  public static SettingsViewModel newInstance(SharedPrefsRepository sharedPrefsRepository,
      NewVersionManager newVersionManager) {
    return new SettingsViewModel(sharedPrefsRepository, newVersionManager);
  }
}
