/*
 * Creates MailDocumentViewModel instances for Dagger from a SavedStateHandle provider and an
 * EventLogger provider. The constructor and create() only store the providers. On every call,
 * get() resolves both providers and forwards them to newInstance, so each view model receives
 * whatever handle the provider returns at that moment.
 */
package com.velbevel.swiftreceipt.v2.mail;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailDocumentViewModel_Factory implements Factory<MailDocumentViewModel> {
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<EventLogger> eventTrackerProvider;

  public MailDocumentViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<EventLogger> eventTrackerProvider) {
    this.stateHandleProvider = stateHandleProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MailDocumentViewModel get() {
    // The state handle is passed first and the logger second, matching the parameter order of
    // newInstance and of the MailDocumentViewModel constructor.
    return newInstance(stateHandleProvider.get(), eventTrackerProvider.get());
  }

  public static MailDocumentViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<EventLogger> eventTrackerProvider) {
    return new MailDocumentViewModel_Factory(stateHandleProvider, eventTrackerProvider);
  }

  public static MailDocumentViewModel newInstance(SavedStateHandle stateHandle,
      EventLogger eventTracker) {
    return new MailDocumentViewModel(stateHandle, eventTracker);
  }
}
