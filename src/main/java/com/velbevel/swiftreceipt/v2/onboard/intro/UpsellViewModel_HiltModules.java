/*
 * Registers UpsellViewModel with Dagger. BindsModule adds it to a map of ViewModel keyed by its
 * class name, and KeyModule adds that same name to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpsellViewModel_HiltModules {
  private UpsellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string that KeyModule.provide() returns, or a name from the set will
     * find no map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel")
    public abstract ViewModel binds(UpsellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.onboard.intro.UpsellViewModel";
    }
  }
}
