/*
 * Supplies KeyModule's class-name string to Dagger as a Factory<String>. Both get() and the static
 * provide() end in KeyModule.provide(), whose result passes through Dagger's non-null check for
 * @Provides methods.
 */
package com.velbevel.swiftreceipt.screens;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextFieldEntryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so one shared instance is enough. The holder class creates it the
   * first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextFieldEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
