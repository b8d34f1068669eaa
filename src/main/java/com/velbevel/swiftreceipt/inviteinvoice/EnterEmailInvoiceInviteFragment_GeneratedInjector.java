/*
 * Declares the method a Hilt component implements to inject the fields of
 * EnterEmailInvoiceInviteFragment.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

public interface EnterEmailInvoiceInviteFragment_GeneratedInjector {
    void injectEnterEmailInvoiceInviteFragment(
            EnterEmailInvoiceInviteFragment enterEmailInvoiceInviteFragment);
}
