/*
 * Hands out FirebaseMessaging from the module. With no inputs to carry, create always returns the
 * same lazily built factory.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  @Override
  public FirebaseMessaging get() {
    return providesFirebaseMessaging();
  }

  public static AppModule_ProvidesFirebaseMessagingFactory create() {
    // The holder class is initialized on first access, and JVM class loading guarantees exactly
    // one instance across threads.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseMessaging providesFirebaseMessaging() {
    // A null from the module fails fast here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirebaseMessaging());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirebaseMessagingFactory INSTANCE = new AppModule_ProvidesFirebaseMessagingFactory();
  }
}
