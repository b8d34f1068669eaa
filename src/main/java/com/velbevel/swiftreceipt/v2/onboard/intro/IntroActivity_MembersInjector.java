/*
 * Fills three IntroActivity fields from providers: a shared-preferences repository, a Firebase
 * Remote Config instance and a NewVersionManager. injectMembers() takes one value from each
 * provider and hands it to the matching static setter, which writes the activity field directly.
 * For that reason the fields must be visible from this package. Each static setter can also be
 * called on its own to set one field without the others.
 */
package com.velbevel.swiftreceipt.v2.onboard.intro;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velbevel.swiftreceipt.NewVersionManager;
import com.velbevel.swiftreceipt.data.SharedPrefsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<SharedPrefsRepository> sharedPreferencesProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<NewVersionManager> newVersionManagerProvider;

  public IntroActivity_MembersInjector(Provider<SharedPrefsRepository> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<NewVersionManager> newVersionManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.newVersionManagerProvider = newVersionManagerProvider;
  }

  public static MembersInjector<IntroActivity> create(
      Provider<SharedPrefsRepository> sharedPreferencesProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<NewVersionManager> newVersionManagerProvider) {
    return new IntroActivity_MembersInjector(sharedPreferencesProvider, remoteConfigProvider, newVersionManagerProvider);
  }

  /**
   * Until this runs, the three fields keep their default null, so the activity must be injected
   * before any of its code reads them. Values are fetched fresh from the providers on each call.
   */
  @Override
  public void injectMembers(IntroActivity instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectNewVersionManager(instance, newVersionManagerProvider.get());
  }

  public static void injectSharedPreferences(IntroActivity instance,
      SharedPrefsRepository sharedPreferences) {
    // A plain field write with no null check: whatever value is passed, null included, replaces
    // the current one.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectRemoteConfig(IntroActivity instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectNewVersionManager(IntroActivity instance,
      NewVersionManager newVersionManager) {
    instance.newVersionManager = newVersionManager;
  }
}
