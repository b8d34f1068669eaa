package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a SavedReceiptsActivity gets its dependencies injected.
 */
public interface SavedReceiptsActivity_GeneratedInjector {
  void injectSavedReceiptsActivity(SavedReceiptsActivity savedReceiptsActivity);
}
