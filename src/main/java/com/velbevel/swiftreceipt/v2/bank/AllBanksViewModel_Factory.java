/*
 * Creates AllBanksViewModel for Dagger from a single BankRepository provider. Each get() asks the
 * provider again and passes the result to newInstance. create() only stores the provider, and
 * newInstance() builds a view model directly from a repository already in hand.
 */
package com.velbevel.swiftreceipt.v2.bank;

import com.velbevel.swiftreceipt.data.BankRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllBanksViewModel_Factory implements Factory<AllBanksViewModel> {
  private final Provider<BankRepository> bankRepositoryProvider;

  public AllBanksViewModel_Factory(Provider<BankRepository> bankRepositoryProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
  }

  @Override
  public AllBanksViewModel get() {
    return newInstance(bankRepositoryProvider.get());
  }

  public static AllBanksViewModel_Factory create(Provider<BankRepository> bankRepositoryProvider) {
    return new AllBanksViewModel_Factory(bankRepositoryProvider);
  }

  public static AllBanksViewModel newInstance(BankRepository bankRepository) {
    return new AllBanksViewModel(bankRepository);
  }
}
