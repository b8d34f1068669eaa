/*
 * Builds SelectCurrencyViewModel instances for Dagger from a SharedPrefsRepository provider. Each
 * get() asks the provider for a repository and hands it to newInstance(), which calls the
 * constructor; create() only wraps the given provider in a new factory.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCurrencyViewModel_Factory implements Factory<SelectCurrencyViewModel> {
  /**
   * Stored unresolved, so the repository is fetched only when get() runs, never at factory
   * construction.
   */
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public SelectCurrencyViewModel_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public SelectCurrencyViewModel get() {
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static SelectCurrencyViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new SelectCurrencyViewModel_Factory(sharedPrefsRepositoryProvider);
  }

  public static SelectCurrencyViewModel newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new SelectCurrencyViewModel(sharedPrefsRepository);
  }
}
