/*
 * Registers ResetPasswordViewModel with Hilt through two Dagger modules. BindsModule puts the
 * ViewModel into a String-keyed map of ViewModel bindings, and KeyModule adds the same class-name
 * string to a set of keys.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ResetPasswordViewModel_HiltModules {
  private ResetPasswordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel")
    public abstract ViewModel binds(ResetPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule, since both are the ViewModel's fully
      // qualified name; moving or renaming the class means updating both strings.
      return "com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword.ResetPasswordViewModel";
    }
  }
}
