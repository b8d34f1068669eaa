package com.velbevel.swiftreceipt;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 * Without the Gradle plugin's bytecode transform, SwiftReceiptApp names it as its superclass. The
 * root component is built lazily, on the first generatedComponent() call, which onCreate makes
 * before SwiftReceiptApp's own onCreate body runs.
 */
public abstract class Hilt_SwiftReceiptApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerSwiftReceiptApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_SwiftReceiptApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // This is a known unsafe cast, but is safe in the only correct use case:
      // SwiftReceiptApp extends Hilt_SwiftReceiptApp
      ((SwiftReceiptApp_GeneratedInjector) generatedComponent()).injectSwiftReceiptApp(UnsafeCasts.<SwiftReceiptApp>unsafeCast(this));
    }
  }
}
