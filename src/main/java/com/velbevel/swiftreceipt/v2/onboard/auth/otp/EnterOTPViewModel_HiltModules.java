/*
 * Registers EnterOTPViewModel with Hilt using two Dagger modules: one binds it into the
 * String-keyed ViewModel map, and the other adds the matching key string to a set.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterOTPViewModel_HiltModules {
  private EnterOTPViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel")
    public abstract ViewModel binds(EnterOTPViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule and the ViewModel's fully qualified name, so both
      // strings change together if the class moves.
      return "com.velbevel.swiftreceipt.v2.onboard.auth.otp.EnterOTPViewModel";
    }
  }
}
