package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a SelectCurrencyActivity gets its dependencies injected.
 */
public interface SelectCurrencyActivity_GeneratedInjector {
  void injectSelectCurrencyActivity(SelectCurrencyActivity selectCurrencyActivity);
}
