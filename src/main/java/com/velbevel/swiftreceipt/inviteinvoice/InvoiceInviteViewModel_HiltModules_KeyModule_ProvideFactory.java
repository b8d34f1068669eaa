/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String. create always returns a
 * single lazily built instance, and get delegates to the static provide. provide calls
 * KeyModule.provide and rejects a null result.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InvoiceInviteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class defers creating INSTANCE until create first touches it, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
