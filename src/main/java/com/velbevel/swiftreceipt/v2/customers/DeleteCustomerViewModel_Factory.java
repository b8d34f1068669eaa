/*
 * Builds DeleteCustomerViewModel for Dagger from a CustomerRepository provider and a
 * SavedStateHandle provider. Both are resolved on each get() and passed to newInstance(). create()
 * wires the providers into a new factory.
 */
package com.velbevel.swiftreceipt.v2.customers;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CustomerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteCustomerViewModel_Factory implements Factory<DeleteCustomerViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeleteCustomerViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DeleteCustomerViewModel get() {
    // The repository comes first here, matching this view model's constructor rather than the
    // saved-state-first order used by the details factory.
    return newInstance(customerRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DeleteCustomerViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeleteCustomerViewModel_Factory(customerRepositoryProvider, savedStateHandleProvider);
  }

  public static DeleteCustomerViewModel newInstance(CustomerRepository customerRepository,
      SavedStateHandle savedStateHandle) {
    // A direct constructor call that passes its arguments unchecked.
    return new DeleteCustomerViewModel(customerRepository, savedStateHandle);
  }
}
