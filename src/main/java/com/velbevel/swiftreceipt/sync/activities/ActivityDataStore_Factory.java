/*
 * Builds ActivityDataStore objects for Dagger from four dependencies: the receipts database, a
 * SabiDate, an ActivitySyncer and the shared-preferences repository. The providers are stored
 * once, through the constructor or create(). Each get() resolves all four and forwards them to
 * newInstance. ActivitySyncer has its own factory in this package, which takes an app Context and
 * the same preferences repository type.
 */
package com.velbevel.swiftreceipt.sync.activities;

import com.velbevel.swiftreceipt.SabiDate;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.db.ReceiptsDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityDataStore_Factory implements Factory<ActivityDataStore> {
  private final Provider<ReceiptsDB> receiptsDBProvider;

  private final Provider<SabiDate> sabiDateProvider;

  /**
   * Resolving this provider can build an ActivitySyncer, which itself needs a Context and the
   * preferences repository. A get() here can therefore pull in more objects than its four
   * parameters suggest.
   */
  private final Provider<ActivitySyncer> activitySyncerProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ActivityDataStore_Factory(Provider<ReceiptsDB> receiptsDBProvider,
      Provider<SabiDate> sabiDateProvider, Provider<ActivitySyncer> activitySyncerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.receiptsDBProvider = receiptsDBProvider;
    this.sabiDateProvider = sabiDateProvider;
    this.activitySyncerProvider = activitySyncerProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ActivityDataStore get() {
    // Each provider is called once per get(), in the order the ActivityDataStore constructor
    // declares its parameters. Because newInstance always uses new, two get() calls give two
    // separate data stores.
    return newInstance(receiptsDBProvider.get(), sabiDateProvider.get(), activitySyncerProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static ActivityDataStore_Factory create(Provider<ReceiptsDB> receiptsDBProvider,
      Provider<SabiDate> sabiDateProvider, Provider<ActivitySyncer> activitySyncerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ActivityDataStore_Factory(receiptsDBProvider, sabiDateProvider, activitySyncerProvider, sharedPrefsRepositoryProvider);
  }

  public static ActivityDataStore newInstance(ReceiptsDB receiptsDB, SabiDate sabiDate,
      ActivitySyncer activitySyncer, SharedPrefsRepository sharedPrefsRepository) {
    return new ActivityDataStore(receiptsDB, sabiDate, activitySyncer, sharedPrefsRepository);
  }
}
