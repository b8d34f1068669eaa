/*
 * Lets Dagger treat KeyModule.provide() as a String factory. Every path returns the same key
 * string, and checkNotNullFromProvides turns a null from the module into an immediate failure.
 */
package com.velbevel.swiftreceipt.v2.addmoney.addviacard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddFundViaCardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the shared factory until create() first runs.
   */
  private static final class InstanceHolder {
    private static final AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFundViaCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
