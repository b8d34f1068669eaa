/*
 * Builds the ArrayList of Country values for injection by handing the Application from its
 * provider to the module's provideAllCountries method.
 */
package com.velbevel.swiftreceipt.di;

import android.app.Application;

import com.velbevel.swiftreceipt.model.Country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AppModule_ProvideAllCountriesFactory implements Factory<ArrayList<Country>> {
  private final Provider<Application> appProvider;

  public AppModule_ProvideAllCountriesFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ArrayList<Country> get() {
    // The module is called again on every get, so any reuse of one list comes from the module or
    // from scoping, not from this factory.
    return provideAllCountries(appProvider.get());
  }

  public static AppModule_ProvideAllCountriesFactory create(Provider<Application> appProvider) {
    return new AppModule_ProvideAllCountriesFactory(appProvider);
  }

  public static ArrayList<Country> provideAllCountries(Application app) {
    // A null list from the module fails here with an exception instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAllCountries(app));
  }
}
