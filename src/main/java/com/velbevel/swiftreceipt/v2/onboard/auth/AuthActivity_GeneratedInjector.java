/*
 * Declares one method that injects dependencies into an AuthActivity.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
