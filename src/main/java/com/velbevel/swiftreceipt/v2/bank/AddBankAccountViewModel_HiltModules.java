/*
 * Registers AddBankAccountViewModel for Hilt's view-model lookup, using its fully qualified class
 * name as the key in both modules.
 */
package com.velbevel.swiftreceipt.v2.bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBankAccountViewModel_HiltModules {
  private AddBankAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger maps this key to the view model's own binding as a ViewModel, so the method needs no
     * body.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel")
    public abstract ViewModel binds(AddBankAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string has to equal the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.bank.AddBankAccountViewModel";
    }
  }
}
