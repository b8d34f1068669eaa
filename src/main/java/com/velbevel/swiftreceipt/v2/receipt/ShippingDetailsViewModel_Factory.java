/*
 * Creates ShippingDetailsViewModel instances for Dagger from four stored providers. The
 * constructor and create() only keep the providers; each get() asks all four for values and passes
 * them to newInstance, which calls the view model's constructor. Unlike the payment-method
 * factory, the saved state handle comes first here, followed by the transient data, customer and
 * shared-preferences repositories. newInstance can also build the view model from values the
 * caller already holds.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingDetailsViewModel_Factory implements Factory<ShippingDetailsViewModel> {
  /**
   * The four fields are set once in the constructor and only read afterwards.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TransientDataRepository> transientDataRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * Providers are not checked for null; a missing one surfaces as a NullPointerException on the
   * first get() call.
   */
  public ShippingDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.transientDataRepositoryProvider = transientDataRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ShippingDetailsViewModel get() {
    // Arguments are evaluated left to right, so the saved state handle is obtained first and
    // shared prefs last. A throwing provider stops the remaining lookups and no view model is
    // returned.
    return newInstance(savedStateHandleProvider.get(), transientDataRepositoryProvider.get(), customerRepositoryProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * Each call makes a new factory around the same provider references; no instance is cached.
   */
  public static ShippingDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ShippingDetailsViewModel_Factory(savedStateHandleProvider, transientDataRepositoryProvider, customerRepositoryProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * The four parameter types are distinct, so a reordered call does not compile. The order must
   * match the ShippingDetailsViewModel constructor, and any change there must also be made in
   * get(), create() and the fields.
   */
  public static ShippingDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      TransientDataRepository transientDataRepository, CustomerRepository customerRepository,
      SharedPrefsRepository sharedPrefsRepository) {
    return new ShippingDetailsViewModel(savedStateHandle, transientDataRepository, customerRepository, sharedPrefsRepository);
  }
}
