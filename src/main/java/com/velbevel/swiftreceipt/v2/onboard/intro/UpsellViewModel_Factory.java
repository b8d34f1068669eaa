/*
 * Creates UpsellViewModel objects from two providers, a shared-preferences repository and an event
 * logger. get() draws one value from each provider and hands both to newInstance(), which only
 * calls the constructor.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpsellViewModel_Factory implements Factory<UpsellViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public UpsellViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public UpsellViewModel get() {
    // Every call builds a new view model; the providers' scoping decides whether the repository
    // and logger are shared.
    return newInstance(sharedPrefsRepositoryProvider.get(), eventLoggerProvider.get());
  }

  public static UpsellViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new UpsellViewModel_Factory(sharedPrefsRepositoryProvider, eventLoggerProvider);
  }

  /**
   * Skips the providers for callers that already hold both values; arguments follow the
   * constructor's order.
   */
  public static UpsellViewModel newInstance(SharedPrefsRepository sharedPrefsRepository,
      EventLogger eventLogger) {
    return new UpsellViewModel(sharedPrefsRepository, eventLogger);
  }
}
