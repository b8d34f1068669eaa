/*
 * Hands out FirebaseAnalytics from the module. The factory has no dependencies, so create returns
 * one shared factory held in a lazy holder.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics();
  }

  public static AppModule_ProvidesFirebaseAnalyticsFactory create() {
    // The nested holder defers building the factory until create is first called, and class
    // initialization keeps this thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseAnalytics providesFirebaseAnalytics() {
    // A null from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseAnalytics());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseAnalyticsFactory INSTANCE = new AppModule_ProvidesFirebaseAnalyticsFactory();
  }
}
