/*
 * Produces PaymentMethodMemoryRepo objects, which need no arguments. get() makes a new repository
 * on every call, so any sharing comes from how the graph scopes this binding.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod;

import dagger.internal.Factory;

public final class PaymentMethodMemoryRepo_Factory implements Factory<PaymentMethodMemoryRepo> {
  @Override
  public PaymentMethodMemoryRepo get() {
    return newInstance();
  }

  public static PaymentMethodMemoryRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodMemoryRepo newInstance() {
    return new PaymentMethodMemoryRepo();
  }

  /**
   * The holder builds the one stateless factory lazily, when create() is first called.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodMemoryRepo_Factory INSTANCE = new PaymentMethodMemoryRepo_Factory();
  }
}
