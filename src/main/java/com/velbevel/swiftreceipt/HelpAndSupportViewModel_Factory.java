/*
 * Supplies HelpAndSupportViewModel instances, each built around an EventLogger taken from the
 * stored provider. The create method wraps the provider, and newInstance is the direct constructor
 * path.
 */
package com.velbevel.swiftreceipt;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAndSupportViewModel_Factory implements Factory<HelpAndSupportViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  public HelpAndSupportViewModel_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public HelpAndSupportViewModel get() {
    // A new view model is built on every call. The logger it gets depends on the provider's
    // scoping.
    return newInstance(eventLoggerProvider.get());
  }

  public static HelpAndSupportViewModel_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new HelpAndSupportViewModel_Factory(eventLoggerProvider);
  }

  public static HelpAndSupportViewModel newInstance(EventLogger eventLogger) {
    return new HelpAndSupportViewModel(eventLogger);
  }
}
