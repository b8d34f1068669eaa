/*
 * Builds EnterEmailInvoiceInviteViewModel instances for Dagger from an InvoiceTestersRepository
 * provider. The constructor and create only store the provider. get resolves a repository and
 * hands it to newInstance, which calls the view model's constructor. Callers that already hold a
 * repository can call newInstance and bypass the provider.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import com.velbevel.swiftreceipt.InvoiceTestersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterEmailInvoiceInviteViewModel_Factory implements Factory<EnterEmailInvoiceInviteViewModel> {
  private final Provider<InvoiceTestersRepository> invoiceTesterRepoProvider;

  public EnterEmailInvoiceInviteViewModel_Factory(
      Provider<InvoiceTestersRepository> invoiceTesterRepoProvider) {
    this.invoiceTesterRepoProvider = invoiceTesterRepoProvider;
  }

  @Override
  public EnterEmailInvoiceInviteViewModel get() {
    // The repository is resolved on every get call, so each new view model receives whatever
    // instance the provider yields at that moment.
    return newInstance(invoiceTesterRepoProvider.get());
  }

  public static EnterEmailInvoiceInviteViewModel_Factory create(
      Provider<InvoiceTestersRepository> invoiceTesterRepoProvider) {
    return new EnterEmailInvoiceInviteViewModel_Factory(invoiceTesterRepoProvider);
  }

  public static EnterEmailInvoiceInviteViewModel newInstance(
      InvoiceTestersRepository invoiceTesterRepo) {
    // No checks are added here, so a null repository passes straight to the view model
    // constructor.
    return new EnterEmailInvoiceInviteViewModel(invoiceTesterRepo);
  }
}
