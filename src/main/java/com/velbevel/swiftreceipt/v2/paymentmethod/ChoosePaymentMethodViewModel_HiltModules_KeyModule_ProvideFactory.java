/*
 * Wraps the ChoosePaymentMethodViewModel name string from KeyModule as a Dagger factory. The
 * factory keeps no state, so create() always returns the same shared instance.
 */
package com.velbevel.swiftreceipt.v2.paymentmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the provides method throws here instead of entering the string set.
    return Preconditions.checkNotNullFromProvides(ChoosePaymentMethodViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChoosePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
