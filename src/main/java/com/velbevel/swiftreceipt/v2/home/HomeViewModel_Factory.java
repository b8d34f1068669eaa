/*
 * Builds HomeViewModel instances for Dagger by passing a WalletFeatureManager from the stored
 * provider to newInstance. The constructor and create() only keep the provider, and nothing is
 * resolved until get().
 */
package com.velbevel.swiftreceipt.v2.home;

import com.velbevel.swiftreceipt.WalletFeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<WalletFeatureManager> walletFeatureManagerProvider;

  public HomeViewModel_Factory(Provider<WalletFeatureManager> walletFeatureManagerProvider) {
    this.walletFeatureManagerProvider = walletFeatureManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks the provider again and constructs a new view model, so no instance is cached
    // here.
    return newInstance(walletFeatureManagerProvider.get());
  }

  public static HomeViewModel_Factory create(
      Provider<WalletFeatureManager> walletFeatureManagerProvider) {
    return new HomeViewModel_Factory(walletFeatureManagerProvider);
  }

  public static HomeViewModel newInstance(WalletFeatureManager walletFeatureManager) {
    return new HomeViewModel(walletFeatureManager);
  }
}
