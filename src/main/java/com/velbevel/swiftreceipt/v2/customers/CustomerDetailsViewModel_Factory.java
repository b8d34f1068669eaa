/*
 * Builds CustomerDetailsViewModel for Dagger from a SavedStateHandle provider and a
 * CustomerRepository provider. get() resolves both on every call and hands them to newInstance(),
 * which can also be used directly with existing instances. create() only wires the providers.
 */
package com.velbevel.swiftreceipt.v2.customers;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerDetailsViewModel_Factory implements Factory<CustomerDetailsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  public CustomerDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override
  public CustomerDetailsViewModel get() {
    // Both providers are asked again on each call: saved state first, repository second, matching
    // the view model constructor.
    return newInstance(savedStateHandleProvider.get(), customerRepositoryProvider.get());
  }

  public static CustomerDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CustomerRepository> customerRepositoryProvider) {
    return new CustomerDetailsViewModel_Factory(savedStateHandleProvider, customerRepositoryProvider);
  }

  public static CustomerDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      CustomerRepository customerRepository) {
    // Arguments are passed through unchanged, so this method adds no null checks.
    return new CustomerDetailsViewModel(savedStateHandle, customerRepository);
  }
}
