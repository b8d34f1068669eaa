/*
 * Builds ProductRequestJsonAdapter objects from a Provider of Moshi. Every get() resolves Moshi
 * and forwards it to newInstance(), which constructs a new adapter, so adapters are never reused
 * by this factory.
 */
package com.velbevel.swiftreceipt.sync.jsonadapter;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRequestJsonAdapter_Factory implements Factory<ProductRequestJsonAdapter> {
  private final Provider<Moshi> moshiProvider;

  public ProductRequestJsonAdapter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ProductRequestJsonAdapter get() {
    return newInstance(moshiProvider.get());
  }

  public static ProductRequestJsonAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new ProductRequestJsonAdapter_Factory(moshiProvider);
  }

  /**
   * Bypasses the provider so that an already obtained Moshi can be passed straight in.
   */
  public static ProductRequestJsonAdapter newInstance(Moshi moshi) {
    return new ProductRequestJsonAdapter(moshi);
  }
}
