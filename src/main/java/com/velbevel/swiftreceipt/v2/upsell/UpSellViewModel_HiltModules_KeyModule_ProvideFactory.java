/*
 * Exposes the UpSellViewModel key string from KeyModule as a Dagger Factory, shared as one lazily
 * built instance.
 */
package com.velbevel.swiftreceipt.v2.upsell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpSellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpSellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class initialisation gives one instance, built on first access, without
    // synchronisation code.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null. That method returns a fixed string.
    return Preconditions.checkNotNullFromProvides(UpSellViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpSellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpSellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
