/*
 * Exposes the SupportFeedbackViewModel key string as a Dagger Factory. Both get and the static
 * provide forward to KeyModule.provide.
 */
package com.velbevel.swiftreceipt.v2.more.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SupportFeedbackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lazily created holder gives every create call one shared instance; the factory has no
   * fields to differ.
   */
  private static final class InstanceHolder {
    private static final SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
