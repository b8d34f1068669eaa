/*
 * Serves the UpsellViewModel name string from KeyModule as a Dagger factory. The factory keeps no
 * state, so create() hands out one shared instance.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpsellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpsellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null never enters
    // the string set.
    return Preconditions.checkNotNullFromProvides(UpsellViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A nested holder class builds the single instance lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UpsellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpsellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
