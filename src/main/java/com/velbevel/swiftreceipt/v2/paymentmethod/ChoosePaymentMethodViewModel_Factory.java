/*
 * Builds ChoosePaymentMethodViewModel objects from four providers: a bank account repository, an
 * in-memory payment method repository, a URL validator and a tracker. get() draws one value from
 * each provider in the constructor's order and passes them to newInstance(), which only calls the
 * constructor. create() wraps the providers. The factory keeps no state of its own.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod;

import com.velbevel.swiftreceipt.Tracker;
import com.velbevel.swiftreceipt.data.BankAccountRepository;
import com.velbevel.swiftreceipt.validation.UrlValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoosePaymentMethodViewModel_Factory implements Factory<ChoosePaymentMethodViewModel> {
  private final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  /**
   * If this provider is scoped, every view model from this factory gets the same payment method
   * repository and can see the others' entries; if it is unscoped, each view model gets a new,
   * empty one.
   */
  private final Provider<PaymentMethodMemoryRepo> paymentMethodRepoProvider;

  private final Provider<UrlValidator> urlValidatorProvider;

  private final Provider<Tracker> trackerProvider;

  public ChoosePaymentMethodViewModel_Factory(
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<PaymentMethodMemoryRepo> paymentMethodRepoProvider,
      Provider<UrlValidator> urlValidatorProvider, Provider<Tracker> trackerProvider) {
    this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    this.paymentMethodRepoProvider = paymentMethodRepoProvider;
    this.urlValidatorProvider = urlValidatorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ChoosePaymentMethodViewModel get() {
    // Each call builds a new view model and asks every provider again.
    return newInstance(bankAccountRepositoryProvider.get(), paymentMethodRepoProvider.get(), urlValidatorProvider.get(), trackerProvider.get());
  }

  public static ChoosePaymentMethodViewModel_Factory create(
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<PaymentMethodMemoryRepo> paymentMethodRepoProvider,
      Provider<UrlValidator> urlValidatorProvider, Provider<Tracker> trackerProvider) {
    return new ChoosePaymentMethodViewModel_Factory(bankAccountRepositoryProvider, paymentMethodRepoProvider, urlValidatorProvider, trackerProvider);
  }

  /**
   * Lets callers that hold the four values skip the providers; the four types differ, so swapped
   * arguments fail to compile.
   */
  public static ChoosePaymentMethodViewModel newInstance(
      BankAccountRepository bankAccountRepository, PaymentMethodMemoryRepo paymentMethodRepo,
      UrlValidator urlValidator, Tracker tracker) {
    return new ChoosePaymentMethodViewModel(bankAccountRepository, paymentMethodRepo, urlValidator, tracker);
  }
}
