/*
 * Makes InvoiceInviteViewModel discoverable by Hilt's view model machinery using two Dagger
 * modules. KeyModule contributes the class name to a string set. BindsModule contributes the view
 * model to a ViewModel map under that same name. The two strings must match exactly.
 */
package com.velbevel.swiftreceipt.inviteinvoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceInviteViewModel_HiltModules {
  private InvoiceInviteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only retypes the existing InvoiceInviteViewModel binding as ViewModel, so construction
     * still goes through its Dagger factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.velbevel.swiftreceipt.inviteinvoice.InvoiceInviteViewModel")
    public abstract ViewModel binds(InvoiceInviteViewModel vm);
  }
}
