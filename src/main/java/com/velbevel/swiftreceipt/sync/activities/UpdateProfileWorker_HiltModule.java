/*
 * Adds the worker's assisted factory to a string-keyed map of worker factories.
 */
package com.velbevel.swiftreceipt.sync.activities;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The Hilt module that provides the AssistedFactory to Dagger
 */
@dagger.Module
public interface UpdateProfileWorker_HiltModule {
  /**
   * The key is the worker's fully qualified class name and must be kept matching if that class
   * moves or is renamed.
   */
  @Binds
  @IntoMap
  @StringKey("com.velbevel.swiftreceipt.sync.activities.UpdateProfileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateProfileWorker_AssistedFactory factory);
}
