/*
 * Builds PayInAccountDetailsRepo objects for Dagger from two providers, one for each constructor
 * argument. Each get() call asks both providers for a value and passes them to newInstance, so
 * this factory holds no repository of its own. Any reuse of the repository depends on what the
 * providers return. create() only wraps the providers, and newInstance() builds a repository from
 * dependencies already in hand.
 */
package com.velbevel.swiftreceipt.v2.accountdetails;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInAccountDetailsRepo_Factory implements Factory<PayInAccountDetailsRepo> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<ApiService> apiServiceProvider;

  public PayInAccountDetailsRepo_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PayInAccountDetailsRepo get() {
    // Java evaluates arguments left to right, so the preferences provider is asked before the API
    // provider.
    return newInstance(sharedPrefsRepositoryProvider.get(), apiServiceProvider.get());
  }

  public static PayInAccountDetailsRepo_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<ApiService> apiServiceProvider) {
    return new PayInAccountDetailsRepo_Factory(sharedPrefsRepositoryProvider, apiServiceProvider);
  }

  public static PayInAccountDetailsRepo newInstance(
      SharedPrefsRepository sharedPrefsRepository, ApiService apiService) {
    return new PayInAccountDetailsRepo(sharedPrefsRepository, apiService);
  }
}
