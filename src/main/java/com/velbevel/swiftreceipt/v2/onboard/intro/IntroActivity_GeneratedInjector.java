/*
 * Declares the single method through which the dependency graph fills an IntroActivity's injected
 * fields.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
