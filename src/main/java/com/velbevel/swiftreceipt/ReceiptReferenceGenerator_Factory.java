/*
 * Supplies ReceiptReferenceGenerator instances, each built around a SharedPrefsRepository. The
 * create method wraps the provider in a new factory. get resolves a repository and passes it to
 * newInstance, which calls the constructor.
 */
package com.velbevel.swiftreceipt;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptReferenceGenerator_Factory implements Factory<ReceiptReferenceGenerator> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public ReceiptReferenceGenerator_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ReceiptReferenceGenerator get() {
    // A new generator comes from each call. Whether the generators share one repository, and so
    // one set of stored preferences, depends on the provider's scope.
    return newInstance(sharedPrefsRepositoryProvider.get());
  }

  public static ReceiptReferenceGenerator_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new ReceiptReferenceGenerator_Factory(sharedPrefsRepositoryProvider);
  }

  /**
   * This is the direct path for callers that already hold a repository.
   */
  public static ReceiptReferenceGenerator newInstance(SharedPrefsRepository sharedPrefsRepository) {
    return new ReceiptReferenceGenerator(sharedPrefsRepository);
  }
}
