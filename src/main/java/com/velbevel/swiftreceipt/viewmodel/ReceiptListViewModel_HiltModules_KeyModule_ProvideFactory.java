/*
 * Supplies ReceiptListViewModel's key string through a single shared Factory<String>, whose get()
 * forwards to the static provide().
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the @Provides method returns null; it returns a string
    // literal, so it does not throw.
    return Preconditions.checkNotNullFromProvides(ReceiptListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReceiptListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
