/*
 * Supplies CompanyDataMapper instances to Dagger. Each get() asks its three providers for a
 * Context, a PhoneNumberValidator and a SharedPrefsRepository, in that order, and hands them to
 * newInstance, which calls the constructor with the same argument order. The static create method
 * only stores the providers, so nothing is resolved until get() runs.
 */
package com.velbevel.swiftreceipt.data.remote.mapper;

import android.content.Context;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.validation.PhoneNumberValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyDataMapper_Factory implements Factory<CompanyDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberValidator> phoneNumberValidatorProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public CompanyDataMapper_Factory(Provider<Context> contextProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.phoneNumberValidatorProvider = phoneNumberValidatorProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public CompanyDataMapper get() {
    // A new mapper is constructed on every call. Whether the three dependencies are shared between
    // calls depends only on what each provider returns.
    return newInstance(contextProvider.get(), phoneNumberValidatorProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static CompanyDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<PhoneNumberValidator> phoneNumberValidatorProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new CompanyDataMapper_Factory(contextProvider, phoneNumberValidatorProvider, sharedPrefsRepositoryProvider);
  }

  public static CompanyDataMapper newInstance(Context context,
      PhoneNumberValidator phoneNumberValidator, SharedPrefsRepository sharedPrefsRepository) {
    return new CompanyDataMapper(context, phoneNumberValidator, sharedPrefsRepository);
  }
}
