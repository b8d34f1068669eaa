/*
 * Builds AddBankAccountViewModel for Dagger from three providers: an EventLogger, a
 * BankAccountRepository and an AccountNumberValidator. Every get() call resolves all three and
 * passes them to newInstance, which forwards them to the constructor in the same order. create()
 * only stores the providers, so none of them is queried until get() runs.
 */
package com.velbevel.swiftreceipt.v2.bank;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.BankAccountRepository;
import com.velbevel.swiftreceipt.validation.AccountNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankAccountViewModel_Factory implements Factory<AddBankAccountViewModel> {
  /**
   * The field's name does not match its type, because it yields an EventLogger, which is used as
   * the first constructor argument.
   */
  private final Provider<EventLogger> mixpanelProvider;

  private final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  private final Provider<AccountNumberValidator> accountNumberValidatorProvider;

  public AddBankAccountViewModel_Factory(Provider<EventLogger> mixpanelProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<AccountNumberValidator> accountNumberValidatorProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    this.accountNumberValidatorProvider = accountNumberValidatorProvider;
  }

  @Override
  public AddBankAccountViewModel get() {
    // The providers are queried left to right: the logger first, then the repository, then the
    // validator.
    return newInstance(mixpanelProvider.get(), bankAccountRepositoryProvider.get(), accountNumberValidatorProvider.get());
  }

  public static AddBankAccountViewModel_Factory create(Provider<EventLogger> mixpanelProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<AccountNumberValidator> accountNumberValidatorProvider) {
    return new AddBankAccountViewModel_Factory(mixpanelProvider, bankAccountRepositoryProvider, accountNumberValidatorProvider);
  }

  /**
   * This static entry skips the providers when all three dependencies are already at hand.
   */
  public static AddBankAccountViewModel newInstance(EventLogger mixpanel,
      BankAccountRepository bankAccountRepository, AccountNumberValidator accountNumberValidator) {
    return new AddBankAccountViewModel(mixpanel, bankAccountRepository, accountNumberValidator);
  }
}
