/*
 * Provides UrlValidator objects to Dagger; every get() returns a separate new validator, while
 * create() returns one shared factory.
 */
package com.velbevel.swiftreceipt.validation;

import dagger.internal.Factory;

public final class UrlValidator_Factory implements Factory<UrlValidator> {
  @Override
  public UrlValidator get() {
    return newInstance();
  }

  public static UrlValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UrlValidator newInstance() {
    return new UrlValidator();
  }

  /**
   * Built once, when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final UrlValidator_Factory INSTANCE = new UrlValidator_Factory();
  }
}
