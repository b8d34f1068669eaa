/*
 * Adds ActivitySyncWorker's assisted factory to Hilt's map of worker factories, keyed by the
 * worker's fully qualified class name. A request naming that class can then be matched to this
 * factory.
 */
package com.velbevel.swiftreceipt.sync.activities;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ActivitySyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velbevel.swiftreceipt.sync.activities.ActivitySyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ActivitySyncWorker_AssistedFactory factory);
}
