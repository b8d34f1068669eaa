/*
 * Lets Dagger obtain EmailValidator objects, each built fresh by newInstance() with no arguments;
 * get() only delegates to it, and create() returns one shared factory.
 */
package com.velbevel.swiftreceipt.validation;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    return newInstance();
  }

  public static EmailValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }

  /**
   * Loaded on the first create() call, giving one shared factory.
   */
  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}
