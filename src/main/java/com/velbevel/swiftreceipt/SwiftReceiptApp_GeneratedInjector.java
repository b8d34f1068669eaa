package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a SwiftReceiptApp instance gets its dependencies injected.
 */
public interface SwiftReceiptApp_GeneratedInjector {
  void injectSwiftReceiptApp(SwiftReceiptApp swiftReceiptApp);
}
