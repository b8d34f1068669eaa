/*
 * Registers MailDocumentViewModel with Hilt. BindsModule binds the injected instance into a
 * ViewModel map under its fully qualified class name, while KeyModule puts the identical name into
 * a String set. If the class is renamed or moved, both literals no longer match its name.
 */
package com.velbevel.swiftreceipt.v2.mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MailDocumentViewModel_HiltModules {
  private MailDocumentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel")
    public abstract ViewModel binds(MailDocumentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.v2.mail.MailDocumentViewModel";
    }
  }
}
