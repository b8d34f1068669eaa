/*
 * Registers SendMoneyViewModel with Hilt's view model multibindings. BindsModule adds it to a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set; both literals must stay identical.
 */
package com.velbevel.swiftreceipt.v2.sendmoney;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SendMoneyViewModel_HiltModules {
  private SendMoneyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only links the concrete type to ViewModel; construction still goes through the view
     * model's own binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel")
    public abstract ViewModel binds(SendMoneyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.sendmoney.SendMoneyViewModel";
    }
  }
}
