/*
 * Builds CustomerListViewModel for Dagger from six providers: repository, saved state, ReceiptsDB,
 * ApiService, CustomerEntityMapper and SharedPrefsRepository. get() resolves every provider on
 * each call and passes the values to newInstance(), which runs the constructor. create() just
 * stores the providers in a new factory. Unlike the details factory, the repository comes before
 * the SavedStateHandle here, following this view model's own constructor.
 */
package com.velbevel.swiftreceipt.v2.customers;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerListViewModel_Factory implements Factory<CustomerListViewModel> {
  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ReceiptsDB> receiptDBProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CustomerEntityMapper> customerEntityMapperProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * The constructor only stores the providers. No dependency is resolved until get() is called.
   */
  public CustomerListViewModel_Factory(Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReceiptsDB> receiptDBProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomerEntityMapper> customerEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.receiptDBProvider = receiptDBProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.customerEntityMapperProvider = customerEntityMapperProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public CustomerListViewModel get() {
    // Each call asks all six providers again, in constructor order. If any provider throws, no
    // view model is created.
    return newInstance(customerRepositoryProvider.get(), savedStateHandleProvider.get(), receiptDBProvider.get(), apiServiceProvider.get(), customerEntityMapperProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static CustomerListViewModel_Factory create(
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReceiptsDB> receiptDBProvider, Provider<ApiService> apiServiceProvider,
      Provider<CustomerEntityMapper> customerEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new CustomerListViewModel_Factory(customerRepositoryProvider, savedStateHandleProvider, receiptDBProvider, apiServiceProvider, customerEntityMapperProvider, sharedPrefsRepositoryProvider);
  }

  public static CustomerListViewModel newInstance(CustomerRepository customerRepository,
      SavedStateHandle savedStateHandle, ReceiptsDB receiptDB, ApiService apiService,
      CustomerEntityMapper customerEntityMapper,
      SharedPrefsRepository sharedPrefsRepository) {
    // Every parameter type is distinct, so a mismatch with the constructor order fails to compile
    // rather than silently swapping dependencies.
    return new CustomerListViewModel(customerRepository, savedStateHandle, receiptDB, apiService, customerEntityMapper, sharedPrefsRepository);
  }
}
