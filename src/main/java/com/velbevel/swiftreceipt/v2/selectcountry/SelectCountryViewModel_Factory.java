/*
 * Builds SelectCountryViewModel instances for Dagger by reading an ArrayList of Country from a
 * provider and passing it to the constructor. create() wraps a provider in a new factory, while
 * newInstance() builds the view model from a list already in hand.
 */
package com.velbevel.swiftreceipt.v2.selectcountry;

import com.velbevel.swiftreceipt.model.Country;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SelectCountryViewModel_Factory implements Factory<SelectCountryViewModel> {
  private final Provider<ArrayList<Country>> countriesProvider;

  public SelectCountryViewModel_Factory(Provider<ArrayList<Country>> countriesProvider) {
    this.countriesProvider = countriesProvider;
  }

  @Override
  public SelectCountryViewModel get() {
    // The provider is queried on every call, so whether two view models share one list depends on
    // how that provider is scoped.
    return newInstance(countriesProvider.get());
  }

  public static SelectCountryViewModel_Factory create(
      Provider<ArrayList<Country>> countriesProvider) {
    return new SelectCountryViewModel_Factory(countriesProvider);
  }

  public static SelectCountryViewModel newInstance(ArrayList<Country> countries) {
    return new SelectCountryViewModel(countries);
  }
}
