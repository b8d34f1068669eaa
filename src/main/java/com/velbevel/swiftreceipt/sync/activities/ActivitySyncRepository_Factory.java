/*
 * Creates ActivitySyncRepository objects whose only dependency is the receipts database. Each
 * get() resolves the database provider, and newInstance wraps it in a new repository.
 * SyncDebugLogger_Factory and ActivitySyncInteractor_Factory both take providers of this
 * repository type.
 */
package com.velbevel.swiftreceipt.sync.activities;

import com.velbevel.swiftreceipt.db.ReceiptsDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivitySyncRepository_Factory implements Factory<ActivitySyncRepository> {
  private final Provider<ReceiptsDB> receiptsDBProvider;

  public ActivitySyncRepository_Factory(Provider<ReceiptsDB> receiptsDBProvider) {
    this.receiptsDBProvider = receiptsDBProvider;
  }

  @Override
  public ActivitySyncRepository get() {
    return newInstance(receiptsDBProvider.get());
  }

  public static ActivitySyncRepository_Factory create(Provider<ReceiptsDB> receiptsDBProvider) {
    return new ActivitySyncRepository_Factory(receiptsDBProvider);
  }

  public static ActivitySyncRepository newInstance(ReceiptsDB receiptsDB) {
    return new ActivitySyncRepository(receiptsDB);
  }
}
