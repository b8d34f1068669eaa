/*
 * Creates AddCustomerSharedViewModel, which needs no dependencies. get() and newInstance() each
 * build a new view model, and create() returns one shared factory.
 */
package com.velbevel.swiftreceipt.v2.customers;

import dagger.internal.Factory;

public final class AddCustomerSharedViewModel_Factory implements Factory<AddCustomerSharedViewModel> {
  @Override
  public AddCustomerSharedViewModel get() {
    return newInstance();
  }

  public static AddCustomerSharedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddCustomerSharedViewModel newInstance() {
    return new AddCustomerSharedViewModel();
  }

  /**
   * The JVM initializes this holder only when create() first reads it, so INSTANCE is built lazily
   * and only once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final AddCustomerSharedViewModel_Factory INSTANCE = new AddCustomerSharedViewModel_Factory();
  }
}
