/*
 * Builds AccountDetailsRepository objects from an ApiService provider and a ReceiptsDB provider.
 * create stores both providers in a new factory. get resolves each provider and passes the results
 * to newInstance, which calls the repository constructor. WalletScreenViewModel_Factory receives
 * its repositories through a provider of this type.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import com.velbevel.swiftreceipt.data.remote.ApiService;
import com.velbevel.swiftreceipt.db.ReceiptsDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsRepository_Factory implements Factory<AccountDetailsRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ReceiptsDB> receiptsDBProvider;

  public AccountDetailsRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ReceiptsDB> receiptsDBProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.receiptsDBProvider = receiptsDBProvider;
  }

  @Override
  public AccountDetailsRepository get() {
    // Each call resolves both providers again and constructs a new repository, because nothing is
    // cached here.
    return newInstance(apiServiceProvider.get(), receiptsDBProvider.get());
  }

  public static AccountDetailsRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ReceiptsDB> receiptsDBProvider) {
    return new AccountDetailsRepository_Factory(apiServiceProvider, receiptsDBProvider);
  }

  /**
   * The API service comes first and the database second, matching the constructor.
   */
  public static AccountDetailsRepository newInstance(ApiService apiService, ReceiptsDB receiptsDB) {
    return new AccountDetailsRepository(apiService, receiptsDB);
  }
}
