/*
 * Registers HelpAndSupportViewModel through two Dagger modules. BindsModule puts the instance into
 * a map of ViewModel keyed by the class's fully qualified name, and KeyModule adds that same name
 * to a set of strings. Both classes have private constructors and are used only as module
 * declarations.
 */
package com.velbevel.swiftreceipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HelpAndSupportViewModel_HiltModules {
  private HelpAndSupportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.HelpAndSupportViewModel")
    public abstract ViewModel binds(HelpAndSupportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is the same as the @StringKey above, so the set entry and the map key name the
      // same view model.
      return "com.velbevel.swiftreceipt.HelpAndSupportViewModel";
    }
  }
}
