/*
 * Registers ReceiptListViewModel with Hilt: BindsModule enters it in a String-keyed ViewModel map,
 * and KeyModule adds the matching class-name string to a String set.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReceiptListViewModel_HiltModules {
  private ReceiptListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel")
    public abstract ViewModel binds(ReceiptListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.viewmodel.ReceiptListViewModel";
    }
  }
}
