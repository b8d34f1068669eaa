/*
 * Registers UpSellViewModel with Hilt under its fully qualified class name. BindsModule adds the
 * view model to a map of ViewModel keyed by that name, and KeyModule adds the same name to a set
 * of strings.
 */
package com.velbevel.swiftreceipt.v2.upsell;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpSellViewModel_HiltModules {
  private UpSellViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string that KeyModule provides, so that both refer to the same
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel")
    public abstract ViewModel binds(UpSellViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's name to a set that other modules also contribute to.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.upsell.UpSellViewModel";
    }
  }
}
