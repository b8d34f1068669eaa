/*
 * Builds EnterOTPViewModel instances for Dagger from six providers: a SavedStateHandle, an event
 * logger, the remote data source, shared-preferences storage, a company data mapper and a topic
 * subscription manager. Its dependencies match the login factory's, except that the two validators
 * are replaced by the SavedStateHandle. Providers are stored at construction and resolved left to
 * right only when get() runs, after which newInstance calls the EnterOTPViewModel constructor.
 */
package com.velbevel.swiftreceipt.v2.onboard.auth.otp;

import androidx.lifecycle.SavedStateHandle;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterOTPViewModel_Factory implements Factory<EnterOTPViewModel> {
  /**
   * SavedStateHandle is the lifecycle library's per-ViewModel saved-state holder. Taking it
   * through a provider means it is fetched each time get() builds a ViewModel, rather than once
   * for the factory.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<CompanyDataMapper> companyDataMapperProvider;

  private final Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider;

  public EnterOTPViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.companyDataMapperProvider = companyDataMapperProvider;
    this.fcmTopicSubscriptionManagerProvider = fcmTopicSubscriptionManagerProvider;
  }

  /**
   * Returns a new EnterOTPViewModel per call and caches nothing, so two calls never share a
   * ViewModel instance even when providers return shared dependencies.
   */
  @Override
  public EnterOTPViewModel get() {
    return newInstance(savedStateHandleProvider.get(), eventLoggerProvider.get(), remoteDataSourceProvider.get(), sharedPrefsRepositoryProvider.get(), companyDataMapperProvider.get(), fcmTopicSubscriptionManagerProvider.get());
  }

  public static EnterOTPViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    return new EnterOTPViewModel_Factory(savedStateHandleProvider, eventLoggerProvider, remoteDataSourceProvider, sharedPrefsRepositoryProvider, companyDataMapperProvider, fcmTopicSubscriptionManagerProvider);
  }

  /**
   * Takes SavedStateHandle first, mirroring the EnterOTPViewModel constructor. All six parameter
   * types differ, so passing them in another order does not compile.
   */
  public static EnterOTPViewModel newInstance(SavedStateHandle savedStateHandle,
      EventLogger eventLogger, RemoteDataSource remoteDataSource,
      SharedPrefsRepository sharedPrefsRepository, CompanyDataMapper companyDataMapper,
      FirebaseTopicSubscriptionManager fcmTopicSubscriptionManager) {
    return new EnterOTPViewModel(savedStateHandle, eventLogger, remoteDataSource, sharedPrefsRepository, companyDataMapper, fcmTopicSubscriptionManager);
  }
}
