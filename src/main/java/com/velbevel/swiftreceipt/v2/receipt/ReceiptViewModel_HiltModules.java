/*
 * Registers ReceiptViewModel with Hilt under a string key: BindsModule places the view model into
 * a map of ViewModel keyed by that string, and KeyModule adds the same string to a set of keys.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiptViewModel_HiltModules {
  private ReceiptViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal both KeyModule's string and the class's full name, or the view model
     * cannot be found under its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel")
    public abstract ViewModel binds(ReceiptViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so the set always gains this one fixed entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.receipt.ReceiptViewModel";
    }
  }
}
