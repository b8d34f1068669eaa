/*
 * Wraps KeyModule.provide() in a single shared Factory<String>, so Dagger can read
 * AddProductViewModel's key string.
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the @Provides method returns null; the constant string never
    // triggers it.
    return Preconditions.checkNotNullFromProvides(AddProductViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
