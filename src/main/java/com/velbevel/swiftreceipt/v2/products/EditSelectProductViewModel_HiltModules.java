/*
 * Registers EditSelectProductViewModel with Dagger: BindsModule contributes it to a Map<String,
 * ViewModel> keyed by its fully qualified class name, and KeyModule adds the same name to a
 * Set<String> multibinding.
 */
package com.velbevel.swiftreceipt.v2.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditSelectProductViewModel_HiltModules {
  private EditSelectProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel")
    public abstract ViewModel binds(EditSelectProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.velbevel.swiftreceipt.v2.products.EditSelectProductViewModel";
    }
  }
}
