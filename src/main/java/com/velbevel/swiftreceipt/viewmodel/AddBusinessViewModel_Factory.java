/*
 * Builds AddBusinessViewModel for Dagger from eight dependencies, each reached through its own
 * Provider. create() stores the Providers in a new factory. Each get() then asks all eight for a
 * value and passes them, in constructor order, to newInstance(), which calls the view model's
 * constructor. Whether a Provider returns a shared or a new object is up to that Provider, but the
 * view model itself is new on every get().
 */
package com.velbevel.swiftreceipt.viewmodel;

import android.content.Context;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.NewVersionManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBusinessViewModel_Factory implements Factory<AddBusinessViewModel> {
  /**
   * One Provider per constructor argument; they are only read in get(), so nothing is resolved
   * until a view model is requested.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<CompanyDataMapper> companyMapperProvider;

  private final Provider<UpdateProfileSyncer> updateProfileSyncerProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<NewVersionManager> versionManagerProvider;

  private final Provider<Context> contextProvider;

  public AddBusinessViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<CompanyDataMapper> companyMapperProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<NewVersionManager> versionManagerProvider, Provider<Context> contextProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.companyMapperProvider = companyMapperProvider;
    this.updateProfileSyncerProvider = updateProfileSyncerProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Providers left to right, in the same order as the constructor parameters; if one
   * Provider throws, the rest are not read and no view model is built.
   */
  @Override
  public AddBusinessViewModel get() {
    return newInstance(eventLoggerProvider.get(), sharedPrefsRepositoryProvider.get(), remoteDataSourceProvider.get(), companyMapperProvider.get(), updateProfileSyncerProvider.get(), phoneNumberValidatorProvider.get(), versionManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point for wiring; it adds no checks and forwards all eight Providers to the
   * constructor, so each call makes a new factory rather than returning a shared one.
   */
  public static AddBusinessViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<CompanyDataMapper> companyMapperProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<NewVersionManager> versionManagerProvider, Provider<Context> contextProvider) {
    return new AddBusinessViewModel_Factory(eventLoggerProvider, sharedPrefsRepositoryProvider, remoteDataSourceProvider, companyMapperProvider, updateProfileSyncerProvider, phoneNumberValidatorProvider, versionManagerProvider, contextProvider);
  }

  /**
   * Takes already resolved objects and passes them to the constructor in the same positions, so
   * reordering the view model's parameters requires matching changes here and in get().
   */
  public static AddBusinessViewModel newInstance(EventLogger eventLogger,
      SharedPrefsRepository sharedPrefsRepository, RemoteDataSource remoteDataSource,
      CompanyDataMapper companyMapper, UpdateProfileSyncer updateProfileSyncer,
      PhoneNumberValidator phoneNumberValidator, NewVersionManager versionManager, Context context) {
    return new AddBusinessViewModel(eventLogger, sharedPrefsRepository, remoteDataSource, companyMapper, updateProfileSyncer, phoneNumberValidator, versionManager, context);
  }
}
