/*
 * Exposes the SendMoneyViewModel key string from KeyModule as a Factory<String>. get() and
 * provide() both call KeyModule.provide() and pass the result through a non-null check, and
 * create() returns one shared instance.
 */
package com.velbevel.swiftreceipt.v2.sendmoney;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SendMoneyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class builds the single instance lazily on first use of create(), with JVM class
   * initialization making this thread safe.
   */
  private static final class InstanceHolder {
    private static final SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendMoneyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
