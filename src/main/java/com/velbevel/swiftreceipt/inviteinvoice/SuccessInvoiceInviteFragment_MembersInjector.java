/*
 * Injects the eventLogger field of SuccessInvoiceInviteFragment for Dagger. The stored provider is
 * queried once for each injectMembers call. The logger it yields is assigned through the static
 * injectEventLogger, which is also callable directly with a ready logger.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuccessInvoiceInviteFragment_MembersInjector implements MembersInjector<SuccessInvoiceInviteFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public SuccessInvoiceInviteFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<SuccessInvoiceInviteFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new SuccessInvoiceInviteFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(SuccessInvoiceInviteFragment instance) {
    // Because the provider is queried on each call, whether fragments share one logger depends on
    // how EventLogger is scoped.
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(SuccessInvoiceInviteFragment instance,
      EventLogger eventLogger) {
    // This direct cross-class field write requires eventLogger to be non-private in the fragment.
    instance.eventLogger = eventLogger;
  }
}
