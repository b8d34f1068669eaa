/*
 * Supplies FirebaseTopicSubscriptionManager instances by pairing a FirebaseMessaging with a
 * SharedPrefsRepository. The create method stores both providers in a new factory. Each get then
 * asks both providers for a value and passes the two values to newInstance, which calls the
 * constructor with messaging first and the preferences repository second.
 */
package com.velbevel.swiftreceipt;

import com.google.firebase.messaging.FirebaseMessaging;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseTopicSubscriptionManager_Factory implements Factory<FirebaseTopicSubscriptionManager> {
  private final Provider<FirebaseMessaging> fcmProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public FirebaseTopicSubscriptionManager_Factory(Provider<FirebaseMessaging> fcmProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.fcmProvider = fcmProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public FirebaseTopicSubscriptionManager get() {
    // Nothing is cached here, so each get builds a new manager. Whether managers share the
    // messaging or repository objects is decided by the providers' own scoping.
    return newInstance(fcmProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static FirebaseTopicSubscriptionManager_Factory create(
      Provider<FirebaseMessaging> fcmProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new FirebaseTopicSubscriptionManager_Factory(fcmProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * Argument order matters: swapping the two would not compile, because the types differ.
   */
  public static FirebaseTopicSubscriptionManager newInstance(FirebaseMessaging fcm,
      SharedPrefsRepository sharedPrefsRepository) {
    return new FirebaseTopicSubscriptionManager(fcm, sharedPrefsRepository);
  }
}
