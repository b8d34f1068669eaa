/*
 * Builds EventLogger instances for Dagger by taking a Tracker and a FirebaseAnalytics from two
 * providers and passing them to the EventLogger constructor in that order. The create method wraps
 * the providers in a new factory, and get and newInstance both end in the same constructor call.
 */
package com.velbevel.swiftreceipt;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventLogger_Factory implements Factory<EventLogger> {
  private final Provider<Tracker> mixPanelProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public EventLogger_Factory(Provider<Tracker> mixPanelProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mixPanelProvider = mixPanelProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLogger get() {
    // Both providers are asked on each call, so whether successive loggers share a Tracker or
    // analytics object depends on how those providers are scoped.
    return newInstance(mixPanelProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static EventLogger_Factory create(Provider<Tracker> mixPanelProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new EventLogger_Factory(mixPanelProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the logger without going through
   * providers.
   */
  public static EventLogger newInstance(Tracker mixPanel, FirebaseAnalytics firebaseAnalytics) {
    return new EventLogger(mixPanel, firebaseAnalytics);
  }
}
