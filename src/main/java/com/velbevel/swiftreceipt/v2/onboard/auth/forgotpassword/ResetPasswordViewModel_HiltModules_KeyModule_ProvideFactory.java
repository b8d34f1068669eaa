/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get() and the static provide() both
 * return the module's value after a non-null check, and create() hands out one shared instance.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null; the module returns a constant,
    // so the check always passes here.
    return Preconditions.checkNotNullFromProvides(ResetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class is initialized on the first create() call, which the JVM makes lazy and
   * thread-safe; the factory holds no state, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
