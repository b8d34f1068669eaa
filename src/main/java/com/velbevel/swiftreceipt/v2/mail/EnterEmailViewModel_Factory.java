/*
 * Supplies EnterEmailViewModel instances to Dagger from two providers, an EmailValidator and a
 * CustomerRepository. The constructor and create() only keep the providers. On each call, get()
 * resolves both, validator first, and passes them to newInstance, which calls the view model
 * constructor in that same argument order.
 */
package com.velbevel.swiftreceipt.v2.mail;

import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.validation.EmailValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public EnterEmailViewModel_Factory(Provider<EmailValidator> emailValidatorProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.emailValidatorProvider = emailValidatorProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // Both providers are asked anew on every call, so whether the validator and repository are
    // shared across view models depends on how those providers were bound.
    return newInstance(emailValidatorProvider.get(), customerRepositoryProvider.get());
  }

  public static EnterEmailViewModel_Factory create(
      Provider<EmailValidator> emailValidatorProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new EnterEmailViewModel_Factory(emailValidatorProvider, customerRepositoryProvider);
  }

  public static EnterEmailViewModel newInstance(EmailValidator emailValidator,
      CustomerRepository customerRepository) {
    return new EnterEmailViewModel(emailValidator, customerRepository);
  }
}
