/*
 * Builds ActivitySyncFixer objects from five injected dependencies: the receipt and invoice
 * request JSON adapters, an ActivitySyncIssueLogger, a LocalDateGetter and a GetCurrencyLocale.
 * There is one Provider per dependency, set once through the constructor or the static create().
 * get() resolves all five before handing them to newInstance(), which calls the fixer's
 * constructor. Nothing is cached, so each get() yields a new fixer, and its dependencies are
 * shared only if their providers return the same object.
 */
package com.velbevel.swiftreceipt.sync.fixer;

import com.velbevel.swiftreceipt.currency.GetCurrencyLocale;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncIssueLogger;
import com.velbevel.swiftreceipt.sync.jsonadapter.InvoiceRequestJsonAdapter;
import com.velbevel.swiftreceipt.sync.jsonadapter.ReceiptRequestJsonAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySyncFixer_Factory implements Factory<ActivitySyncFixer> {
  private final Provider<ReceiptRequestJsonAdapter> receiptRequestJsonAdapterProvider;

  private final Provider<InvoiceRequestJsonAdapter> invoiceRequestJsonAdapterProvider;

  private final Provider<ActivitySyncIssueLogger> activitySyncIssueLoggerProvider;

  private final Provider<LocalDateGetter> localDateGetterProvider;

  private final Provider<GetCurrencyLocale> getCurrencyLocaleProvider;

  public ActivitySyncFixer_Factory(
      Provider<ReceiptRequestJsonAdapter> receiptRequestJsonAdapterProvider,
      Provider<InvoiceRequestJsonAdapter> invoiceRequestJsonAdapterProvider,
      Provider<ActivitySyncIssueLogger> activitySyncIssueLoggerProvider,
      Provider<LocalDateGetter> localDateGetterProvider,
      Provider<GetCurrencyLocale> getCurrencyLocaleProvider) {
    this.receiptRequestJsonAdapterProvider = receiptRequestJsonAdapterProvider;
    this.invoiceRequestJsonAdapterProvider = invoiceRequestJsonAdapterProvider;
    this.activitySyncIssueLoggerProvider = activitySyncIssueLoggerProvider;
    this.localDateGetterProvider = localDateGetterProvider;
    this.getCurrencyLocaleProvider = getCurrencyLocaleProvider;
  }

  @Override
  public ActivitySyncFixer get() {
    // Resolution follows the fixer constructor's parameter order: receipt adapter, invoice
    // adapter, issue logger, date getter, then currency locale. A change to that constructor must
    // be mirrored here, in create() and in newInstance().
    return newInstance(receiptRequestJsonAdapterProvider.get(), invoiceRequestJsonAdapterProvider.get(), activitySyncIssueLoggerProvider.get(), localDateGetterProvider.get(), getCurrencyLocaleProvider.get());
  }

  public static ActivitySyncFixer_Factory create(
      Provider<ReceiptRequestJsonAdapter> receiptRequestJsonAdapterProvider,
      Provider<InvoiceRequestJsonAdapter> invoiceRequestJsonAdapterProvider,
      Provider<ActivitySyncIssueLogger> activitySyncIssueLoggerProvider,
      Provider<LocalDateGetter> localDateGetterProvider,
      Provider<GetCurrencyLocale> getCurrencyLocaleProvider) {
    return new ActivitySyncFixer_Factory(receiptRequestJsonAdapterProvider, invoiceRequestJsonAdapterProvider, activitySyncIssueLoggerProvider, localDateGetterProvider, getCurrencyLocaleProvider);
  }

  /**
   * Takes values that are already resolved and bypasses the providers, so it can be called without
   * any provider graph.
   */
  public static ActivitySyncFixer newInstance(
      ReceiptRequestJsonAdapter receiptRequestJsonAdapter,
      InvoiceRequestJsonAdapter invoiceRequestJsonAdapter,
      ActivitySyncIssueLogger activitySyncIssueLogger, LocalDateGetter localDateGetter,
      GetCurrencyLocale getCurrencyLocale) {
    return new ActivitySyncFixer(receiptRequestJsonAdapter, invoiceRequestJsonAdapter, activitySyncIssueLogger, localDateGetter, getCurrencyLocale);
  }
}
