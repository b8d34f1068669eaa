/*
 * Supplies PhoneNumberValidator objects for injection; the validator needs no dependencies, so
 * get() calls newInstance() and returns a new validator each time.
 */
package com.velbevel.swiftreceipt.validation;

import dagger.internal.Factory;

public final class PhoneNumberValidator_Factory implements Factory<PhoneNumberValidator> {
  @Override
  public PhoneNumberValidator get() {
    return newInstance();
  }

  public static PhoneNumberValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneNumberValidator newInstance() {
    return new PhoneNumberValidator();
  }

  /**
   * Initialized once, lazily, when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PhoneNumberValidator_Factory INSTANCE = new PhoneNumberValidator_Factory();
  }
}
