/*
 * Serves the AddBankAccountSharedViewModel key as a Dagger Factory of String. Both get() and the
 * static provide() go through checkNotNullFromProvides, which fails at once if the module returns
 * null.
 */
package com.velbevel.swiftreceipt.v2.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBankAccountSharedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized only when create() first touches it, which gives one lazily built
   * instance.
   */
  private static final class InstanceHolder {
    private static final AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBankAccountSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
