/*
 * Produces MoreViewModel instances for Dagger from a SharedPrefsRepository provider and a
 * LogoutUseCase provider. The constructor and create() only hold the providers. On each call,
 * get() resolves both and passes them to newInstance, which can also be called directly with ready
 * dependencies, bypassing the providers.
 */
package com.velbevel.swiftreceipt.v2.more;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.token.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public MoreViewModel_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public MoreViewModel get() {
    // The preferences repository is resolved before the logout use case, so if the first provider
    // throws, the second is never asked.
    return newInstance(sharedPrefsRepositoryProvider.get(), logoutUseCaseProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new MoreViewModel_Factory(sharedPrefsRepositoryProvider, logoutUseCaseProvider);
  }

  public static MoreViewModel newInstance(SharedPrefsRepository sharedPrefsRepository,
      LogoutUseCase logoutUseCase) {
    return new MoreViewModel(sharedPrefsRepository, logoutUseCase);
  }
}
