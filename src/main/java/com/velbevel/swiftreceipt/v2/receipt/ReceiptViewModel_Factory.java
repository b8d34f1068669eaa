/*
 * Builds ReceiptViewModel instances for Dagger from thirteen providers held as fields. The
 * constructor or create() only stores the providers. Each get() call asks every provider for a
 * value and passes all thirteen to newInstance, which calls the ReceiptViewModel constructor.
 * Whether two get() calls share a dependency object or receive fresh ones depends on how each
 * provider is bound, not on this class. The static newInstance also lets callers build the view
 * model from values they already hold, without any providers.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.ReceiptReferenceGenerator;
import com.velbevel.swiftreceipt.SabiDate;
import com.velbevel.swiftreceipt.data.BankAccountRepository;
import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.data.CustomerRepository;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.TransientDataRepository;
import com.velbevel.swiftreceipt.db.ReceiptRepo;
import com.velbevel.swiftreceipt.repo.ProductsRepo;
import com.velbevel.swiftreceipt.v2.paymentmethod.PaymentMethodMemoryRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is assigned once in the constructor and never changed, so one factory can serve any
 * number of get() calls.
 */
public final class ReceiptViewModel_Factory implements Factory<ReceiptViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<TransientDataRepository> transientDataRepositoryProvider;

  private final Provider<CartDataStore> cartDataStoreProvider;

  private final Provider<ReceiptReferenceGenerator> receiptRefGeneratorProvider;

  private final Provider<SabiDate> sabiDateProvider;

  private final Provider<CustomerRepository> customerRepositoryProvider;

  private final Provider<ProductsMapper> productsMapperProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ReceiptRepo> receiptRepoProvider;

  private final Provider<BankAccountRepository> bankAccountRepositoryProvider;

  private final Provider<ProductsRepo> productsRepoProvider;

  private final Provider<PaymentMethodMemoryRepo> paymentMethodMemoryRepoProvider;

  /**
   * Its SavedStateHandle is read through a provider like every other dependency, so the handle
   * comes from whatever binding supplies it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Providers are stored without a null check, so a null provider passes here unnoticed and fails
   * only when get() first calls it, with a NullPointerException.
   */
  public ReceiptViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<ReceiptReferenceGenerator> receiptRefGeneratorProvider,
      Provider<SabiDate> sabiDateProvider, Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductsMapper> productsMapperProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ReceiptRepo> receiptRepoProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<ProductsRepo> productsRepoProvider,
      Provider<PaymentMethodMemoryRepo> paymentMethodMemoryRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.transientDataRepositoryProvider = transientDataRepositoryProvider;
    this.cartDataStoreProvider = cartDataStoreProvider;
    this.receiptRefGeneratorProvider = receiptRefGeneratorProvider;
    this.sabiDateProvider = sabiDateProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.productsMapperProvider = productsMapperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.receiptRepoProvider = receiptRepoProvider;
    this.bankAccountRepositoryProvider = bankAccountRepositoryProvider;
    this.productsRepoProvider = productsRepoProvider;
    this.paymentMethodMemoryRepoProvider = paymentMethodMemoryRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReceiptViewModel get() {
    // Java evaluates arguments left to right, so providers are queried in parameter order, shared
    // prefs first and saved state last. If one throws, the later ones are never queried and no
    // view model is built.
    return newInstance(sharedPrefsRepositoryProvider.get(), transientDataRepositoryProvider.get(), cartDataStoreProvider.get(), receiptRefGeneratorProvider.get(), sabiDateProvider.get(), customerRepositoryProvider.get(), productsMapperProvider.get(), eventLoggerProvider.get(), receiptRepoProvider.get(), bankAccountRepositoryProvider.get(), productsRepoProvider.get(), paymentMethodMemoryRepoProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Only wraps the constructor, so each call returns a separate factory holding the same provider
   * references.
   */
  public static ReceiptViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<TransientDataRepository> transientDataRepositoryProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<ReceiptReferenceGenerator> receiptRefGeneratorProvider,
      Provider<SabiDate> sabiDateProvider, Provider<CustomerRepository> customerRepositoryProvider,
      Provider<ProductsMapper> productsMapperProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ReceiptRepo> receiptRepoProvider,
      Provider<BankAccountRepository> bankAccountRepositoryProvider,
      Provider<ProductsRepo> productsRepoProvider,
      Provider<PaymentMethodMemoryRepo> paymentMethodMemoryRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReceiptViewModel_Factory(sharedPrefsRepositoryProvider, transientDataRepositoryProvider, cartDataStoreProvider, receiptRefGeneratorProvider, sabiDateProvider, customerRepositoryProvider, productsMapperProvider, eventLoggerProvider, receiptRepoProvider, bankAccountRepositoryProvider, productsRepoProvider, paymentMethodMemoryRepoProvider, savedStateHandleProvider);
  }

  /**
   * All thirteen parameters have distinct types, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public static ReceiptViewModel newInstance(SharedPrefsRepository sharedPrefsRepository,
      TransientDataRepository transientDataRepository, CartDataStore cartDataStore,
      ReceiptReferenceGenerator receiptRefGenerator, SabiDate sabiDate,
      CustomerRepository customerRepository, ProductsMapper productsMapper,
      EventLogger eventLogger, ReceiptRepo receiptRepo, BankAccountRepository bankAccountRepository,
      ProductsRepo productsRepo, PaymentMethodMemoryRepo paymentMethodMemoryRepo,
      SavedStateHandle savedStateHandle) {
    // The argument order must match ReceiptViewModel's constructor exactly; adding or reordering a
    // dependency there means changing this call, get(), create() and the fields together.
    return new ReceiptViewModel(sharedPrefsRepository, transientDataRepository, cartDataStore, receiptRefGenerator, sabiDate, customerRepository, productsMapper, eventLogger, receiptRepo, bankAccountRepository, productsRepo, paymentMethodMemoryRepo, savedStateHandle);
  }
}
