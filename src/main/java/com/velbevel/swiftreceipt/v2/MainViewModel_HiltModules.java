/*
 * Registers MainViewModel in two Dagger multibindings. BindsModule adds it to a string-keyed
 * ViewModel map, and KeyModule adds the same fully qualified class name to a string set.
 */
package com.velbevel.swiftreceipt.v2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the StringKey on BindsModule.binds, so the set entry and the
      // map key name the same view model.
      return "com.velbevel.swiftreceipt.v2.MainViewModel";
    }
  }
}
