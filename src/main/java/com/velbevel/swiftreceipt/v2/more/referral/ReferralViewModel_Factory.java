/*
 * Builds ReferralViewModel objects for the Dagger graph. The constructor keeps a provider of
 * SharedPrefsRepository, and get asks it for a repository on every call and passes it to
 * newInstance, so each call returns a new view model.
 */
package com.velbevel.swiftreceipt.v2.more.referral;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferralViewModel_Factory implements Factory<ReferralViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ReferralViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ReferralViewModel get() {
    // The repository is looked up at call time rather than at construction, so that provider's own
    // scoping decides whether view models share one repository.
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static ReferralViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ReferralViewModel_Factory(sharedPrefsRepositoryProvider);
  }

  public static ReferralViewModel newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new ReferralViewModel(sharedPrefsRepository);
  }
}
