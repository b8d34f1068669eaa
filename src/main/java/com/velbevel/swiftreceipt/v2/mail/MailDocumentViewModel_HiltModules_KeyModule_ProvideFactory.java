/*
 * Wraps the MailDocumentViewModel key string as a Dagger Factory. create() hands back a single
 * instance built on first use of the nested holder class. get() delegates to provide(), which
 * calls KeyModule.provide() and fails if that returns null.
 */
package com.velbevel.swiftreceipt.v2.mail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MailDocumentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MailDocumentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
