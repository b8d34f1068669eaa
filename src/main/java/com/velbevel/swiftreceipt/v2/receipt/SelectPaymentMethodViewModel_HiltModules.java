/*
 * Makes SelectPaymentMethodViewModel available to Hilt by adding it to a ViewModel map under a
 * string key and adding the same key to a set of keys.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectPaymentMethodViewModel_HiltModules {
  private SelectPaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to KeyModule's string and to the class's full name, or a lookup
     * under that key finds no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel")
    public abstract ViewModel binds(SelectPaymentMethodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a fixed literal, so this module always adds the same single entry to the set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.receipt.SelectPaymentMethodViewModel";
    }
  }
}
