/*
 * Declares the one method through which an UpSellActivity receives its injected dependencies.
 */
package com.velbevel.swiftreceipt.v2.upsell;

public interface UpSellActivity_GeneratedInjector {
  void injectUpSellActivity(UpSellActivity upSellActivity);
}
