/*
 * Builds TextFieldEntryViewModel objects for Dagger. The constructor, or the static create(),
 * stores one provider for each of the two dependencies. Each get() then pulls a value from both
 * providers and passes them to newInstance, which calls the view model's constructor. Callers that
 * already hold both objects can call newInstance directly and skip the providers.
 */
package com.velbevel.swiftreceipt.screens;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextFieldEntryViewModel_Factory
    implements Factory<TextFieldEntryViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public TextFieldEntryViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public TextFieldEntryViewModel get() {
    // The providers are asked in constructor-parameter order, saved state first and then the
    // repository. Nothing is cached here, so every get() returns a new view model.
    return newInstance(savedStateHandleProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static TextFieldEntryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new TextFieldEntryViewModel_Factory(savedStateHandleProvider, sharedPrefsRepositoryProvider);
  }

  public static TextFieldEntryViewModel newInstance(SavedStateHandle savedStateHandle,
      SharedPrefsRepository sharedPrefsRepository) {
    return new TextFieldEntryViewModel(savedStateHandle, sharedPrefsRepository);
  }
}
