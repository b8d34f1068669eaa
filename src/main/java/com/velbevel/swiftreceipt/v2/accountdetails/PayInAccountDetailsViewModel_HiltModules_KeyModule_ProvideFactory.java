/*
 * Exposes KeyModule.provide() as a Factory of String, and get() and provide() both return the key
 * after checkNotNullFromProvides rejects a null.
 */
package com.velbevel.swiftreceipt.v2.accountdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PayInAccountDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create() call, so the shared instance is built lazily, and
   * class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PayInAccountDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
