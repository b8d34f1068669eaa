/*
 * Creates SendMoneyViewModel, which takes no dependencies. get() calls newInstance(), which runs
 * the no-argument constructor, and create() returns one shared factory from InstanceHolder because
 * there is no per-factory state.
 */
package com.velbevel.swiftreceipt.v2.sendmoney;

import dagger.internal.Factory;

public final class SendMoneyViewModel_Factory implements Factory<SendMoneyViewModel> {
  @Override
  public SendMoneyViewModel get() {
    return newInstance();
  }

  public static SendMoneyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SendMoneyViewModel newInstance() {
    return new SendMoneyViewModel();
  }

  private static final class InstanceHolder {
    private static final SendMoneyViewModel_Factory INSTANCE = new SendMoneyViewModel_Factory();
  }
}
