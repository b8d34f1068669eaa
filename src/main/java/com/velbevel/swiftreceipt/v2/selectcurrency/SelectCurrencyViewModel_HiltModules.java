/*
 * Registers SelectCurrencyViewModel for Hilt's view model lookup. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule contributes that same name to
 * a string set, so the two literals must match exactly.
 */
package com.velbevel.swiftreceipt.v2.selectcurrency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectCurrencyViewModel_HiltModules {
  private SelectCurrencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to the ViewModel type without writing any construction
     * code here.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel")
    public abstract ViewModel binds(SelectCurrencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.selectcurrency.SelectCurrencyViewModel";
    }
  }
}
