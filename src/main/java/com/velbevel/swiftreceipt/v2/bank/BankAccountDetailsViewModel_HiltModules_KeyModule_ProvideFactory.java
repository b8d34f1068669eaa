/*
 * Serves the BankAccountDetailsViewModel key as a Factory of String. get() and the static
 * provide() both pass the module's value through checkNotNullFromProvides, which fails on null.
 */
package com.velbevel.swiftreceipt.v2.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BankAccountDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder loads on first use by create(), so the single instance is built lazily.
   */
  private static final class InstanceHolder {
    private static final BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
