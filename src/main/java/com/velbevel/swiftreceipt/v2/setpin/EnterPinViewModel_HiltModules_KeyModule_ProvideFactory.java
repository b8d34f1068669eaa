/*
 * Exposes the EnterPinViewModel key string from KeyModule as a Factory<String>. get() and
 * provide() both call KeyModule.provide() through a non-null check, and create() returns one
 * shared instance because the factory is stateless.
 */
package com.velbevel.swiftreceipt.v2.setpin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnterPinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class creates the single instance lazily on first use of create(), which JVM class
   * initialization keeps thread safe.
   */
  private static final class InstanceHolder {
    private static final EnterPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterPinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
