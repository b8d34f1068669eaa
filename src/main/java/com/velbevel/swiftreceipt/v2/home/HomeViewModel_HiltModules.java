/*
 * Registers HomeViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * injected instance into a String-keyed ViewModel map, and KeyModule adds the identical name to a
 * String set, so the set entry and the map key name one view model.
 */
package com.velbevel.swiftreceipt.v2.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.home.HomeViewModel";
    }
  }
}
