/*
 * Sets InvoiceInviteIntroFragment's eventLogger field on Dagger's behalf. A provider is stored at
 * creation. injectMembers draws a logger from it for each fragment and forwards it to the static
 * injectEventLogger. That setter can also be called directly when a logger is already at hand.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import com.velbevel.swiftreceipt.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceInviteIntroFragment_MembersInjector implements MembersInjector<InvoiceInviteIntroFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  public InvoiceInviteIntroFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MembersInjector<InvoiceInviteIntroFragment> create(
      Provider<EventLogger> eventLoggerProvider) {
    return new InvoiceInviteIntroFragment_MembersInjector(eventLoggerProvider);
  }

  @Override
  public void injectMembers(InvoiceInviteIntroFragment instance) {
    // A fresh get per injection means fragments share a logger only if the EventLogger binding is
    // scoped.
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  public static void injectEventLogger(InvoiceInviteIntroFragment instance,
      EventLogger eventLogger) {
    // The field is written from this separate class, so it must stay at least package-visible in
    // the fragment.
    instance.eventLogger = eventLogger;
  }
}
