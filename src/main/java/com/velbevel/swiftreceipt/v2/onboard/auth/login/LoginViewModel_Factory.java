/*
 * Builds LoginViewModel instances for Dagger from seven providers covering event logging, phone
 * and email validation, the remote data source, shared-preferences storage, a company data mapper
 * and a topic subscription manager. The constructor only stores the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider in turn and passes them to
 * newInstance, which calls the LoginViewModel constructor. create() is a static equivalent of the
 * constructor.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.login;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper;
import com.velbevel.swiftreceipt.validation.EmailValidator;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<EmailValidator> emailValidatorProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<CompanyDataMapper> companyDataMapperProvider;

  private final Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider;

  public LoginViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.emailValidatorProvider = emailValidatorProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.companyDataMapperProvider = companyDataMapperProvider;
    this.fcmTopicSubscriptionManagerProvider = fcmTopicSubscriptionManagerProvider;
  }

  /**
   * Each call builds a fresh LoginViewModel. Java evaluates the arguments left to right, so the
   * seven providers are queried in argument order, event logger first; any provider that builds
   * its value on demand does so in that order on every call.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(eventLoggerProvider.get(), phoneNumberValidatorProvider.get(), emailValidatorProvider.get(), remoteDataSourceProvider.get(), sharedPrefsRepositoryProvider.get(), companyDataMapperProvider.get(), fcmTopicSubscriptionManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the providers in the same order. It adds no
   * null checks, so a null provider only surfaces when get() dereferences it.
   */
  public static LoginViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<EmailValidator> emailValidatorProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    return new LoginViewModel_Factory(eventLoggerProvider, phoneNumberValidatorProvider, emailValidatorProvider, remoteDataSourceProvider, sharedPrefsRepositoryProvider, companyDataMapperProvider, fcmTopicSubscriptionManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold every dependency. Unlike the
   * reset-password factory, the event logger comes first here because the order follows the
   * LoginViewModel constructor. The seven parameter types all differ, so an order that disagrees
   * with that constructor fails to compile.
   */
  public static LoginViewModel newInstance(EventLogger eventLogger,
      PhoneNumberValidator phoneNumberValidator, EmailValidator emailValidator,
      RemoteDataSource remoteDataSource, SharedPrefsRepository sharedPrefsRepository,
      CompanyDataMapper companyDataMapper,
      FirebaseTopicSubscriptionManager fcmTopicSubscriptionManager) {
    return new LoginViewModel(eventLogger, phoneNumberValidator, emailValidator, remoteDataSource, sharedPrefsRepository, companyDataMapper, fcmTopicSubscriptionManager);
  }
}
