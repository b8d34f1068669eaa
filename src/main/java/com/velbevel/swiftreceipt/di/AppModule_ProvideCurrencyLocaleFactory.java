/*
 * Supplies GetCurrencyLocale from the module. The factory needs no inputs, so create hands back
 * one lazily built shared factory instead of a new object.
 */
package com.velbevel.swiftreceipt.di;

import com.velbevel.swiftreceipt.currency.GetCurrencyLocale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCurrencyLocaleFactory implements Factory<GetCurrencyLocale> {
  @Override
  public GetCurrencyLocale get() {
    return provideCurrencyLocale();
  }

  public static AppModule_ProvideCurrencyLocaleFactory create() {
    // The holder class is loaded only on first access, so JVM class-initialization rules make this
    // single instance lazy and thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static GetCurrencyLocale provideCurrencyLocale() {
    // A null from the module throws here rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrencyLocale());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCurrencyLocaleFactory INSTANCE = new AppModule_ProvideCurrencyLocaleFactory();
  }
}
