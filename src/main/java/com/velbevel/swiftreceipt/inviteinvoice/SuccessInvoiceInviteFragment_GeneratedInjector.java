/*
 * Declares the method a Hilt component implements to inject the fields of
 * SuccessInvoiceInviteFragment.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

public interface SuccessInvoiceInviteFragment_GeneratedInjector {
    void injectSuccessInvoiceInviteFragment(
            SuccessInvoiceInviteFragment successInvoiceInviteFragment);
}
