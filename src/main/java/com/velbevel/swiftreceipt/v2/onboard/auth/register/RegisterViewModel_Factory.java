/*
 * Builds RegisterViewModel objects for the Dagger graph from six providers held since
 * construction: an event logger, phone and email validators, a SavedStateHandle, a remote data
 * source and a device id generator. get() draws one value from each provider in a fixed order and
 * passes them to newInstance(), which only calls the view model's constructor. create() is the
 * static way to wrap the providers. Callers that already hold the six values can call
 * newInstance() directly and skip the providers. The factory keeps no mutable state, and each
 * get() call builds a new view model.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.register;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.DeviceIdGenerator;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.validation.EmailValidator;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  /**
   * Each provider is asked for a value on every get(), so its scoping decides whether view models
   * share that dependency.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<DeviceIdGenerator> deviceIdGeneratorProvider;

  public RegisterViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.deviceIdGeneratorProvider = deviceIdGeneratorProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The view model's dependencies are resolved only here, at request time, not when the factory
    // is created; a provider that fails throws out of this call and no view model is built.
    return newInstance(eventLoggerProvider.get(), phoneNumberValidatorProvider.get(), emailValidatorProvider.get(), savedStateHandleProvider.get(), remoteDataSourceProvider.get(), deviceIdGeneratorProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<DeviceIdGenerator> deviceIdGeneratorProvider) {
    return new RegisterViewModel_Factory(eventLoggerProvider, phoneNumberValidatorProvider, emailValidatorProvider, savedStateHandleProvider, remoteDataSourceProvider, deviceIdGeneratorProvider);
  }

  /**
   * Arguments go to the constructor in the same order they are declared. The six types differ, so
   * swapping two arguments fails to compile instead of miswiring silently.
   */
  public static RegisterViewModel newInstance(EventLogger eventLogger,
      PhoneNumberValidator phoneNumberValidator, EmailValidator emailValidator,
      SavedStateHandle savedStateHandle, RemoteDataSource remoteDataSource,
      DeviceIdGenerator deviceIdGenerator) {
    return new RegisterViewModel(eventLogger, phoneNumberValidator, emailValidator, savedStateHandle, remoteDataSource, deviceIdGenerator);
  }
}
