/*
 * Fills SelectTemplateActivityV2's injected field after the activity object already exists.
 * injectMembers asks the stored provider for a VersionReviewManager and hands it to the static
 * injectVersionReviewManager, which assigns the field directly. Until injectMembers runs, that
 * field keeps its default null value.
 */
package com.velbevel.swiftreceipt.v2.receipt;

import com.velbevel.swiftreceipt.VersionReviewManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectTemplateActivityV2_MembersInjector implements MembersInjector<SelectTemplateActivityV2> {
  private final Provider<VersionReviewManager> versionReviewManagerProvider;

  public SelectTemplateActivityV2_MembersInjector(
      Provider<VersionReviewManager> versionReviewManagerProvider) {
    this.versionReviewManagerProvider = versionReviewManagerProvider;
  }

  public static MembersInjector<SelectTemplateActivityV2> create(
      Provider<VersionReviewManager> versionReviewManagerProvider) {
    return new SelectTemplateActivityV2_MembersInjector(versionReviewManagerProvider);
  }

  @Override
  public void injectMembers(SelectTemplateActivityV2 instance) {
    // The provider is asked once per injectMembers call, so injecting the same activity twice
    // overwrites the field with whatever the provider returns the second time.
    injectVersionReviewManager(instance, versionReviewManagerProvider.get());
  }

  public static void injectVersionReviewManager(SelectTemplateActivityV2 instance,
      VersionReviewManager versionReviewManager) {
    // The assignment is a plain write to the activity's field, so that field cannot be private and
    // is not checked for null here.
    instance.versionReviewManager = versionReviewManager;
  }
}
