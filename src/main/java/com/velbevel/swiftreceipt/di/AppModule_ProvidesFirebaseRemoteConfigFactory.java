/*
 * Supplies FirebaseRemoteConfig from the module. The factory needs no dependencies, so one shared
 * factory instance, built lazily, serves every create call.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return providesFirebaseRemoteConfig();
  }

  public static AppModule_ProvidesFirebaseRemoteConfigFactory create() {
    // The nested holder is loaded only when create first runs, giving lazy and thread-safe
    // construction through class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig providesFirebaseRemoteConfig() {
    // A null return from the module is turned into a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseRemoteConfig());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseRemoteConfigFactory INSTANCE = new AppModule_ProvidesFirebaseRemoteConfigFactory();
  }
}
