/*
 * Builds CreatePasswordViewModel from three dependencies: a SavedStateHandle, a RemoteDataSource
 * and an EventLogger. The constructor stores a provider for each one. Then get asks every provider
 * afresh and hands the results to newInstance, which passes them to the view model's constructor
 * in that same order.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePasswordViewModel_Factory implements Factory<CreatePasswordViewModel> {
  /**
   * Each provider is held rather than its value, so nothing is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public CreatePasswordViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public CreatePasswordViewModel get() {
    // Java evaluates these arguments left to right: saved state, then remote data source, then
    // logger. If one provider throws, the later ones are never asked and no view model is built.
    return newInstance(savedStateHandleProvider.get(), remoteDataSourceProvider.get(), eventLoggerProvider.get());
  }

  public static CreatePasswordViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new CreatePasswordViewModel_Factory(savedStateHandleProvider, remoteDataSourceProvider, eventLoggerProvider);
  }

  /**
   * A static path for callers that already hold all three dependencies; it adds no null checks of
   * its own.
   */
  public static CreatePasswordViewModel newInstance(SavedStateHandle savedStateHandle,
      RemoteDataSource remoteDataSource, EventLogger eventLogger) {
    return new CreatePasswordViewModel(savedStateHandle, remoteDataSource, eventLogger);
  }
}
