/*
 * Creates SyncDebugLogger objects from three dependencies: the activity sync repository, the
 * shared-preferences repository and the receipts database. The constructor or create() stores one
 * provider for each. Every get() asks each provider for a value and hands all three to
 * newInstance, which calls the SyncDebugLogger constructor.
 */
package com.velbevel.swiftreceipt.sync;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.db.ReceiptsDB;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDebugLogger_Factory implements Factory<SyncDebugLogger> {
  private final Provider<ActivitySyncRepository> activitySyncRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<ReceiptsDB> receiptsDBProvider;

  public SyncDebugLogger_Factory(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ReceiptsDB> receiptsDBProvider) {
    this.activitySyncRepositoryProvider = activitySyncRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.receiptsDBProvider = receiptsDBProvider;
  }

  @Override
  public SyncDebugLogger get() {
    // The argument order must match newInstance and the SyncDebugLogger constructor. All three
    // parameter types differ, so a swapped argument fails to compile rather than silently mixing
    // them up. Each call builds a new logger.
    return newInstance(activitySyncRepositoryProvider.get(), sharedPrefsRepositoryProvider.get(), receiptsDBProvider.get());
  }

  public static SyncDebugLogger_Factory create(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ReceiptsDB> receiptsDBProvider) {
    return new SyncDebugLogger_Factory(activitySyncRepositoryProvider, sharedPrefsRepositoryProvider, receiptsDBProvider);
  }

  public static SyncDebugLogger newInstance(ActivitySyncRepository activitySyncRepository,
      SharedPrefsRepository sharedPrefsRepository, ReceiptsDB receiptsDB) {
    return new SyncDebugLogger(activitySyncRepository, sharedPrefsRepository, receiptsDB);
  }
}
