/*
 * Builds SurveyFeatureManager objects for Dagger from two providers, one for FirebaseRemoteConfig
 * and one for SharedPrefsRepository. create wraps the providers in a new factory. get takes one
 * value from each provider and passes both to newInstance, which calls the constructor. Callers
 * that already hold both values can call newInstance directly and skip the providers.
 */
package com.velbevel.swiftreceipt.v2.survey;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyFeatureManager_Factory implements Factory<SurveyFeatureManager> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public SurveyFeatureManager_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public SurveyFeatureManager get() {
    // Each call resolves both providers again and builds a new manager, because this factory keeps
    // no instance of its own.
    return newInstance(remoteConfigProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static SurveyFeatureManager_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new SurveyFeatureManager_Factory(remoteConfigProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * Argument order follows the SurveyFeatureManager constructor: remote config first, then the
   * prefs repository.
   */
  public static SurveyFeatureManager newInstance(FirebaseRemoteConfig remoteConfig,
      SharedPrefsRepository sharedPrefsRepository) {
    return new SurveyFeatureManager(remoteConfig, sharedPrefsRepository);
  }
}
