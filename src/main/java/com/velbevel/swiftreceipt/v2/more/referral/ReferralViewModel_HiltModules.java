/*
 * Registers ReferralViewModel with Hilt through two Dagger modules that share one fully qualified
 * class name. BindsModule maps that name to the view model as a ViewModel, and KeyModule adds the
 * same name to a set of strings.
 */
package com.velbevel.swiftreceipt.v2.more.referral;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReferralViewModel_HiltModules {
  private ReferralViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no construction logic; requests under this map key get whatever binding supplies
     * ReferralViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel")
    public abstract ViewModel binds(ReferralViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet adds this string to a set that other modules can also contribute to.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.more.referral.ReferralViewModel";
    }
  }
}
