/*
 * Registers GenerateReceiptViewModel with Hilt; BindsModule maps the class-name string to the view
 * model, and KeyModule contributes that same string to a set.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GenerateReceiptViewModel_HiltModules {
  private GenerateReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel")
    public abstract ViewModel binds(GenerateReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.viewmodel.GenerateReceiptViewModel";
    }
  }
}
