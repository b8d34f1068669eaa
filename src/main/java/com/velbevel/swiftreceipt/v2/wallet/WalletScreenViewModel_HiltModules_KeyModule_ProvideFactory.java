/*
 * Exposes the WalletScreenViewModel key string from KeyModule as a Dagger Factory. create returns
 * one shared instance that is built lazily.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The InstanceHolder class is initialised only on first access, so the single factory instance
    // is created once, when it is first needed.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null. That method returns a fixed string.
    return Preconditions.checkNotNullFromProvides(WalletScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
