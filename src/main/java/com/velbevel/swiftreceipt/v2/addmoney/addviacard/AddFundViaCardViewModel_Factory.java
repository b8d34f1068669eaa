/*
 * Builds AddFundViaCardViewModel through its no-argument constructor, so the factory holds no
 * providers. get() makes a new view model on each call, while create() always returns the one
 * shared factory from the holder class.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard;

import dagger.internal.Factory;

public final class AddFundViaCardViewModel_Factory implements Factory<AddFundViaCardViewModel> {
  @Override
  public AddFundViaCardViewModel get() {
    return newInstance();
  }

  public static AddFundViaCardViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddFundViaCardViewModel newInstance() {
    return new AddFundViaCardViewModel();
  }

  private static final class InstanceHolder {
    private static final AddFundViaCardViewModel_Factory INSTANCE = new AddFundViaCardViewModel_Factory();
  }
}
