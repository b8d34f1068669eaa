/*
 * Registers ReviewVersionViewModel in two Dagger multibindings. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule adds that same name to a set
 * of strings.
 */
package com.velbevel.swiftreceipt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewVersionViewModel_HiltModules {
  /**
   * Serves only as a holder for the nested modules and is never instantiated.
   */
  private ReviewVersionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel")
    public abstract ViewModel binds(ReviewVersionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.viewmodel.ReviewVersionViewModel";
    }
  }
}
