/*
 * Builds ReviewVersionViewModel from three dependencies kept as Providers. create() stores them in
 * a new factory. Every get() resolves all three and calls newInstance(), which runs the
 * constructor and returns a new view model.
 */
package com.velbevel.swiftreceipt.viewmodel;

import com.velbevel.swiftreceipt.V2ReviewsRespository;
import com.velbevel.swiftreceipt.VersionReviewManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewVersionViewModel_Factory implements Factory<ReviewVersionViewModel> {
  /**
   * Read only in get(); the factory never keeps what the Providers return.
   */
  private final Provider<V2ReviewsRespository> v2ReviewsRepositoryProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<VersionReviewManager> reviewManagerProvider;

  public ReviewVersionViewModel_Factory(
      Provider<V2ReviewsRespository> v2ReviewsRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<VersionReviewManager> reviewManagerProvider) {
    this.v2ReviewsRepositoryProvider = v2ReviewsRepositoryProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public ReviewVersionViewModel get() {
    // Arguments go in constructor order: V2ReviewsRespository, SharedPrefsRepository,
    // VersionReviewManager. Each call resolves all three Providers again.
    return newInstance(v2ReviewsRepositoryProvider.get(), sharedPrefsRepositoryProvider.get(), reviewManagerProvider.get());
  }

  /**
   * Returns a new factory on each call; the Providers are stored, not read.
   */
  public static ReviewVersionViewModel_Factory create(
      Provider<V2ReviewsRespository> v2ReviewsRepositoryProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<VersionReviewManager> reviewManagerProvider) {
    return new ReviewVersionViewModel_Factory(v2ReviewsRepositoryProvider, sharedPrefsRepositoryProvider, reviewManagerProvider);
  }

  /**
   * Takes already resolved objects and passes them unchanged to the constructor.
   */
  public static ReviewVersionViewModel newInstance(V2ReviewsRespository v2ReviewsRepository,
      SharedPrefsRepository sharedPrefsRepository, VersionReviewManager reviewManager) {
    return new ReviewVersionViewModel(v2ReviewsRepository, sharedPrefsRepository, reviewManager);
  }
}
