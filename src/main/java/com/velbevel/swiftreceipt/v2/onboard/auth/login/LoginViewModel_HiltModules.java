/*
 * Registers LoginViewModel with Hilt. BindsModule binds it into the String-keyed ViewModel map,
 * and KeyModule contributes the matching key to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey value in BindsModule, so renaming or moving LoginViewModel
      // requires changing both strings together.
      return "com.velbevel.swiftreceipt.v2.onboard.auth.login.LoginViewModel";
    }
  }
}
