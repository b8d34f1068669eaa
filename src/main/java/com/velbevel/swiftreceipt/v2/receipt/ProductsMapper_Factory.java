/*
 * Supplies new ProductsMapper instances to Dagger through a single shared factory object that has
 * no dependencies.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import dagger.internal.Factory;

public final class ProductsMapper_Factory implements Factory<ProductsMapper> {
  @Override
  public ProductsMapper get() {
    return newInstance();
  }

  public static ProductsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductsMapper newInstance() {
    return new ProductsMapper();
  }

  /**
   * The holder class is loaded only on the first create() call, so the one factory object is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ProductsMapper_Factory INSTANCE = new ProductsMapper_Factory();
  }
}
