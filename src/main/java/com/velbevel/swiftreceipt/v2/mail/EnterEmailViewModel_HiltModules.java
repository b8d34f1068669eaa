/*
 * Makes EnterEmailViewModel known to Hilt. BindsModule contributes the injected instance to a
 * ViewModel map keyed by its qualified class name, and KeyModule contributes that same name to a
 * String set. The private constructors keep both holders from being instantiated.
 */
package com.velbevel.swiftreceipt.v2.mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterEmailViewModel_HiltModules {
  private EnterEmailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel")
    public abstract ViewModel binds(EnterEmailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.mail.EnterEmailViewModel";
    }
  }
}
