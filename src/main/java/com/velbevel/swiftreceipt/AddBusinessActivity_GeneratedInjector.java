/*
 * Declares the one method through which an AddBusinessActivity gets its dependencies injected.
 */
package com.velbevel.swiftreceipt;

public interface AddBusinessActivity_GeneratedInjector {
  void injectAddBusinessActivity(AddBusinessActivity addBusinessActivity);
}
