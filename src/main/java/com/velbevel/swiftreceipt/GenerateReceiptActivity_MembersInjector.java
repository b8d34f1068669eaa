/*
 * Fills the eventLogger field of an already created GenerateReceiptActivity. injectMembers
 * resolves an EventLogger from the stored provider and hands it to the static injectEventLogger,
 * which makes the assignment.
 */
package com.velbevel.swiftreceipt;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateReceiptActivity_MembersInjector implements
    MembersInjector<GenerateReceiptActivity> {
  private final Provider<EventLogger> eventLoggerProvider;

  public GenerateReceiptActivity_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<GenerateReceiptActivity> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new GenerateReceiptActivity_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(GenerateReceiptActivity instance) {
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(GenerateReceiptActivity instance,
      EventLogger eventLogger) {
    // Assigns the field directly, so it has to stay visible to this package. A second call
    // replaces any logger already set.
    instance.eventLogger = eventLogger;
  }
}
