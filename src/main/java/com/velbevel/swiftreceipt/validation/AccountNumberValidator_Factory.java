/*
 * Hands Dagger AccountNumberValidator objects; get() and newInstance() build a new validator with
 * no arguments on every call, while create() returns one shared factory.
 */
package com.velbevel.swiftreceipt.validation;

import dagger.internal.Factory;

public final class AccountNumberValidator_Factory implements Factory<AccountNumberValidator> {
  @Override
  public AccountNumberValidator get() {
    return newInstance();
  }

  public static AccountNumberValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountNumberValidator newInstance() {
    return new AccountNumberValidator();
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so every caller shares one
   * factory.
   */
  private static final class InstanceHolder {
    private static final AccountNumberValidator_Factory INSTANCE = new AccountNumberValidator_Factory();
  }
}
