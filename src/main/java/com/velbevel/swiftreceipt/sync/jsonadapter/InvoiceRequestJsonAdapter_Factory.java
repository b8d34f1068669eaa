/*
 * Builds InvoiceRequestJsonAdapter objects from a Provider of Moshi. get() resolves Moshi and
 * passes it to newInstance(), which calls the adapter's constructor, so each call returns a new
 * adapter.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRequestJsonAdapter_Factory implements Factory<InvoiceRequestJsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  public InvoiceRequestJsonAdapter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public InvoiceRequestJsonAdapter get() {
    return newInstance(moshiProvider.get());
  }

  /**
   * Wraps the given provider without resolving it, exactly as the constructor does.
   */
  public static InvoiceRequestJsonAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new InvoiceRequestJsonAdapter_Factory(moshiProvider);
  }

  public static InvoiceRequestJsonAdapter newInstance(Moshi moshi) {
    return new InvoiceRequestJsonAdapter(moshi);
  }
}
