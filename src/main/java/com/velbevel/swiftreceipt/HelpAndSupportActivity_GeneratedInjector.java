package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a HelpAndSupportActivity gets its dependencies injected.
 */
public interface HelpAndSupportActivity_GeneratedInjector {
  void injectHelpAndSupportActivity(HelpAndSupportActivity helpAndSupportActivity);
}
