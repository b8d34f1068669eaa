/*
 * Builds SupportFeedbackViewModel objects for the Dagger graph. The constructor keeps an
 * EventLogger provider, and get resolves it and hands the logger to newInstance, so each call
 * yields a new view model.
 */
package com.velbevel.swiftreceipt.v2.more.support;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportFeedbackViewModel_Factory implements Factory<SupportFeedbackViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  public SupportFeedbackViewModel_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SupportFeedbackViewModel get() {
    // The logger is fetched at each call, so whether view models share one logger depends on the
    // provider's scope.
    return newInstance(eventLoggerProvider.get());
  }

  public static SupportFeedbackViewModel_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new SupportFeedbackViewModel_Factory(eventLoggerProvider);
  }

  public static SupportFeedbackViewModel newInstance(EventLogger eventLogger) {
    return new SupportFeedbackViewModel(eventLogger);
  }
}
