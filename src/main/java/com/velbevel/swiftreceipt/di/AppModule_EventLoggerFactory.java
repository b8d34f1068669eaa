/*
 * Supplies an EventLogger for injection. On each get call it pulls a Tracker and a
 * FirebaseAnalytics from the two providers it was built with and passes both to the module's
 * eventLogger method.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_EventLoggerFactory implements Factory<EventLogger> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppModule_EventLoggerFactory(Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.trackerProvider = trackerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public EventLogger get() {
    // Both providers are resolved on every call and nothing is cached here. Whether consumers
    // share one logger depends on the scoping around this factory.
    return eventLogger(trackerProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AppModule_EventLoggerFactory create(Provider<Tracker> trackerProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppModule_EventLoggerFactory(trackerProvider, firebaseAnalyticsProvider);
  }

  public static EventLogger eventLogger(Tracker tracker, FirebaseAnalytics firebaseAnalytics) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injectors never receive a null logger.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.eventLogger(tracker, firebaseAnalytics));
  }
}
