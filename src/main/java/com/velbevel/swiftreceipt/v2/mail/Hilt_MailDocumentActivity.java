/*
 * Base class of MailDocumentActivity, built on AppCompatActivity, that creates its Hilt activity
 * component and injects its fields. Each constructor adds a context-available listener that calls
 * inject; inject pulls the component from componentManager, which builds the manager on first use
 * and reuses it afterwards. Default view models are created through Hilt as well, so their
 * dependencies are supplied.
 */
package com.velbevel.swiftreceipt.v2.mail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated
 * class. Without the Gradle plugin's bytecode transform, MailDocumentActivity names it as its
 * superclass. Members are injected once, from the context-available listener, before
 * MailDocumentActivity's own onCreate body runs.
 */
public abstract class Hilt_MailDocumentActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile, together with the lock below, lets componentManager return without locking once the
   * manager exists, while two first callers still build only one.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MailDocumentActivity() {
    super();
    _initHiltInternal();
  }

  Hilt_MailDocumentActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The cast to MailDocumentActivity holds only when this instance is a MailDocumentActivity.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so another context-available callback cannot inject the fields a
      // second time.
      injected = true;
      ((MailDocumentActivity_GeneratedInjector) this.generatedComponent()).injectMailDocumentActivity(UnsafeCasts.<MailDocumentActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can build view models that need injection, with the
    // default factory handling the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
