/*
 * Provides the AllBanksViewModel key as a Factory of String, and get() and provide() both return
 * it after checkNotNullFromProvides rejects a null.
 */
package com.velbevel.swiftreceipt.v2.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllBanksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllBanksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllBanksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the only instance, which is created lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AllBanksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllBanksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
