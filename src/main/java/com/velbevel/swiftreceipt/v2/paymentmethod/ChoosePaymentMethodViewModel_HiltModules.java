/*
 * Registers ChoosePaymentMethodViewModel with Dagger. BindsModule maps its class name to the
 * injected view model, and KeyModule adds that same name to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChoosePaymentMethodViewModel_HiltModules {
  private ChoosePaymentMethodViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule.provide() must be identical, or a name from the set
     * will find no entry in the map.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel")
    public abstract ViewModel binds(ChoosePaymentMethodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.paymentmethod.ChoosePaymentMethodViewModel";
    }
  }
}
