/*
 * Adds MoreViewModel to Hilt's view model wiring. BindsModule maps its qualified class name to the
 * injected instance in a String-keyed ViewModel map, and KeyModule adds that same name to a String
 * set. Neither holder can be instantiated.
 */
package com.velbevel.swiftreceipt.v2.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.more.MoreViewModel";
    }
  }
}
