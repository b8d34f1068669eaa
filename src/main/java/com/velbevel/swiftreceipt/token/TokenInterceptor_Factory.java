/*
 * Supplies TokenInterceptor instances to Dagger: get() pulls one SharedPrefsRepository from the
 * stored provider and hands it to newInstance, which calls the TokenInterceptor constructor, so
 * every get() yields a new interceptor.
 */
package com.velbevel.swiftreceipt.token;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenInterceptor_Factory implements Factory<TokenInterceptor> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public TokenInterceptor_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public TokenInterceptor get() {
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static TokenInterceptor_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new TokenInterceptor_Factory(sharedPrefsRepositoryProvider);
  }

  /**
   * Usable directly when a SharedPrefsRepository is already at hand, with no provider involved.
   */
  public static TokenInterceptor newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new TokenInterceptor(sharedPrefsRepository);
  }
}
