/*
 * Exposes the SelectCurrencyViewModel key string from KeyModule as a Factory<String>. get() and
 * provide() both route through KeyModule.provide() with a non-null check, and create() returns one
 * shared instance because the factory holds no state.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectCurrencyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder class: the single instance is built only when create() first loads this class, and
   * JVM class initialization keeps that thread safe.
   */
  private static final class InstanceHolder {
    private static final SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCurrencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
