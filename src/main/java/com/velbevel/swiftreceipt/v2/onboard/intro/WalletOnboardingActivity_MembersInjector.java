/*
 * Fills the one injected field of a WalletOnboardingActivity, its shared-preferences repository.
 * injectMembers() fetches a value from the provider and passes it to the static setter, which
 * assigns the field directly.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletOnboardingActivity_MembersInjector implements MembersInjector<WalletOnboardingActivity> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public WalletOnboardingActivity_MembersInjector(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  public static MembersInjector<WalletOnboardingActivity> create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new WalletOnboardingActivity_MembersInjector(sharedPrefsRepositoryProvider);
  }

  @Override
  public void injectMembers(WalletOnboardingActivity instance) {
    injectSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
  }

  public static void injectSharedPrefsRepository(WalletOnboardingActivity instance,
      SharedPrefsRepository sharedPrefsRepository) {
    // A direct field write, so the field must stay visible from this package; it remains null
    // until injection runs.
    instance.sharedPrefsRepository = sharedPrefsRepository;
  }
}
