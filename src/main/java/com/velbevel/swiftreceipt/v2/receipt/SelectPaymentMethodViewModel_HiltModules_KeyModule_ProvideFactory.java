/*
 * Wraps SelectPaymentMethodViewModel_HiltModules.KeyModule.provide() in a Dagger factory, shared
 * through one lazily created instance.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check would throw if the module returned null, but the module returns a literal, so
   * every call yields the same string.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectPaymentMethodViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder only on the first create() call, which gives lazy single
   * construction without locking.
   */
  private static final class InstanceHolder {
    private static final SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
