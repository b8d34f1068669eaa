/*
 * Builds ResetPasswordViewModel instances for Dagger from four providers: a phone-number
 * validator, an email validator, a remote data source and an event logger. The constructor only
 * stores the providers. Each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the ViewModel constructor. create() is a static equivalent of the
 * public constructor.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.forgotpassword;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.validation.EmailValidator;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public ResetPasswordViewModel_Factory(
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Every call returns a new ViewModel. The providers are queried at call time, not when the
   * factory is built, so the ViewModel receives whatever each provider yields at that moment.
   */
  @Override
  public ResetPasswordViewModel get() {
    return newInstance(phoneNumberValidatorProvider.get(), emailValidatorProvider.get(), remoteDataSourceProvider.get(), eventLoggerProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new ResetPasswordViewModel_Factory(phoneNumberValidatorProvider, emailValidatorProvider, remoteDataSourceProvider, eventLoggerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the ViewModel without providers.
   * The parameter order mirrors the constructor, and because all four types differ, a mismatched
   * order fails to compile.
   */
  public static ResetPasswordViewModel newInstance(PhoneNumberValidator phoneNumberValidator,
      EmailValidator emailValidator, RemoteDataSource remoteDataSource, EventLogger eventLogger) {
    return new ResetPasswordViewModel(phoneNumberValidator, emailValidator, remoteDataSource, eventLogger);
  }
}
