package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a SelectCountryActivity gets its dependencies injected.
 */
public interface SelectCountryActivity_GeneratedInjector {
  void injectSelectCountryActivity(SelectCountryActivity selectCountryActivity);
}
