/*
 * Puts SwiftReceiptApp's dependencies into place: the four providers are kept from construction,
 * and injectMembers draws one value from each and passes it to a static setter that assigns the
 * matching field. The static setters take a ready value, so they can also be called on their own
 * without going through any provider.
 */
package com.velbevel.swiftreceipt;

import androidx.hilt.work.HiltWorkerFactory;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.sync.repository.MigrateEntitiesToV2;
import com.velbevel.swiftreceipt.token.LogoutUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SwiftReceiptApp's four lateinit fields. Kotlin exposes a lateinit property's backing field
 * with the property's visibility, so the fields are assigned directly and must stay public.
 */
public final class SwiftReceiptApp_MembersInjector implements MembersInjector<SwiftReceiptApp> {
  /**
   * Each provider is asked again on every injectMembers call; whether it hands back a shared or a
   * new instance depends on how that type is bound, not on this class.
   */
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<MigrateEntitiesToV2> migrateEntitiesToV2Provider;

  public SwiftReceiptApp_MembersInjector(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MigrateEntitiesToV2> migrateEntitiesToV2Provider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.migrateEntitiesToV2Provider = migrateEntitiesToV2Provider;
  }

  /**
   * Builds the same injector as the constructor but returns it as the plain MembersInjector
   * interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<SwiftReceiptApp> create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<MigrateEntitiesToV2> migrateEntitiesToV2Provider) {
    return new SwiftReceiptApp_MembersInjector(sharedPrefsRepositoryProvider, workerFactoryProvider, logoutUseCaseProvider, migrateEntitiesToV2Provider);
  }

  /**
   * Same order as DaggerSwiftReceiptApp_HiltComponents_SingletonC.injectSwiftReceiptApp2: prefs
   * repository, worker factory, logout use case, migration.
   */
  @Override
  public void injectMembers(SwiftReceiptApp instance) {
    // Values are drawn from the providers here, at injection time, not when the injector is built,
    // so building the injector creates none of the four dependencies.
    injectSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectMigrateEntitiesToV2(instance, migrateEntitiesToV2Provider.get());
  }

  public static void injectSharedPrefsRepository(SwiftReceiptApp instance,
      SharedPrefsRepository sharedPrefsRepository) {
    // A plain assignment with no null check; a null stored here leaves the lateinit property
    // reading as uninitialized, and it throws when Kotlin code reads it.
    instance.sharedPrefsRepository = sharedPrefsRepository;
  }

  public static void injectWorkerFactory(SwiftReceiptApp instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectLogoutUseCase(SwiftReceiptApp instance, LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectMigrateEntitiesToV2(SwiftReceiptApp instance,
      MigrateEntitiesToV2 migrateEntitiesToV2) {
    instance.migrateEntitiesToV2 = migrateEntitiesToV2;
  }
}
