/*
 * Fills EnterEmailInvoiceInviteFragment's eventLogger field for Dagger. create wraps an
 * EventLogger provider. On each call, injectMembers takes one logger from that provider and passes
 * it to the static injectEventLogger. Code that already holds a logger can call that static setter
 * directly and skip the provider.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterEmailInvoiceInviteFragment_MembersInjector implements MembersInjector<EnterEmailInvoiceInviteFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public EnterEmailInvoiceInviteFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<EnterEmailInvoiceInviteFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new EnterEmailInvoiceInviteFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(EnterEmailInvoiceInviteFragment instance) {
    // The provider is asked again on every injection, so the scoping of the EventLogger binding
    // decides whether separate fragments share one logger.
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(EnterEmailInvoiceInviteFragment instance,
      EventLogger eventLogger) {
    // This assignment reaches the field from another class in the same package, so eventLogger
    // cannot be private in the fragment.
    instance.eventLogger = eventLogger;
  }
}
