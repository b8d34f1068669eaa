/*
 * Wraps the otp KeyModule's key string as a Dagger Factory. get() and provide() return it after a
 * null check, and create() always returns one lazily held shared instance.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() yields null; it returns a constant, so this never fails.
    return Preconditions.checkNotNullFromProvides(EnterOTPViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder whose class initialization runs on the first create() call, which the JVM makes
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterOTPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
