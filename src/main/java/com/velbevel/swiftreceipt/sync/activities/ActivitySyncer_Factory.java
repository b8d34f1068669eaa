/*
 * Creates ActivitySyncer objects from an application Context and the shared-preferences
 * repository. Both are resolved on each get() and passed to newInstance. ActivityDataStore_Factory
 * takes an ActivitySyncer provider, so this factory is one step in building the data store.
 */
package com.velbevel.swiftreceipt.sync.activities;

import android.content.Context;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySyncer_Factory implements Factory<ActivitySyncer> {
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ActivitySyncer_Factory(Provider<Context> appContextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ActivitySyncer get() {
    // The Context comes first and the repository second, matching the ActivitySyncer constructor.
    // Each call yields a new syncer.
    return newInstance(appContextProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static ActivitySyncer_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ActivitySyncer_Factory(appContextProvider, sharedPrefsRepositoryProvider);
  }

  public static ActivitySyncer newInstance(Context appContext,
      SharedPrefsRepository sharedPrefsRepository) {
    return new ActivitySyncer(appContext, sharedPrefsRepository);
  }
}
