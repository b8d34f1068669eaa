/*
 * Builds CustomerRequestJsonAdapter objects from a Provider of Moshi. get() resolves the Moshi
 * instance and passes it to newInstance(), which calls the adapter's constructor, so every call
 * yields a new adapter.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerRequestJsonAdapter_Factory implements Factory<CustomerRequestJsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  public CustomerRequestJsonAdapter_Factory(Provider<Moshi> moshiProvider) {
    // The provider is stored without being resolved; Moshi is fetched again on each get().
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CustomerRequestJsonAdapter get() {
    return newInstance(moshiProvider.get());
  }

  public static CustomerRequestJsonAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new CustomerRequestJsonAdapter_Factory(moshiProvider);
  }

  public static CustomerRequestJsonAdapter newInstance(Moshi moshi) {
    return new CustomerRequestJsonAdapter(moshi);
  }
}
