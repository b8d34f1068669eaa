/*
 * Provides the SharedSelectCountryViewModel key string as a Dagger Factory. Its get and static
 * provide both call KeyModule.provide and check the result.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method returns null, Dagger's check throws rather than passing null along.
    return Preconditions.checkNotNullFromProvides(SharedSelectCountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single stateless instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharedSelectCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
