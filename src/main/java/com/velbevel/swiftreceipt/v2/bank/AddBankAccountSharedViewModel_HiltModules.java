/*
 * Registers AddBankAccountSharedViewModel for Hilt's view-model lookup under its fully qualified
 * class name.
 */
package com.velbevel.swiftreceipt.v2.bank;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddBankAccountSharedViewModel_HiltModules {
  private AddBankAccountSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model's existing binding as a ViewModel map entry, and being abstract, it
     * contains no code to run.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel")
    public abstract ViewModel binds(AddBankAccountSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal the map key above so that both registrations line up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.bank.AddBankAccountSharedViewModel";
    }
  }
}
