/*
 * Creates PayInAccountDetailsViewModel objects for Dagger from a PayInAccountDetailsRepo and an
 * EventLogger. get() resolves both providers on every call and passes the results to newInstance,
 * which calls the two-argument constructor in the same order. create() just stores the providers,
 * so nothing is resolved until get() runs.
 */
package com.velbevel.swiftreceipt.v2.accountdetails;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayInAccountDetailsViewModel_Factory implements Factory<PayInAccountDetailsViewModel> {
  private final Provider<PayInAccountDetailsRepo> repositoryProvider;

  /**
   * Despite its name, this field supplies an EventLogger, which becomes the view model's second
   * constructor argument.
   */
  private final Provider<EventLogger> eventTrackerProvider;

  public PayInAccountDetailsViewModel_Factory(Provider<PayInAccountDetailsRepo> repositoryProvider,
      Provider<EventLogger> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PayInAccountDetailsViewModel get() {
    return newInstance(repositoryProvider.get(), eventTrackerProvider.get());
  }

  public static PayInAccountDetailsViewModel_Factory create(
      Provider<PayInAccountDetailsRepo> repositoryProvider,
      Provider<EventLogger> eventTrackerProvider) {
    return new PayInAccountDetailsViewModel_Factory(repositoryProvider, eventTrackerProvider);
  }

  public static PayInAccountDetailsViewModel newInstance(PayInAccountDetailsRepo repository,
      EventLogger eventTracker) {
    return new PayInAccountDetailsViewModel(repository, eventTracker);
  }
}
