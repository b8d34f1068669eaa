/*
 * Declares the one method through which a MainActivity instance receives injection.
 */
package com.velbevel.swiftreceipt.v2;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
