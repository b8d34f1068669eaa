/*
 * Builds UpdateProfileWorker objects. Only the UpdateProfileSyncer comes from a Provider; the
 * caller of get() supplies the app Context and WorkerParameters at run time. For that reason the
 * class does not implement Dagger's Factory.
 */
package com.velbevel.swiftreceipt.sync.activities;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class UpdateProfileWorker_Factory {
  private final Provider<UpdateProfileSyncer> updateProfileSyncerProvider;

  public UpdateProfileWorker_Factory(Provider<UpdateProfileSyncer> updateProfileSyncerProvider) {
    this.updateProfileSyncerProvider = updateProfileSyncerProvider;
  }

  public UpdateProfileWorker get(Context appContext, WorkerParameters workerParams) {
    // The syncer provider is resolved once for each worker built here.
    return newInstance(appContext, workerParams, updateProfileSyncerProvider.get());
  }

  public static UpdateProfileWorker_Factory create(
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider) {
    return new UpdateProfileWorker_Factory(updateProfileSyncerProvider);
  }

  public static UpdateProfileWorker newInstance(Context appContext, WorkerParameters workerParams,
      UpdateProfileSyncer updateProfileSyncer) {
    return new UpdateProfileWorker(appContext, workerParams, updateProfileSyncer);
  }
}
