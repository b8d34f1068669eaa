/*
 * Builds ActivitySyncWorker objects from two run-time values, a Context and WorkerParameters, plus
 * one injected ActivitySyncInteractor. Unlike the other factories here it does not implement
 * Factory, because get() needs the caller's two arguments. ActivitySyncWorker_AssistedFactory_Impl
 * is the only caller of get() shown.
 */
package com.velbevel.swiftreceipt.sync.activities;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class ActivitySyncWorker_Factory {
  private final Provider<ActivitySyncInteractor> activitySyncInteractorProvider;

  public ActivitySyncWorker_Factory(
      Provider<ActivitySyncInteractor> activitySyncInteractorProvider) {
    this.activitySyncInteractorProvider = activitySyncInteractorProvider;
  }

  /**
   * The interactor provider is resolved on every call, so each worker receives whatever that
   * binding yields at that moment. With ActivitySyncInteractor_Factory, that is a newly built
   * interactor.
   */
  public ActivitySyncWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, activitySyncInteractorProvider.get());
  }

  public static ActivitySyncWorker_Factory create(
      Provider<ActivitySyncInteractor> activitySyncInteractorProvider) {
    return new ActivitySyncWorker_Factory(activitySyncInteractorProvider);
  }

  public static ActivitySyncWorker newInstance(Context context, WorkerParameters params,
      ActivitySyncInteractor activitySyncInteractor) {
    return new ActivitySyncWorker(context, params, activitySyncInteractor);
  }
}
