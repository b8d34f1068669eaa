/*
 * Wraps KeyModule.provide() as a Dagger Factory that yields the CustomerDetailsViewModel key
 * string. create() always returns one lazily created shared instance.
 */
package com.velbevel.swiftreceipt.v2.customers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the @Provides method makes checkNotNullFromProvides throw, so the error
    // surfaces here.
    return Preconditions.checkNotNullFromProvides(CustomerDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
