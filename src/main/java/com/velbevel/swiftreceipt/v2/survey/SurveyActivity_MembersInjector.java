/*
 * Fills the destinationManager field of a SurveyActivity. injectMembers asks the stored provider
 * for a DestinationManager and passes it to the static injectDestinationManager, which assigns the
 * field.
 */
package com.velbevel.swiftreceipt.v2.survey;

import com.velbevel.swiftreceipt.v2.DestinationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<DestinationManager> destinationManagerProvider;

  public SurveyActivity_MembersInjector(Provider<DestinationManager> destinationManagerProvider) {
    this.destinationManagerProvider = destinationManagerProvider;
  }

  public static MembersInjector<SurveyActivity> create(
      Provider<DestinationManager> destinationManagerProvider) {
    return new SurveyActivity_MembersInjector(destinationManagerProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    // The provider is queried on every call, so how it was bound decides whether repeated
    // injections share one DestinationManager or get new ones.
    injectDestinationManager(instance, destinationManagerProvider.get());
  }

  public static void injectDestinationManager(SurveyActivity instance,
      DestinationManager destinationManager) {
    // Assigns the field directly, so the field must not be private.
    instance.destinationManager = destinationManager;
  }
}
