/*
 * Builds EnterPinViewModel instances for Dagger from a SavedStateHandle provider. Each get()
 * obtains a handle from the provider and passes it to newInstance(), which calls the constructor;
 * create() only wraps the provider in a new factory.
 */
package com.velbevel.swiftreceipt.v2.setpin;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterPinViewModel_Factory implements Factory<EnterPinViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EnterPinViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EnterPinViewModel get() {
    // The handle is requested per call, so each view model receives whatever SavedStateHandle the
    // provider supplies at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EnterPinViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EnterPinViewModel_Factory(savedStateHandleProvider);
  }

  public static EnterPinViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EnterPinViewModel(savedStateHandle);
  }
}
