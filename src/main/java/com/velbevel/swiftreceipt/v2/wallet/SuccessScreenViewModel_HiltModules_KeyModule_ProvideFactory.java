/*
 * Exposes the SuccessScreenViewModel key string from KeyModule as a Dagger Factory. The factory
 * has no state, so create always returns the same instance.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class defers creation of the single instance until create is first called. Class
    // initialisation makes that creation happen once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provides method returns null. That method returns a constant.
    return Preconditions.checkNotNullFromProvides(SuccessScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuccessScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
