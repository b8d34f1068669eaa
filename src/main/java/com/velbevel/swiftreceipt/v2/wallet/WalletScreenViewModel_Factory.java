/*
 * Builds WalletScreenViewModel objects from a single provider of AccountDetailsRepository. create
 * wraps the provider in a new factory, and get resolves it and hands the repository to
 * newInstance, which calls the constructor.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletScreenViewModel_Factory implements Factory<WalletScreenViewModel> {
  private final Provider<AccountDetailsRepository> accountDetailsRepositoryProvider;

  public WalletScreenViewModel_Factory(
      Provider<AccountDetailsRepository> accountDetailsRepositoryProvider) {
    this.accountDetailsRepositoryProvider = accountDetailsRepositoryProvider;
  }

  @Override
  public WalletScreenViewModel get() {
    // The provider is asked again on every call, so a new view model may receive a new repository,
    // depending on how the provider is bound.
    return newInstance(accountDetailsRepositoryProvider.get());
  }

  public static WalletScreenViewModel_Factory create(
      Provider<AccountDetailsRepository> accountDetailsRepositoryProvider) {
    return new WalletScreenViewModel_Factory(accountDetailsRepositoryProvider);
  }

  /**
   * Usable on its own when a repository is already available.
   */
  public static WalletScreenViewModel newInstance(
      AccountDetailsRepository accountDetailsRepository) {
    return new WalletScreenViewModel(accountDetailsRepository);
  }
}
