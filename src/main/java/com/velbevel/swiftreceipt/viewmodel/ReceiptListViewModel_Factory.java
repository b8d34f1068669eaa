/*
 * Builds ReceiptListViewModel for Dagger from seven dependencies, including a SavedStateHandle,
 * each held as a Provider. create() wraps the Providers in a new factory. get() resolves every
 * Provider and passes the results to newInstance(), which calls the constructor, so each get()
 * returns a new view model.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;
import com.velbevel.swiftreceipt.db.ReceiptRepo;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.sync.mapper.InvoiceEntityMapper;
import com.velbevel.swiftreceipt.sync.mapper.ReceiptEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptListViewModel_Factory implements Factory<ReceiptListViewModel> {
  /**
   * Seven Providers in constructor order; they stay unresolved until get() runs.
   */
  private final Provider<ReceiptRepo> receiptRepoProvider;

  /**
   * This Provider is read on each get() like the others, so the handle is whatever it returns at
   * that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ReceiptsDB> receiptsDBProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReceiptEntityMapper> receiptEntityMapperProvider;

  private final Provider<InvoiceEntityMapper> invoiceEntityMapperProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ReceiptListViewModel_Factory(Provider<ReceiptRepo> receiptRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReceiptsDB> receiptsDBProvider, Provider<ApiService> apiServiceProvider,
      Provider<ReceiptEntityMapper> receiptEntityMapperProvider,
      Provider<InvoiceEntityMapper> invoiceEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.receiptRepoProvider = receiptRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.receiptsDBProvider = receiptsDBProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.receiptEntityMapperProvider = receiptEntityMapperProvider;
    this.invoiceEntityMapperProvider = invoiceEntityMapperProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  /**
   * Resolves all seven Providers on every call, in this order: ReceiptRepo, SavedStateHandle,
   * ReceiptsDB, ApiService, ReceiptEntityMapper, InvoiceEntityMapper, SharedPrefsRepository. If
   * any get() throws, the remaining ones are not read.
   */
  @Override
  public ReceiptListViewModel get() {
    return newInstance(receiptRepoProvider.get(), savedStateHandleProvider.get(), receiptsDBProvider.get(), apiServiceProvider.get(), receiptEntityMapperProvider.get(), invoiceEntityMapperProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  /**
   * Makes a new factory on each call; it holds the Providers without reading them.
   */
  public static ReceiptListViewModel_Factory create(Provider<ReceiptRepo> receiptRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ReceiptsDB> receiptsDBProvider, Provider<ApiService> apiServiceProvider,
      Provider<ReceiptEntityMapper> receiptEntityMapperProvider,
      Provider<InvoiceEntityMapper> invoiceEntityMapperProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ReceiptListViewModel_Factory(receiptRepoProvider, savedStateHandleProvider, receiptsDBProvider, apiServiceProvider, receiptEntityMapperProvider, invoiceEntityMapperProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * Calls the constructor with the given objects in the same positions; no argument is checked for
   * null here.
   */
  public static ReceiptListViewModel newInstance(ReceiptRepo receiptRepo,
      SavedStateHandle savedStateHandle, ReceiptsDB receiptsDB, ApiService apiService,
      ReceiptEntityMapper receiptEntityMapper, InvoiceEntityMapper invoiceEntityMapper,
      SharedPrefsRepository sharedPrefsRepository) {
    return new ReceiptListViewModel(receiptRepo, savedStateHandle, receiptsDB, apiService, receiptEntityMapper, invoiceEntityMapper, sharedPrefsRepository);
  }
}
