/*
 * Assembles ActivitySyncInteractor, the object ActivitySyncWorker_Factory passes to each new
 * worker, from thirteen dependencies. These are a local sync repository, a remote data source, an
 * issue logger, four entity mappers for products, customers, receipts and invoices, a post-sync
 * updates repository, a data pre-fetcher, two sync fixers, the shared-preferences repository and a
 * SyncDebugLogger. The constructor or create() stores one provider per dependency, get() resolves
 * them all, and newInstance calls the interactor's constructor. Other factories shown here build
 * some of these dependencies, so one get() may construct them as well, depending on how their
 * bindings are scoped.
 */
package com.velbevel.swiftreceipt.sync.activities;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.sync.SyncDebugLogger;
import com.velbevel.swiftreceipt.sync.fixer.ActivitySyncFixer;
import com.velbevel.swiftreceipt.sync.fixer.PostActivitySyncFixer;
import com.velbevel.swiftreceipt.sync.mapper.CustomerEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.ProductEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper;
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher;
import com.velbevel.swiftreceipt.sync.repository.PostSyncUpdatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySyncInteractor_Factory implements Factory<ActivitySyncInteractor> {
  /**
   * The same repository type is also reached through syncDebugLoggerProvider, since
   * SyncDebugLogger_Factory takes an ActivitySyncRepository too. Whether both paths yield one
   * object depends on the binding's scope.
   */
  private final Provider<ActivitySyncRepository> activitySyncRepositoryProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<ActivitySyncIssueLogger> issueLoggerProvider;

  private final Provider<ProductEntityMapper> productMapperProvider;

  private final Provider<CustomerEntityMapper> customerMapperProvider;

  private final Provider<ReceiptEntityMapper> receiptEntityMapperProvider;

  private final Provider<InvoiceEntityMapper> invoiceEntityMapperProvider;

  private final Provider<PostSyncUpdatesRepository> postSyncUpdatesRepositoryProvider;

  private final Provider<DataPreFetcher> dataPreFetcherProvider;

  private final Provider<ActivitySyncFixer> activitySyncFixerProvider;

  /**
   * SyncDebugLogger and ActivitySyncIssueLogger, two of the other dependencies here, also take the
   * preferences repository type. The interactor can therefore meet it through three paths.
   */
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<PostActivitySyncFixer> postActivitySyncFixerProvider;

  private final Provider<SyncDebugLogger> syncDebugLoggerProvider;

  /**
   * The providers are only stored here, never called. Building this factory does no work and
   * cannot fail on a dependency; any such failure shows up on the first get().
   */
  public ActivitySyncInteractor_Factory(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySyncIssueLogger> issueLoggerProvider,
      Provider<ProductEntityMapper> productMapperProvider,
      Provider<CustomerEntityMapper> customerMapperProvider,
      Provider<ReceiptEntityMapper> receiptEntityMapperProvider,
      Provider<InvoiceEntityMapper> invoiceEntityMapperProvider,
      Provider<PostSyncUpdatesRepository> postSyncUpdatesRepositoryProvider,
      Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<ActivitySyncFixer> activitySyncFixerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<PostActivitySyncFixer> postActivitySyncFixerProvider,
      Provider<SyncDebugLogger> syncDebugLoggerProvider) {
    this.activitySyncRepositoryProvider = activitySyncRepositoryProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.issueLoggerProvider = issueLoggerProvider;
    this.productMapperProvider = productMapperProvider;
    this.customerMapperProvider = customerMapperProvider;
    this.receiptEntityMapperProvider = receiptEntityMapperProvider;
    this.invoiceEntityMapperProvider = invoiceEntityMapperProvider;
    this.postSyncUpdatesRepositoryProvider = postSyncUpdatesRepositoryProvider;
    this.dataPreFetcherProvider = dataPreFetcherProvider;
    this.activitySyncFixerProvider = activitySyncFixerProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.postActivitySyncFixerProvider = postActivitySyncFixerProvider;
    this.syncDebugLoggerProvider = syncDebugLoggerProvider;
  }

  @Override
  public ActivitySyncInteractor get() {
    // All thirteen providers are resolved on every call, left to right in constructor order.
    // Nothing is memoized, and newInstance always uses new, so two get() calls produce two
    // separate interactors.
    return newInstance(activitySyncRepositoryProvider.get(), remoteDataSourceProvider.get(), issueLoggerProvider.get(), productMapperProvider.get(), customerMapperProvider.get(), receiptEntityMapperProvider.get(), invoiceEntityMapperProvider.get(), postSyncUpdatesRepositoryProvider.get(), dataPreFetcherProvider.get(), activitySyncFixerProvider.get(), sharedPrefsRepositoryProvider.get(), postActivitySyncFixerProvider.get(), syncDebugLoggerProvider.get());
  }

  /**
   * A Dagger component obtains the factory through this static method, which only forwards the
   * thirteen providers to the constructor in the same order.
   */
  public static ActivitySyncInteractor_Factory create(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<ActivitySyncIssueLogger> issueLoggerProvider,
      Provider<ProductEntityMapper> productMapperProvider,
      Provider<CustomerEntityMapper> customerMapperProvider,
      Provider<ReceiptEntityMapper> receiptEntityMapperProvider,
      Provider<InvoiceEntityMapper> invoiceEntityMapperProvider,
      Provider<PostSyncUpdatesRepository> postSyncUpdatesRepositoryProvider,
      Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<ActivitySyncFixer> activitySyncFixerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<PostActivitySyncFixer> postActivitySyncFixerProvider,
      Provider<SyncDebugLogger> syncDebugLoggerProvider) {
    return new ActivitySyncInteractor_Factory(activitySyncRepositoryProvider, remoteDataSourceProvider, issueLoggerProvider, productMapperProvider, customerMapperProvider, receiptEntityMapperProvider, invoiceEntityMapperProvider, postSyncUpdatesRepositoryProvider, dataPreFetcherProvider, activitySyncFixerProvider, sharedPrefsRepositoryProvider, postActivitySyncFixerProvider, syncDebugLoggerProvider);
  }

  /**
   * All thirteen parameter types are distinct, so an argument passed in the wrong position is a
   * compile error rather than a silent mix-up. Callers holding every dependency already can use
   * this method and skip the providers.
   */
  public static ActivitySyncInteractor newInstance(ActivitySyncRepository activitySyncRepository,
      RemoteDataSource remoteDataSource, ActivitySyncIssueLogger issueLogger,
      ProductEntityMapper productMapper, CustomerEntityMapper customerMapper,
      ReceiptEntityMapper receiptEntityMapper, InvoiceEntityMapper invoiceEntityMapper,
      PostSyncUpdatesRepository postSyncUpdatesRepository, DataPreFetcher dataPreFetcher,
      ActivitySyncFixer activitySyncFixer, SharedPrefsRepository sharedPrefsRepository,
      PostActivitySyncFixer postActivitySyncFixer, SyncDebugLogger syncDebugLogger) {
    return new ActivitySyncInteractor(activitySyncRepository, remoteDataSource, issueLogger, productMapper, customerMapper, receiptEntityMapper, invoiceEntityMapper, postSyncUpdatesRepository, dataPreFetcher, activitySyncFixer, sharedPrefsRepository, postActivitySyncFixer, syncDebugLogger);
  }
}
