/*
 * Exposes the EnterEmailViewModel key string as a Dagger Factory. create() returns one shared
 * instance, which the nested holder class builds when it is first loaded. Both get() and provide()
 * return KeyModule.provide() after a non-null check.
 */
package com.velbevel.swiftreceipt.v2.mail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EnterEmailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterEmailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
