/*
 * Registers EnterEmailInvoiceInviteViewModel with Hilt's view model lookup through two Dagger
 * modules tied together by the same class-name string. KeyModule adds that name to a set of
 * strings. BindsModule puts the view model into a map of ViewModel values keyed by the same name.
 * Both strings must match exactly for the lookup to pair them.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EnterEmailInvoiceInviteViewModel_HiltModules {
  private EnterEmailInvoiceInviteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the view model's own binding onto the ViewModel type. Dagger therefore builds it
     * through its factory and only exposes it under the supertype, with no extra construction code
     * here.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.inviteinvoice.EnterEmailInvoiceInviteViewModel")
    public abstract ViewModel binds(EnterEmailInvoiceInviteViewModel vm);
  }
}
