/*
 * Makes AddBankAccountSharedViewModel instances that have no dependencies, so there are no
 * providers. Every get() returns a new view model, and create() returns a single factory object
 * kept in a lazily loaded holder class.
 */
package com.velbevel.swiftreceipt.v2.bank;

import dagger.internal.Factory;

public final class AddBankAccountSharedViewModel_Factory implements Factory<AddBankAccountSharedViewModel> {
  @Override
  public AddBankAccountSharedViewModel get() {
    return newInstance();
  }

  public static AddBankAccountSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddBankAccountSharedViewModel newInstance() {
    return new AddBankAccountSharedViewModel();
  }

  private static final class InstanceHolder {
    private static final AddBankAccountSharedViewModel_Factory INSTANCE = new AddBankAccountSharedViewModel_Factory();
  }
}
