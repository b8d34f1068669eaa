/*
 * Registers SelectCountryViewModel with Hilt's view model multibindings. BindsModule enters it
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings, so both string literals must stay identical.
 */
package com.velbevel.swiftreceipt.v2.selectcountry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCountryViewModel_HiltModules {
  private SelectCountryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic of its own; the map entry resolves to whatever binding
     * produces SelectCountryViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel")
    public abstract ViewModel binds(SelectCountryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.selectcountry.SelectCountryViewModel";
    }
  }
}
