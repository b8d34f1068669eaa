package com.velbevel.swiftreceipt.sync.activities;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The Hilt AssistedFactory for UpdateProfileWorker
 */
@AssistedFactory
public interface UpdateProfileWorker_AssistedFactory extends WorkerAssistedFactory<UpdateProfileWorker> {}
