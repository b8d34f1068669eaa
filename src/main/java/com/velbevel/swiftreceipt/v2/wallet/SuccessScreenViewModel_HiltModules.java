/*
 * Registers SuccessScreenViewModel with Hilt under its fully qualified class name. BindsModule
 * places the view model in a map of ViewModel keyed by that name, and KeyModule adds the same name
 * to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SuccessScreenViewModel_HiltModules {
  private SuccessScreenViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule returns, so that the map entry and
     * the set entry match.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel")
    public abstract ViewModel binds(SuccessScreenViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's name to a set of strings that is shared with other modules.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.wallet.SuccessScreenViewModel";
    }
  }
}
