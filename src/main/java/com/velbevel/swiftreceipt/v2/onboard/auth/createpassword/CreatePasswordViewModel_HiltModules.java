/*
 * Registers CreatePasswordViewModel with Hilt through two Dagger modules. BindsModule maps the
 * view model's fully qualified name to it as a ViewModel, and KeyModule contributes that identical
 * name to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.createpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreatePasswordViewModel_HiltModules {
  private CreatePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only aliases the existing CreatePasswordViewModel binding into the map under this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel")
    public abstract ViewModel binds(CreatePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The string matches BindsModule's map key exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.onboard.auth.createpassword.CreatePasswordViewModel";
    }
  }
}
