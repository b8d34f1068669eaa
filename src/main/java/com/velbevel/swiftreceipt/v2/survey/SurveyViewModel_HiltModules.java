/*
 * Registers SurveyViewModel with Hilt under its fully qualified class name. BindsModule puts the
 * view model into a map of ViewModel keyed by that name, and KeyModule adds the same name to a set
 * of strings.
 */
package com.velbevel.swiftreceipt.v2.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must be the same string that KeyModule returns, or a lookup by name would not find
     * the binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.survey.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a set of strings, alongside the keys that other modules contribute.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.survey.SurveyViewModel";
    }
  }
}
