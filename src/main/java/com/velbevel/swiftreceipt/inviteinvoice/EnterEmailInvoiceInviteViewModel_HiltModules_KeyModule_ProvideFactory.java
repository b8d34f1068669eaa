/*
 * Supplies KeyModule's class-name string to Dagger as a Factory of String. create returns one
 * shared instance, which is built lazily in a holder class. Both get and the static provide route
 * through KeyModule.provide. The result is checked for null before it is returned.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returned null, the check would throw here rather than let a null key
    // enter the set.
    return Preconditions.checkNotNullFromProvides(EnterEmailInvoiceInviteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes INSTANCE only when this holder class is first accessed, so the singleton
   * is created lazily without any locking.
   */
  private static final class InstanceHolder {
    private static final EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnterEmailInvoiceInviteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
