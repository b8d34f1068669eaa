/*
 * Registers BankAccountDetailsViewModel for Hilt's view-model lookup, keyed by its fully qualified
 * class name.
 */
package com.velbevel.swiftreceipt.v2.bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankAccountDetailsViewModel_HiltModules {
  private BankAccountDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because Dagger puts the view model's own binding into the ViewModel map
     * under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel")
    public abstract ViewModel binds(BankAccountDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must match the map key above exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.bank.BankAccountDetailsViewModel";
    }
  }
}
