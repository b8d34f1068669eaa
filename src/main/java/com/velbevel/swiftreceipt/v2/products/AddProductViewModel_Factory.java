/*
 * Builds AddProductViewModel instances from three injected providers. The constructor only stores
 * the providers, and each get() pulls one ProductsRepo, SavedStateHandle and CartDataStore and
 * passes them to newInstance, which calls the view model constructor. create() is the static way
 * to obtain a factory, and newInstance builds a view model from values already in hand.
 */
package com.velbevel.swiftreceipt.v2.products;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.repo.ProductsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddProductViewModel_Factory implements Factory<AddProductViewModel> {
  private final Provider<ProductsRepo> productRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CartDataStore> cartDataStoreProvider;

  public AddProductViewModel_Factory(Provider<ProductsRepo> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartDataStore> cartDataStoreProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cartDataStoreProvider = cartDataStoreProvider;
  }

  @Override
  public AddProductViewModel get() {
    // Providers are queried on every call rather than cached here, so each view model gets
    // whatever instances their bindings yield at that moment.
    return newInstance(productRepositoryProvider.get(), savedStateHandleProvider.get(), cartDataStoreProvider.get());
  }

  public static AddProductViewModel_Factory create(
      Provider<ProductsRepo> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartDataStore> cartDataStoreProvider) {
    return new AddProductViewModel_Factory(productRepositoryProvider, savedStateHandleProvider, cartDataStoreProvider);
  }

  public static AddProductViewModel newInstance(ProductsRepo productRepository,
      SavedStateHandle savedStateHandle, CartDataStore cartDataStore) {
    return new AddProductViewModel(productRepository, savedStateHandle, cartDataStore);
  }
}
