/*
 * Builds ProductListViewModel instances from five providers: CartDataStore, ReceiptsDB,
 * ApiService, ProductEntityMapper and SharedPrefsRepository. The constructor stores the providers
 * without resolving them, so no dependency is obtained until get() runs. Each get() pulls one
 * value from every provider and hands them to newInstance, which calls the view model constructor
 * in that same order. create() returns a new factory, and newInstance builds a view model from
 * values already held.
 */
package com.velbevel.swiftreceipt.v2.products;

import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductListViewModel_Factory implements Factory<ProductListViewModel> {
  private final Provider<CartDataStore> cartDataStoreProvider;

  private final Provider<ReceiptsDB> receiptDBProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductEntityMapper> productEntityMapperProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * The providers are not checked for null here, so a null provider surfaces only later, when
   * get() dereferences it.
   */
  public ProductListViewModel_Factory(Provider<CartDataStore> cartDataStoreProvider,
      Provider<ReceiptsDB> receiptDBProvider, Provider<ApiService> apiServiceProvider,
      Provider<ProductEntityMapper> productEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.cartDataStoreProvider = cartDataStoreProvider;
    this.receiptDBProvider = receiptDBProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.productEntityMapperProvider = productEntityMapperProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ProductListViewModel get() {
    // Provider values are fetched in constructor order and not cached, so every view model
    // receives whatever each binding yields at that moment.
    return newInstance(cartDataStoreProvider.get(), receiptDBProvider.get(), apiServiceProvider.get(), productEntityMapperProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static ProductListViewModel_Factory create(
      Provider<CartDataStore> cartDataStoreProvider, Provider<ReceiptsDB> receiptDBProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ProductEntityMapper> productEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ProductListViewModel_Factory(cartDataStoreProvider, receiptDBProvider, apiServiceProvider, productEntityMapperProvider, sharedPrefsRepositoryProvider);
  }

  public static ProductListViewModel newInstance(CartDataStore cartDataStore, ReceiptsDB receiptDB,
      ApiService apiService, ProductEntityMapper productEntityMapper,
      SharedPrefsRepository sharedPrefsRepository) {
    return new ProductListViewModel(cartDataStore, receiptDB, apiService, productEntityMapper, sharedPrefsRepository);
  }
}
