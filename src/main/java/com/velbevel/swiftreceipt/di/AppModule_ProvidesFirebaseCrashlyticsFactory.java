/*
 * Hands out FirebaseCrashlytics from the module. The factory takes no inputs, so a single factory
 * object is created lazily and returned by every create call.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return providesFirebaseCrashlytics();
  }

  public static AppModule_ProvidesFirebaseCrashlyticsFactory create() {
    // The instance comes from the holder class, which the JVM initializes once, on first use,
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseCrashlytics providesFirebaseCrashlytics() {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseCrashlytics());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseCrashlyticsFactory INSTANCE = new AppModule_ProvidesFirebaseCrashlyticsFactory();
  }
}
