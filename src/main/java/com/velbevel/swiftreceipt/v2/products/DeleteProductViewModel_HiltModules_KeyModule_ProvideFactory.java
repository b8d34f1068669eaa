/*
 * Exposes the DeleteProductViewModel key as a Factory<String>. get() delegates to provide(), which
 * calls KeyModule.provide() and throws if it returns null.
 */
package com.velbevel.swiftreceipt.v2.products;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DeleteProductViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is initialized on the first create() call, and one instance is shared because the
   * factory has no state.
   */
  private static final class InstanceHolder {
    private static final DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
