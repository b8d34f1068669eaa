/*
 * Builds TransientDataRepository instances for Dagger. Each get() reads a Context and a Gson from
 * the two stored providers and passes them to the constructor through newInstance, so every call
 * yields a new repository object.
 */
package com.velbevel.swiftreceipt.data.remote;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransientDataRepository_Factory implements Factory<TransientDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public TransientDataRepository_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TransientDataRepository get() {
    // Both providers are read here rather than when the factory is created, so their values are
    // fetched again on each get() call.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static TransientDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new TransientDataRepository_Factory(contextProvider, gsonProvider);
  }

  public static TransientDataRepository newInstance(Context context, Gson gson) {
    return new TransientDataRepository(context, gson);
  }
}
