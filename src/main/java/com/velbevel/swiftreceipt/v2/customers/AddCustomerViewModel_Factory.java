/*
 * Builds AddCustomerViewModel for Dagger from seven providers held in final fields. Each get()
 * asks every provider for a value at that moment and passes the values by position to
 * newInstance(), which calls the view model constructor. Whether a value is new or shared depends
 * on each provider's own binding. create() only wires the providers into a new factory, and
 * newInstance() can also be called directly with ready dependencies.
 */
package com.velbevel.swiftreceipt.v2.customers;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.IdGenerator;
import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.model.Country;
import com.velbevel.swiftreceipt.validation.EmailValidator;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AddCustomerViewModel_Factory implements Factory<AddCustomerViewModel> {
  /**
   * The factory stores providers, not resolved values. Nothing is fetched until get() runs, and
   * every call fetches again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Dagger matches binding keys by exact type, so the graph must bind ArrayList<Country> itself; a
   * List<Country> binding would not satisfy this.
   */
  private final Provider<ArrayList<Country>> countriesProvider;

  public AddCustomerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<Context> contextProvider,
      Provider<ArrayList<Country>> countriesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.idGeneratorProvider = idGeneratorProvider;
    this.contextProvider = contextProvider;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public AddCustomerViewModel get() {
    // Providers are resolved left to right in constructor order. If any provider throws, the view
    // model is never constructed.
    return newInstance(savedStateHandleProvider.get(), customerRepositoryProvider.get(), emailValidatorProvider.get(), phoneNumberValidatorProvider.get(), idGeneratorProvider.get(), contextProvider.get(), countriesProvider.get());
  }

  public static AddCustomerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<IdGenerator> idGeneratorProvider, Provider<Context> contextProvider,
      Provider<ArrayList<Country>> countriesProvider) {
    // Argument order here must match the constructor parameter order. Because all seven types
    // differ, a wrong order fails to compile rather than mixing up dependencies.
    return new AddCustomerViewModel_Factory(savedStateHandleProvider, customerRepositoryProvider, emailValidatorProvider, phoneNumberValidatorProvider, idGeneratorProvider, contextProvider, countriesProvider);
  }

  public static AddCustomerViewModel newInstance(SavedStateHandle savedStateHandle,
      CustomerRepository customerRepository, EmailValidator emailValidator,
      PhoneNumberValidator phoneNumberValidator, IdGenerator idGenerator, Context context,
      ArrayList<Country> countries) {
    // This is a plain constructor call with no checks, so the arguments reach the view model
    // exactly as received.
    return new AddCustomerViewModel(savedStateHandle, customerRepository, emailValidator, phoneNumberValidator, idGenerator, context, countries);
  }
}
