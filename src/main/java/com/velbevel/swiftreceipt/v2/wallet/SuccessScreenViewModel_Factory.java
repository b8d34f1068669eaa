/*
 * Builds SuccessScreenViewModel objects from a SavedStateHandle provider and an EventLogger
 * provider. create wraps both providers in a new factory. get asks each provider for a value and
 * passes them to newInstance, which calls the view model constructor. newInstance can be called
 * directly with both values.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessScreenViewModel_Factory implements Factory<SuccessScreenViewModel> {
  /**
   * Supplies the SavedStateHandle that becomes the first constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public SuccessScreenViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SuccessScreenViewModel get() {
    // Each get resolves both providers again, so every view model built here receives whatever
    // handle the provider returns at that moment.
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get());
  }

  public static SuccessScreenViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new SuccessScreenViewModel_Factory(savedStateHandleProvider, eventLoggerProvider);
  }

  public static SuccessScreenViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger) {
    return new SuccessScreenViewModel(savedStateHandle, eventLogger);
  }
}
