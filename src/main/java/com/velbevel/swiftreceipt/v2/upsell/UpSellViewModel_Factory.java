/*
 * Builds UpSellViewModel objects from a SharedPrefsRepository provider and an EventLogger
 * provider. create wraps both providers in a new factory. get takes one value from each provider
 * and passes them to newInstance, which calls the constructor. newInstance also works on its own
 * when both dependencies are already at hand.
 */
package com.velbevel.swiftreceipt.v2.upsell;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpSellViewModel_Factory implements Factory<UpSellViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<EventLogger> eventTrackerProvider;

  public UpSellViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> eventTrackerProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public UpSellViewModel get() {
    // Each call asks both providers again and returns a new view model. The prefs repository comes
    // first and the logger second.
    return newInstance(sharedPrefsRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static UpSellViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<EventLogger> eventTrackerProvider) {
    return new UpSellViewModel_Factory(sharedPrefsRepositoryProvider, eventTrackerProvider);
  }

  /**
   * Argument order mirrors the UpSellViewModel constructor. Swapping them would not compile,
   * because the types differ.
   */
  public static UpSellViewModel newInstance(SharedPrefsRepository sharedPrefsRepository,
      EventLogger eventTracker) {
    return new UpSellViewModel(sharedPrefsRepository, eventTracker);
  }
}
