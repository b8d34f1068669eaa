/*
 * Exposes the SelectCountryViewModel key string from KeyModule as a Factory<String>. get() and
 * provide() both call KeyModule.provide() through a non-null check, and create() hands back one
 * shared, stateless instance.
 */
package com.velbevel.swiftreceipt.v2.selectcountry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectCountryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class defers creating the single instance until create() first touches it, relying on
   * JVM class initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCountryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
