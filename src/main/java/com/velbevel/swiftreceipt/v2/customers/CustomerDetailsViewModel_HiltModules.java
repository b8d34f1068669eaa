/*
 * Registers CustomerDetailsViewModel with Dagger twice under the same class-name string: as a
 * ViewModel map entry and as a member of a string set.
 */
package com.velbevel.swiftreceipt.v2.customers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CustomerDetailsViewModel_HiltModules {
  /**
   * Not instantiable; the class only holds the two nested modules.
   */
  private CustomerDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel")
    public abstract ViewModel binds(CustomerDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.customers.CustomerDetailsViewModel";
    }
  }
}
