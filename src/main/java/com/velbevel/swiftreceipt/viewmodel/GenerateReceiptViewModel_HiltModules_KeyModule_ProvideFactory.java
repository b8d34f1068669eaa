/*
 * Provides GenerateReceiptViewModel's key string to Dagger through one shared Factory<String>;
 * get() forwards to provide().
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null-checks the @Provides result and throws NullPointerException if it is null; the literal
    // returned by KeyModule is never null.
    return Preconditions.checkNotNullFromProvides(GenerateReceiptViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One instance, created on the first create() call.
   */
  private static final class InstanceHolder {
    private static final GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenerateReceiptViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
