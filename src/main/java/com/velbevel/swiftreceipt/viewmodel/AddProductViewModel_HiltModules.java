/*
 * Makes AddProductViewModel known to Hilt: BindsModule adds it to a String-keyed ViewModel map,
 * and KeyModule adds its class-name string to a String set.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddProductViewModel_HiltModules {
  private AddProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.viewmodel.AddProductViewModel")
    public abstract ViewModel binds(AddProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.viewmodel.AddProductViewModel";
    }
  }
}
