/*
 * Builds GenerateReceiptViewModel from four dependencies held as Providers. create() stores the
 * Providers in a new factory. Each get() reads all four and hands them to newInstance(), which
 * calls the view model's constructor, so every get() yields a new view model.
 */
package com.velbevel.swiftreceipt.viewmodel;

import android.content.Context;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.db.ReceiptRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenerateReceiptViewModel_Factory implements Factory<GenerateReceiptViewModel> {
  /**
   * Providers are not called here; values are fetched only in get(), each time it runs.
   */
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<ReceiptRepo> receiptRepoProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<Context> contextProvider;

  public GenerateReceiptViewModel_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ReceiptRepo> receiptRepoProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Context> contextProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.receiptRepoProvider = receiptRepoProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GenerateReceiptViewModel get() {
    // Argument order must follow newInstance() and the constructor: SharedPrefsRepository,
    // ReceiptRepo, EventLogger, Context.
    return newInstance(sharedPrefsRepositoryProvider.get(), receiptRepoProvider.get(), eventLoggerProvider.get(), contextProvider.get());
  }

  public static GenerateReceiptViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ReceiptRepo> receiptRepoProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<Context> contextProvider) {
    return new GenerateReceiptViewModel_Factory(sharedPrefsRepositoryProvider, receiptRepoProvider, eventLoggerProvider, contextProvider);
  }

  /**
   * Builds the view model directly from resolved objects, with no null checks before the
   * constructor call.
   */
  public static GenerateReceiptViewModel newInstance(
      SharedPrefsRepository sharedPrefsRepository, ReceiptRepo receiptRepo,
      EventLogger eventLogger, Context context) {
    return new GenerateReceiptViewModel(sharedPrefsRepository, receiptRepo, eventLogger, context);
  }
}
