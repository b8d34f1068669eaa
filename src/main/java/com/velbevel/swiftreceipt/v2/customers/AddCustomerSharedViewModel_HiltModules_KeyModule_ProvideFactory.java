/*
 * Exposes KeyModule.provide() as a Dagger Factory for the AddCustomerSharedViewModel key string.
 * create() hands out one lazily created shared instance.
 */
package com.velbevel.swiftreceipt.v2.customers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(AddCustomerSharedViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCustomerSharedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
