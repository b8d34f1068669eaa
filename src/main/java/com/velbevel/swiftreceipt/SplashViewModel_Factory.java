/*
 * Supplies SplashViewModel instances from three providers: a SavedStateHandle, a
 * DestinationManager and an EventLogger. The create method stores all three in a new factory. Each
 * get resolves one value from each provider and passes them to newInstance in the constructor's
 * order: state handle, destination manager, then logger.
 */
package com.velbevel.swiftreceipt;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.v2.DestinationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DestinationManager> destinationManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public SplashViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DestinationManager> destinationManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.destinationManagerProvider = destinationManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are called in argument order on every get, and a new view model comes back
    // each time. Sharing of the manager or logger depends on those providers' scopes.
    return newInstance(savedStateHandleProvider.get(), destinationManagerProvider.get(), eventLoggerProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DestinationManager> destinationManagerProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new SplashViewModel_Factory(savedStateHandleProvider, destinationManagerProvider, eventLoggerProvider);
  }

  /**
   * This is the direct constructor path for callers that already hold all three dependencies. No
   * null checks are made here.
   */
  public static SplashViewModel newInstance(SavedStateHandle savedStateHandle,
      DestinationManager destinationManager, EventLogger eventLogger) {
    return new SplashViewModel(savedStateHandle, destinationManager, eventLogger);
  }
}
