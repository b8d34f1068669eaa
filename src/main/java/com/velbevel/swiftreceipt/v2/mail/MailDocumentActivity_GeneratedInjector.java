/*
 * Declares the method a component implements to supply dependencies to a MailDocumentActivity.
 */
package com.velbevel.swiftreceipt.v2.mail;

public interface MailDocumentActivity_GeneratedInjector {
  void injectMailDocumentActivity(MailDocumentActivity mailDocumentActivity);
}
