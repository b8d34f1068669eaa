/*
 * Builds MainViewModel objects for Dagger from eleven providers covering logging, preferences,
 * customer, product and receipt data, saved state, sign-up uploading, prefetching and profile
 * syncing. The constructor only stores the providers. get() queries each of them once and forwards
 * the values to newInstance, which calls the MainViewModel constructor. create is a static
 * equivalent of the constructor, and newInstance lets code that already holds all eleven
 * dependencies skip the providers.
 */
package com.velbevel.swiftreceipt.v2;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository;
import com.velbevel.swiftreceipt.db.ReceiptRepo;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.repo.ProductsRepo;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer;
import com.velbevel.swiftreceipt.sync.repository.DataPreFetcher;
import com.velbevel.swiftreceipt.sync.repository.SignUpBatchUploader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<TransientDataRepository> transientDataRepositoryProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<ReceiptRepo> receiptRepoProvider;

  /**
   * SavedStateHandle is requested through a provider like the other dependencies, so whatever
   * binding backs this provider decides which handle each new view model receives.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SignUpBatchUploader> signUpBatchUploaderProvider;

  private final Provider<ReceiptsDB> receiptsDBProvider;

  private final Provider<DataPreFetcher> dataPreFetcherProvider;

  private final Provider<UpdateProfileSyncer> updateProfileSyncerProvider;

  /**
   * Providers are kept as given, without null checks, so a null one only shows up as a
   * NullPointerException on the first get().
   */
  public MainViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductsRepo> productsRepoProvider, Provider<ReceiptRepo> receiptRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SignUpBatchUploader> signUpBatchUploaderProvider,
      Provider<ReceiptsDB> receiptsDBProvider, Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.transientDataRepositoryProvider = transientDataRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.productsRepoProvider = productsRepoProvider;
    this.receiptRepoProvider = receiptRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.signUpBatchUploaderProvider = signUpBatchUploaderProvider;
    this.receiptsDBProvider = receiptsDBProvider;
    this.dataPreFetcherProvider = dataPreFetcherProvider;
    this.updateProfileSyncerProvider = updateProfileSyncerProvider;
  }

  @Override
  public MainViewModel get() {
    // Every get() evaluates all eleven provider calls left to right before constructing anything.
    // If any provider throws, the call aborts and no MainViewModel is returned. On success a new
    // view model is built each time, even if some providers hand back shared objects.
    return newInstance(eventLoggerProvider.get(), sharedPrefsRepositoryProvider.get(), transientDataRepositoryProvider.get(), customerRepositoryProvider.get(), productsRepoProvider.get(), receiptRepoProvider.get(), savedStateHandleProvider.get(), signUpBatchUploaderProvider.get(), receiptsDBProvider.get(), dataPreFetcherProvider.get(), updateProfileSyncerProvider.get());
  }

  /**
   * Static entry point that forwards its eleven providers unchanged, and in the same order, to the
   * constructor.
   */
  public static MainViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductsRepo> productsRepoProvider, Provider<ReceiptRepo> receiptRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SignUpBatchUploader> signUpBatchUploaderProvider,
      Provider<ReceiptsDB> receiptsDBProvider, Provider<DataPreFetcher> dataPreFetcherProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider) {
    return new MainViewModel_Factory(eventLoggerProvider, sharedPrefsRepositoryProvider, transientDataRepositoryProvider, customerRepositoryProvider, productsRepoProvider, receiptRepoProvider, savedStateHandleProvider, signUpBatchUploaderProvider, receiptsDBProvider, dataPreFetcherProvider, updateProfileSyncerProvider);
  }

  /**
   * Takes ready dependencies and performs no provider lookups. Its parameter order mirrors the
   * MainViewModel constructor, so adding or removing a dependency means changing this signature,
   * the call in get(), create, the constructor and the fields together.
   */
  public static MainViewModel newInstance(EventLogger eventLogger,
      SharedPrefsRepository sharedPrefsRepository,
      TransientDataRepository transientDataRepository, CustomerRepository customerRepository,
      ProductsRepo productsRepo, ReceiptRepo receiptRepo, SavedStateHandle savedStateHandle,
      SignUpBatchUploader signUpBatchUploader, ReceiptsDB receiptsDB,
      DataPreFetcher dataPreFetcher, UpdateProfileSyncer updateProfileSyncer) {
    return new MainViewModel(eventLogger, sharedPrefsRepository, transientDataRepository, customerRepository, productsRepo, receiptRepo, savedStateHandle, signUpBatchUploader, receiptsDB, dataPreFetcher, updateProfileSyncer);
  }
}
