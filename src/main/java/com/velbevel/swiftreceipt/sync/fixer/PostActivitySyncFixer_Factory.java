/*
 * Builds PostActivitySyncFixer objects from a single Provider of ActivitySyncRepository. get()
 * resolves that provider and hands the result to newInstance(), which calls the fixer's
 * constructor, so each call yields a new fixer.
 */
package com.velbevel.swiftreceipt.sync.fixer;

import com.velbevel.swiftreceipt.sync.activities.ActivitySyncRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostActivitySyncFixer_Factory implements Factory<PostActivitySyncFixer> {
  private final Provider<ActivitySyncRepository> activitySyncRepositoryProvider;

  public PostActivitySyncFixer_Factory(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider) {
    this.activitySyncRepositoryProvider = activitySyncRepositoryProvider;
  }

  @Override
  public PostActivitySyncFixer get() {
    return newInstance(activitySyncRepositoryProvider.get());
  }

  public static PostActivitySyncFixer_Factory create(
      Provider<ActivitySyncRepository> activitySyncRepositoryProvider) {
    return new PostActivitySyncFixer_Factory(activitySyncRepositoryProvider);
  }

  public static PostActivitySyncFixer newInstance(
      ActivitySyncRepository activitySyncRepository) {
    // Fixers share one repository only if the provider keeps returning the same object.
    return new PostActivitySyncFixer(activitySyncRepository);
  }
}
