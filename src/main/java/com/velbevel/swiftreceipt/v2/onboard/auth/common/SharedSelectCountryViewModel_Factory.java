/*
 * Creates SharedSelectCountryViewModel, which takes no dependencies. Because the factory has no
 * state, create returns one lazily built shared instance, while get builds a new view model on
 * every call.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.common;

import dagger.internal.Factory;

public final class SharedSelectCountryViewModel_Factory implements Factory<SharedSelectCountryViewModel> {
  @Override
  public SharedSelectCountryViewModel get() {
    return newInstance();
  }

  public static SharedSelectCountryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedSelectCountryViewModel newInstance() {
    return new SharedSelectCountryViewModel();
  }

  private static final class InstanceHolder {
    private static final SharedSelectCountryViewModel_Factory INSTANCE = new SharedSelectCountryViewModel_Factory();
  }
}
