/*
 * Produces the OkHttpClient binding. On each get it takes a SharedPrefsRepository from its
 * provider and passes it to the module's provideOkHttpClient method, which returns the configured
 * client.
 */
package com.velbevel.swiftreceipt.di;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AppModule_ProvideOkHttpClientFactory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // The repository is resolved on every get and nothing is cached here, so each call may yield a
    // new client unless the binding is scoped elsewhere.
    return provideOkHttpClient(sharedPrefsRepositoryProvider.get());
  }

  public static AppModule_ProvideOkHttpClientFactory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new AppModule_ProvideOkHttpClientFactory(sharedPrefsRepositoryProvider);
  }

  public static OkHttpClient provideOkHttpClient(SharedPrefsRepository sharedPrefsRepository) {
    // checkNotNullFromProvides turns a null client from the module into an immediate
    // NullPointerException, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(sharedPrefsRepository));
  }
}
