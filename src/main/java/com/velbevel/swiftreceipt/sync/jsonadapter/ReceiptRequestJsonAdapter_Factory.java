/*
 * Builds ReceiptRequestJsonAdapter objects from a Provider of Moshi. get() resolves Moshi and
 * hands it to newInstance(), which calls the adapter's constructor, so each call yields a separate
 * adapter.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptRequestJsonAdapter_Factory implements Factory<ReceiptRequestJsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  public ReceiptRequestJsonAdapter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ReceiptRequestJsonAdapter get() {
    // Adapters share a Moshi instance only if the provider keeps returning the same one.
    return newInstance(moshiProvider.get());
  }

  public static ReceiptRequestJsonAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new ReceiptRequestJsonAdapter_Factory(moshiProvider);
  }

  public static ReceiptRequestJsonAdapter newInstance(Moshi moshi) {
    return new ReceiptRequestJsonAdapter(moshi);
  }
}
