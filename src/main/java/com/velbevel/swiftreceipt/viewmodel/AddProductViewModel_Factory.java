/*
 * Supplies AddProductViewModel objects to Dagger; the view model takes no dependencies, so get()
 * just calls newInstance() and returns a new object each time.
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;

public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  @Override
  public AddProductViewModel get() {
    return newInstance();
  }

  public static AddProductViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddProductViewModel newInstance() {
    return new AddProductViewModel();
  }

  /**
   * Initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AddProductViewModel_Factory INSTANCE = new AddProductViewModel_Factory();
  }
}
