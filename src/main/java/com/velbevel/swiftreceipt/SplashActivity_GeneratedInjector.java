package com.velbevel.swiftreceipt;

/**
 * Declares the one method through which a SplashActivity gets its dependencies injected.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
