/*
 * Exposes KeyModule.provide() as a shared Factory<String>; get() and provide() both return the
 * view model's class-name key.
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null;
    // here that method returns a string literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(AddBusinessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBusinessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
