/*
 * Registers WalletScreenViewModel with Hilt under its fully qualified class name. BindsModule puts
 * the view model into a map of ViewModel keyed by that name, and KeyModule adds the same name to a
 * set of strings.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletScreenViewModel_HiltModules {
  private WalletScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule provides, or the map entry and the set entry
     * would name different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel")
    public abstract ViewModel binds(WalletScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this name to a set of strings that other modules also contribute to.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.wallet.WalletScreenViewModel";
    }
  }
}
