/*
 * Supplies DestinationManager instances to Dagger from two providers, one for
 * SharedPrefsRepository and one for FirebaseRemoteConfig. get() reads both providers and passes
 * the values to newInstance, which calls the DestinationManager constructor, while create wraps
 * the constructor for static use.
 */
package com.velbevel.swiftreceipt.v2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationManager_Factory implements Factory<DestinationManager> {
  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public DestinationManager_Factory(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DestinationManager get() {
    // The preferences repository is fetched before the remote config, matching the argument order
    // of newInstance and the DestinationManager constructor. Each call builds a new manager.
    return newInstance(sharedPrefsRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static DestinationManager_Factory create(
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new DestinationManager_Factory(sharedPrefsRepositoryProvider, remoteConfigProvider);
  }

  public static DestinationManager newInstance(SharedPrefsRepository sharedPrefsRepository,
      FirebaseRemoteConfig remoteConfig) {
    return new DestinationManager(sharedPrefsRepository, remoteConfig);
  }
}
