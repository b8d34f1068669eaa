/*
 * Adds ShippingDetailsViewModel to Hilt's ViewModel map under its full class name, and adds that
 * same name to a set of keys, through two modules.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShippingDetailsViewModel_HiltModules {
  private ShippingDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This annotation string and the one KeyModule returns must match each other and the class's
     * full name, or the view model cannot be looked up under its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel")
    public abstract ViewModel binds(ShippingDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant literal, so the key set gains this single fixed entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.receipt.ShippingDetailsViewModel";
    }
  }
}
