/*
 * Registers SupportFeedbackViewModel with Hilt through two Dagger modules. BindsModule places the
 * view model in a string-keyed ViewModel map, and KeyModule contributes the identical class-name
 * string to a set.
 */
package com.velbevel.swiftreceipt.v2.more.support;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SupportFeedbackViewModel_HiltModules {
  private SupportFeedbackViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the existing SupportFeedbackViewModel binding as a ViewModel under this
     * key and creates nothing itself.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel")
    public abstract ViewModel binds(SupportFeedbackViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned text is the same key used by BindsModule's map entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.more.support.SupportFeedbackViewModel";
    }
  }
}
