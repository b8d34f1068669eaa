/*
 * Declares the Hilt assisted-factory type for ActivitySyncWorker.
 * ActivitySyncWorker_AssistedFactory_Impl implements it, and ActivitySyncWorker_HiltModule binds
 * it.
 */
package com.velbevel.swiftreceipt.sync.activities;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ActivitySyncWorker_AssistedFactory extends WorkerAssistedFactory<ActivitySyncWorker> {
}
