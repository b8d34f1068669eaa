/*
 * Declares the method a Hilt component implements to inject the fields of
 * InvoiceInviteIntroFragment.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

public interface InvoiceInviteIntroFragment_GeneratedInjector {
    void injectInvoiceInviteIntroFragment(InvoiceInviteIntroFragment invoiceInviteIntroFragment);
}
