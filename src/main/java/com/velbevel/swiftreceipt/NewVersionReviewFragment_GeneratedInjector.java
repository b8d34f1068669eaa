/*
 * Declares the one method through which a NewVersionReviewFragment gets its dependencies injected.
 */
package com.velbevel.swiftreceipt;

public interface NewVersionReviewFragment_GeneratedInjector {
  void injectNewVersionReviewFragment(NewVersionReviewFragment newVersionReviewFragment);
}
