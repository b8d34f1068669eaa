/*
 * Declares the method a Hilt component implements to inject the fields of InvoiceInviteActivity.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

public interface InvoiceInviteActivity_GeneratedInjector {
    void injectInvoiceInviteActivity(InvoiceInviteActivity invoiceInviteActivity);
}
