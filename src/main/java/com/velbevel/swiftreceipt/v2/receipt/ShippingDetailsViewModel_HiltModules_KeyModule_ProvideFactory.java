/*
 * Serves ShippingDetailsViewModel's key string through a Dagger factory. One instance is created
 * lazily and shared by every create() call.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The null check can never fire, because KeyModule.provide() returns a literal; every call
   * returns the same string.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShippingDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java runs this holder's initialiser only on the first create() call, so the single instance is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShippingDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
