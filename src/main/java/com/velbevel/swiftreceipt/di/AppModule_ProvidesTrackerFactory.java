/*
 * Supplies the Tracker binding. Each get pulls a Context, a SharedPrefsRepository and a
 * FirebaseCrashlytics from three providers and passes them, in that order, to the module's
 * providesTracker method. The result is checked for null before it is returned. The static methods
 * let a component build the factory or call the module directly with values it already holds.
 */
package com.velbevel.swiftreceipt.di;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.velbevel.swiftreceipt.Tracker;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsRepository> prefsRepoProvider;

  private final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public AppModule_ProvidesTrackerFactory(Provider<Context> contextProvider,
      Provider<SharedPrefsRepository> prefsRepoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    this.contextProvider = contextProvider;
    this.prefsRepoProvider = prefsRepoProvider;
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
  }

  @Override
  public Tracker get() {
    // The three providers are resolved in argument order on every call and nothing is cached. A
    // single shared Tracker therefore requires scoping outside this class.
    return providesTracker(contextProvider.get(), prefsRepoProvider.get(), firebaseCrashlyticsProvider.get());
  }

  public static AppModule_ProvidesTrackerFactory create(Provider<Context> contextProvider,
      Provider<SharedPrefsRepository> prefsRepoProvider,
      Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider) {
    return new AppModule_ProvidesTrackerFactory(contextProvider, prefsRepoProvider, firebaseCrashlyticsProvider);
  }

  public static Tracker providesTracker(Context context, SharedPrefsRepository prefsRepo,
      FirebaseCrashlytics firebaseCrashlytics) {
    // A null Tracker from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesTracker(context, prefsRepo, firebaseCrashlytics));
  }
}
