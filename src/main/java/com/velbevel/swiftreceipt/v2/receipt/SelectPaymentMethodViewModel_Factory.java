/*
 * Builds SelectPaymentMethodViewModel instances from two providers: one for shared-preferences
 * data and one for the saved state handle. create() and the constructor only store them. Each
 * get() queries both providers, then passes their values to newInstance, which calls the view
 * model's constructor.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPaymentMethodViewModel_Factory implements Factory<SelectPaymentMethodViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectPaymentMethodViewModel_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectPaymentMethodViewModel get() {
    // Shared prefs are requested before the saved state; if that first provider throws, the second
    // is never queried.
    return newInstance(sharedPrefsRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectPaymentMethodViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Performs no null check, so a null provider only fails later, inside get().
    return new SelectPaymentMethodViewModel_Factory(sharedPrefsRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * This parameter order must match the view model constructor; the two types differ, so swapping
   * them is a compile error.
   */
  public static SelectPaymentMethodViewModel newInstance(
      SharedPrefsRepository sharedPrefsRepository, SavedStateHandle savedStateHandle) {
    return new SelectPaymentMethodViewModel(sharedPrefsRepository, savedStateHandle);
  }
}
