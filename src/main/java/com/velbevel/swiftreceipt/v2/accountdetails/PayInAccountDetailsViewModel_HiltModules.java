/*
 * Registers PayInAccountDetailsViewModel for Hilt's view-model lookup under its fully qualified
 * class name, using two modules.
 */
package com.velbevel.swiftreceipt.v2.accountdetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayInAccountDetailsViewModel_HiltModules {
  private PayInAccountDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because Dagger reuses the view model's own binding and places it in a
     * ViewModel map under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel")
    public abstract ViewModel binds(PayInAccountDetailsViewModel vm);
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
      return "com.velbevel.swiftreceipt.v2.accountdetails.PayInAccountDetailsViewModel";
    }
  }
}
