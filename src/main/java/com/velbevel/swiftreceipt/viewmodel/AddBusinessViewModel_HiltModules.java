/*
 * Registers AddBusinessViewModel with Hilt through two modules: BindsModule puts the view model
 * into a String-keyed ViewModel map, and KeyModule adds the same class-name string to a String
 * set.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBusinessViewModel_HiltModules {
  private AddBusinessViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the string returned by KeyModule.provide() exactly, or the set entry
     * finds no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel")
    public abstract ViewModel binds(AddBusinessViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.viewmodel.AddBusinessViewModel";
    }
  }
}
