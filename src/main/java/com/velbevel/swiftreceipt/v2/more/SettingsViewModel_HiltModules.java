/*
 * Registers SettingsViewModel with Hilt. BindsModule contributes the injected instance to a
 * ViewModel map keyed by the class's qualified name, and KeyModule contributes the identical name
 * to a String set. Because the map key and the set entry are the same literal, both point at one
 * view model.
 */
package com.velbevel.swiftreceipt.v2.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.more.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.more.SettingsViewModel";
    }
  }
}
