package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a GenerateReceiptActivity gets its dependencies injected.
 */
public interface GenerateReceiptActivity_GeneratedInjector {
  void injectGenerateReceiptActivity(GenerateReceiptActivity generateReceiptActivity);
}
