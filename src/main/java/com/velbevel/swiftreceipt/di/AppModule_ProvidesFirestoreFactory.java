/*
 * Supplies FirebaseFirestore from the module. Having no inputs, the factory is a single shared
 * object built lazily through a holder class.
 */
package com.velbevel.swiftreceipt.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirestoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return providesFirestore();
  }

  public static AppModule_ProvidesFirestoreFactory create() {
    // The holder is initialized once, on first access, by the JVM.
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore providesFirestore() {
    // A null from the module throws here rather than reaching consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFirestore());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesFirestoreFactory INSTANCE = new AppModule_ProvidesFirestoreFactory();
  }
}
