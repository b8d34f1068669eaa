/*
 * Registers AddFundViaCardViewModel with Hilt's view-model lookup, keyed by its fully qualified
 * class name in both modules.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddFundViaCardViewModel_HiltModules {
  private AddFundViaCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method is abstract with no body, and Dagger maps this key to the view model's own
     * binding, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel")
    public abstract ViewModel binds(AddFundViaCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the key to a string set, and it has to equal the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.addmoney.addviacard.AddFundViaCardViewModel";
    }
  }
}
