/*
 * Builds BankAccountDetailsViewModel for Dagger from one BankAccountRepository provider. get()
 * asks the provider each time and hands the result to newInstance, so every call yields a new view
 * model even when the repository is shared. create() wraps the provider without resolving it, and
 * newInstance() is the direct route when a repository is already available.
 */
package com.velbevel.swiftreceipt.v2.bank;

import com.velbevel.swiftreceipt.data.BankAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountDetailsViewModel_Factory implements Factory<BankAccountDetailsViewModel> {
  private final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  public BankAccountDetailsViewModel_Factory(
      Provider<BankAccountRepository> bankAccountRepositoryProvider) {
    this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
  }

  @Override
  public BankAccountDetailsViewModel get() {
    return newInstance(bankAccountRepositoryProvider.get());
  }

  public static BankAccountDetailsViewModel_Factory create(
      Provider<BankAccountRepository> bankAccountRepositoryProvider) {
    return new BankAccountDetailsViewModel_Factory(bankAccountRepositoryProvider);
  }

  public static BankAccountDetailsViewModel newInstance(
      BankAccountRepository bankAccountRepository) {
    return new BankAccountDetailsViewModel(bankAccountRepository);
  }
}
