/*
 * Turns KeyModule.provide() into a String factory for the key set, and checkNotNullFromProvides
 * fails immediately if that method ever returns null.
 */
package com.velbevel.swiftreceipt.v2.bank;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBankAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared factory is created lazily when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBankAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
