/*
 * Declares the hook through which SelectTemplateActivityV2 receives its injected fields.
 */
package com.velbevel.swiftreceipt.v2.receipt;

public interface SelectTemplateActivityV2_GeneratedInjector {
  void injectSelectTemplateActivityV2(SelectTemplateActivityV2 selectTemplateActivityV2);
}
