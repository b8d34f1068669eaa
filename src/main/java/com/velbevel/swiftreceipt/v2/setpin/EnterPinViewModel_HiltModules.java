/*
 * Registers EnterPinViewModel for Hilt's view model lookup. BindsModule enters it into a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a string set, so
 * the two literals must match.
 */
package com.velbevel.swiftreceipt.v2.setpin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterPinViewModel_HiltModules {
  private EnterPinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds links the concrete view model to ViewModel without adding any construction code here.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel")
    public abstract ViewModel binds(EnterPinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.setpin.EnterPinViewModel";
    }
  }
}
