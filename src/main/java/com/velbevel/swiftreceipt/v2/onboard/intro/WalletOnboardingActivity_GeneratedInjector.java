/*
 * Declares the single method through which the graph fills a WalletOnboardingActivity's injected
 * field.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

public interface WalletOnboardingActivity_GeneratedInjector {
  void injectWalletOnboardingActivity(WalletOnboardingActivity walletOnboardingActivity);
}
