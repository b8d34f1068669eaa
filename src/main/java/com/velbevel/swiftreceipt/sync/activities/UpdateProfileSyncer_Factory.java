/*
 * Builds UpdateProfileSyncer objects for dependency injection from five Provider handles: an app
 * Context, a SharedPrefsRepository, a RemoteDataSource, a CompanyDataMapper and an EventLogger.
 * The providers are stored once, through the constructor or the static create(). get() then
 * resolves all five and passes them to newInstance(), which calls the syncer's constructor.
 * Nothing is cached here, so each get() yields a new syncer, and its dependencies are shared only
 * if their providers return the same object.
 */
package com.velbevel.swiftreceipt.sync.activities;

import android.content.Context;

import com.velbevel.swiftreceipt.EventLogger;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.data.remote.RemoteDataSource;
import com.velbevel.swiftreceipt.data.remote.mapper.CompanyDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileSyncer_Factory implements Factory<UpdateProfileSyncer> {
  /**
   * The five final fields hold provider handles, not values, and each one is resolved again on
   * every get() call.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<CompanyDataMapper> companyDataMapperProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public UpdateProfileSyncer_Factory(Provider<Context> appContextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<EventLogger> eventLoggerProvider) {
    this.appContextProvider = appContextProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.companyDataMapperProvider = companyDataMapperProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public UpdateProfileSyncer get() {
    // Providers are resolved left to right in the syncer constructor's parameter order. Adding or
    // reordering a dependency needs the same change here, in create() and in newInstance().
    return newInstance(appContextProvider.get(), sharedPrefsRepositoryProvider.get(), remoteDataSourceProvider.get(), companyDataMapperProvider.get(), eventLoggerProvider.get());
  }

  public static UpdateProfileSyncer_Factory create(Provider<Context> appContextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<CompanyDataMapper> companyDataMapperProvider,
      Provider<EventLogger> eventLoggerProvider) {
    return new UpdateProfileSyncer_Factory(appContextProvider, sharedPrefsRepositoryProvider, remoteDataSourceProvider, companyDataMapperProvider, eventLoggerProvider);
  }

  public static UpdateProfileSyncer newInstance(Context appContext,
      SharedPrefsRepository sharedPrefsRepository, RemoteDataSource remoteDataSource,
      CompanyDataMapper companyDataMapper, EventLogger eventLogger) {
    return new UpdateProfileSyncer(appContext, sharedPrefsRepository, remoteDataSource, companyDataMapper, eventLogger);
  }
}
