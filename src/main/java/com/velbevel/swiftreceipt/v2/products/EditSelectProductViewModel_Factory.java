/*
 * Builds EditSelectProductViewModel instances from providers of SavedStateHandle, CartDataStore
 * and ProductsRepo. The constructor just stores them, and each get() draws one value from each
 * provider and passes them to newInstance, which calls the view model constructor. create()
 * returns a new factory, and newInstance lets callers holding the three values skip the providers.
 */
package com.velbevel.swiftreceipt.v2.products;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.repo.ProductsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditSelectProductViewModel_Factory implements Factory<EditSelectProductViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CartDataStore> cartDataStoreProvider;

  private final Provider<ProductsRepo> productRepositoryProvider;

  public EditSelectProductViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<ProductsRepo> productRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cartDataStoreProvider = cartDataStoreProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public EditSelectProductViewModel get() {
    // Saved state comes first here, unlike the add-product factory, to match this view model's
    // constructor order. The three types all differ, so a misordered call fails to compile.
    return newInstance(savedStateHandleProvider.get(), cartDataStoreProvider.get(), productRepositoryProvider.get());
  }

  public static EditSelectProductViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<ProductsRepo> productRepositoryProvider) {
    return new EditSelectProductViewModel_Factory(savedStateHandleProvider, cartDataStoreProvider, productRepositoryProvider);
  }

  public static EditSelectProductViewModel newInstance(SavedStateHandle savedStateHandle,
      CartDataStore cartDataStore, ProductsRepo productRepository) {
    return new EditSelectProductViewModel(savedStateHandle, cartDataStore, productRepository);
  }
}
