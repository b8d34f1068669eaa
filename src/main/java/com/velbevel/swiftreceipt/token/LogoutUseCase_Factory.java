/*
 * Builds LogoutUseCase objects for Dagger from six providers, one for each constructor dependency.
 * The constructor and create only store the providers. Each get() asks every provider for a value
 * and passes the results through newInstance to the LogoutUseCase constructor. Beyond the stored
 * providers nothing is kept between calls, so each get() returns a fresh LogoutUseCase, and
 * newInstance serves callers that already hold all six dependencies.
 */
package com.velbevel.swiftreceipt.token;

import com.velbevel.swiftreceipt.FirebaseTopicSubscriptionManager;
import com.velbevel.swiftreceipt.Tracker;
import com.velbevel.swiftreceipt.data.CartDataStore;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.sync.activities.ActivitySyncer;
import com.velbevel.swiftreceipt.sync.activities.UpdateProfileSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ActivitySyncer> activitySyncerProvider;

  private final Provider<UpdateProfileSyncer> updateProfileSyncerProvider;

  private final Provider<CartDataStore> cartDataStoreProvider;

  private final Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider only fails
   * with a NullPointerException once get() runs.
   */
  public LogoutUseCase_Factory(Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<Tracker> trackerProvider, Provider<ActivitySyncer> activitySyncerProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.activitySyncerProvider = activitySyncerProvider;
    this.updateProfileSyncerProvider = updateProfileSyncerProvider;
    this.cartDataStoreProvider = cartDataStoreProvider;
    this.fcmTopicSubscriptionManagerProvider = fcmTopicSubscriptionManagerProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order, from the shared preferences repository through to the topic
    // subscription manager. A new LogoutUseCase is made on every call.
    return newInstance(sharedPrefsRepositoryProvider.get(), trackerProvider.get(), activitySyncerProvider.get(), updateProfileSyncerProvider.get(), cartDataStoreProvider.get(), fcmTopicSubscriptionManagerProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<Tracker> trackerProvider, Provider<ActivitySyncer> activitySyncerProvider,
      Provider<UpdateProfileSyncer> updateProfileSyncerProvider,
      Provider<CartDataStore> cartDataStoreProvider,
      Provider<FirebaseTopicSubscriptionManager> fcmTopicSubscriptionManagerProvider) {
    // Forwards the six providers unchanged and in the same order to the constructor, so static
    // callers get the same factory as with new.
    return new LogoutUseCase_Factory(sharedPrefsRepositoryProvider, trackerProvider, activitySyncerProvider, updateProfileSyncerProvider, cartDataStoreProvider, fcmTopicSubscriptionManagerProvider);
  }

  /**
   * A plain constructor call with no provider lookups. The parameter order here mirrors
   * LogoutUseCase's constructor, so adding a dependency means changing this signature, get(),
   * create, the constructor and the fields together.
   */
  public static LogoutUseCase newInstance(SharedPrefsRepository sharedPrefsRepository,
      Tracker tracker, ActivitySyncer activitySyncer, UpdateProfileSyncer updateProfileSyncer,
      CartDataStore cartDataStore, FirebaseTopicSubscriptionManager fcmTopicSubscriptionManager) {
    return new LogoutUseCase(sharedPrefsRepository, tracker, activitySyncer, updateProfileSyncer, cartDataStore, fcmTopicSubscriptionManager);
  }
}
