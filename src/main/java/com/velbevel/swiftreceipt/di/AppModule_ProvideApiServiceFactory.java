/*
 * Produces the ApiService binding. On each get it fetches a SharedPrefsRepository from its
 * provider and passes it to the module's provideApiService method, which builds the service.
 */
package com.velbevel.swiftreceipt.di;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AppModule_ProvideApiServiceFactory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ApiService get() {
    // The repository is fetched when get runs, not when the factory is constructed, so the factory
    // can be wired up before the repository is available.
    return provideApiService(sharedPrefsRepositoryProvider.get());
  }

  public static AppModule_ProvideApiServiceFactory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new AppModule_ProvideApiServiceFactory(sharedPrefsRepositoryProvider);
  }

  public static ApiService provideApiService(SharedPrefsRepository sharedPrefsRepository) {
    // Rejects a null from the module with a NullPointerException, so callers may assume the
    // ApiService is non-null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(sharedPrefsRepository));
  }
}
