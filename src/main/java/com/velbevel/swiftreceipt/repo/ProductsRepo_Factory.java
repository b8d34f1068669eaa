/*
 * Builds ProductsRepo for Dagger from six providers: the receipts database, a product request JSON
 * adapter, an activity data store, SabiDate, a data pre-fetcher and the shared preferences
 * repository. The constructor and create only store the providers, and nothing is resolved until
 * get is called. get pulls one instance from each provider and passes them to newInstance, which
 * calls the ProductsRepo constructor. The argument order in create, get and newInstance must
 * follow the ProductsRepo constructor's parameter order, or types would be mismatched.
 */
package com.velbevel.swiftreceipt.repo;

import com.velbevel.swiftreceipt.SabiDate;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.sync.activities.ActivityDataStore;
import com.velbevel.swiftreceipt.sync.jsonadapter.ProductRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsRepo_Factory implements Factory<ProductsRepo> {
  private final Provider<ReceiptsDB> receiptsDBProvider;

  private final Provider<ProductRequestJsonAdapter> productRequestJsonAdapterProvider;

  private final Provider<ActivityDataStore> activityDataStoreProvider;

  private final Provider<SabiDate> sabiDateProvider;

  private final Provider<DataPreFetcher> dataPreFetcherProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  /**
   * Only stores the providers, so building the factory does not open the database or read
   * preferences.
   */
  public ProductsRepo_Factory(Provider<ReceiptsDB> receiptsDBProvider,
      Provider<ProductRequestJsonAdapter> productRequestJsonAdapterProvider,
      Provider<ActivityDataStore> activityDataStoreProvider, Provider<SabiDate> sabiDateProvider,
      Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.receiptsDBProvider = receiptsDBProvider;
    this.productRequestJsonAdapterProvider = productRequestJsonAdapterProvider;
    this.activityDataStoreProvider = activityDataStoreProvider;
    this.sabiDateProvider = sabiDateProvider;
    this.dataPreFetcherProvider = dataPreFetcherProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ProductsRepo get() {
    // Each get resolves all six providers left to right. If any provider throws, no ProductsRepo
    // is built. Unscoped bindings yield fresh dependencies per call, while scoped ones return
    // shared instances.
    return newInstance(receiptsDBProvider.get(), productRequestJsonAdapterProvider.get(), activityDataStoreProvider.get(), sabiDateProvider.get(), dataPreFetcherProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * A static alternative to the constructor that takes the providers in the same order.
   */
  public static ProductsRepo_Factory create(Provider<ReceiptsDB> receiptsDBProvider,
      Provider<ProductRequestJsonAdapter> productRequestJsonAdapterProvider,
      Provider<ActivityDataStore> activityDataStoreProvider, Provider<SabiDate> sabiDateProvider,
      Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ProductsRepo_Factory(receiptsDBProvider, productRequestJsonAdapterProvider, activityDataStoreProvider, sabiDateProvider, dataPreFetcherProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * Builds the repo from dependencies that are already resolved, without any providers. It adds no
   * checks, so null arguments reach the ProductsRepo constructor unchanged.
   */
  public static ProductsRepo newInstance(ReceiptsDB receiptsDB,
      ProductRequestJsonAdapter productRequestJsonAdapter, ActivityDataStore activityDataStore,
      SabiDate sabiDate, DataPreFetcher dataPreFetcher,
      SharedPrefsRepository sharedPrefsRepository) {
    return new ProductsRepo(receiptsDB, productRequestJsonAdapter, activityDataStore, sabiDate, dataPreFetcher, sharedPrefsRepository);
  }
}
