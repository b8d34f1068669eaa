/*
 * Builds DeleteProductViewModel instances from a ProductsRepo provider and a SavedStateHandle
 * provider. The constructor only stores them, and each get() fetches one value from each and hands
 * them to newInstance, which calls the view model constructor. create() wraps the constructor, and
 * newInstance serves callers that already hold both values.
 */
package com.velbevel.swiftreceipt.v2.products;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.repo.ProductsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteProductViewModel_Factory implements Factory<DeleteProductViewModel> {
  private final Provider<ProductsRepo> productRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DeleteProductViewModel_Factory(Provider<ProductsRepo> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DeleteProductViewModel get() {
    // Arguments follow the view model constructor's order: repository first, then saved state.
    return newInstance(productRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DeleteProductViewModel_Factory create(
      Provider<ProductsRepo> productRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DeleteProductViewModel_Factory(productRepositoryProvider, savedStateHandleProvider);
  }

  public static DeleteProductViewModel newInstance(ProductsRepo productRepository,
      SavedStateHandle savedStateHandle) {
    return new DeleteProductViewModel(productRepository, savedStateHandle);
  }
}
