/*
 * Exposes the string from ReviewVersionViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>. get() delegates to the static provide(), which null-checks the module's
 * class-name string.
 */
package com.velbevel.swiftreceipt.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null; it returns a constant.
    return Preconditions.checkNotNullFromProvides(ReviewVersionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised once, on the first create() call, so create() returns this same instance to every
   * caller without locking.
   */
  private static final class InstanceHolder {
    private static final ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewVersionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
