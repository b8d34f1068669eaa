/*
 * Creates InvoiceInviteViewModel instances for Dagger from a SharedPrefsRepository provider.
 * create and the constructor just keep the provider. get resolves one repository per call and
 * passes it to newInstance, which invokes the view model constructor. newInstance lets code with
 * an existing repository build the view model without a provider.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceInviteViewModel_Factory implements Factory<InvoiceInviteViewModel> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public InvoiceInviteViewModel_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public InvoiceInviteViewModel get() {
    // Resolving inside get, not in the constructor, defers any preferences access until a view
    // model is actually requested.
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static InvoiceInviteViewModel_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new InvoiceInviteViewModel_Factory(sharedPrefsRepositoryProvider);
  }

  public static InvoiceInviteViewModel newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new InvoiceInviteViewModel(sharedPrefsRepository);
  }
}
