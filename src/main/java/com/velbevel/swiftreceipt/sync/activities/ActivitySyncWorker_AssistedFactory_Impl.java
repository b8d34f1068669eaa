/*
 * Implements the assisted factory by forwarding each create(context, params) to
 * ActivitySyncWorker_Factory, which adds the injected interactor. The static create wraps a single
 * instance in an InstanceFactory, so every lookup through that provider returns the same object.
 */
package com.velbevel.swiftreceipt.sync.activities;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ActivitySyncWorker_AssistedFactory_Impl implements ActivitySyncWorker_AssistedFactory {
  private final ActivitySyncWorker_Factory delegateFactory;

  ActivitySyncWorker_AssistedFactory_Impl(ActivitySyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ActivitySyncWorker create(Context context, WorkerParameters params) {
    // The Context and WorkerParameters are supplied by the caller at run time rather than
    // injected. Only the interactor comes from the delegate's provider.
    return delegateFactory.get(context, params);
  }

  public static Provider<ActivitySyncWorker_AssistedFactory> create(
      ActivitySyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ActivitySyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
