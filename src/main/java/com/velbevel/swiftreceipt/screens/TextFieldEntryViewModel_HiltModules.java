/*
 * Registers TextFieldEntryViewModel with Hilt through two nested modules. BindsModule puts the
 * view model into a map of ViewModel bindings keyed by its class name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.velbevel.swiftreceipt.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TextFieldEntryViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; the class only groups the
   * two modules.
   */
  private TextFieldEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key repeats the value KeyModule.provide returns, so the map entry and the set
     * entry name the view model the same way.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel")
    public abstract ViewModel binds(TextFieldEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.screens.TextFieldEntryViewModel";
    }
  }
}
