/*
 * Supplies InvoiceTestersRepository instances, each given a FirebaseFirestore from the stored
 * provider. The create method wraps the provider in a new factory, and newInstance is the direct
 * constructor path used by get.
 */
package com.velbevel.swiftreceipt;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTestersRepository_Factory implements Factory<InvoiceTestersRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  public InvoiceTestersRepository_Factory(Provider<FirebaseFirestore> firestoreProvider) {
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public InvoiceTestersRepository get() {
    // Firestore is asked for on each call. A new repository comes back every time, whatever the
    // provider's scoping is.
    return newInstance(firestoreProvider.get());
  }

  public static InvoiceTestersRepository_Factory create(
      Provider<FirebaseFirestore> firestoreProvider) {
    return new InvoiceTestersRepository_Factory(firestoreProvider);
  }

  public static InvoiceTestersRepository newInstance(FirebaseFirestore firestore) {
    return new InvoiceTestersRepository(firestore);
  }
}
