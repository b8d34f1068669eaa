/*
 * Provides the ReceiptsDB instance. On each get it draws a Context and a SharedPrefsRepository
 * from their providers and hands both to the module's providesReceiptDatabase method. The static
 * create and providesReceiptDatabase entry points let the component either keep a factory object
 * or call the module method directly.
 */
package com.velbevel.swiftreceipt.di;

import android.content.Context;

import com.velbevel.swiftreceipt.data.SharedPrefsRepository;
import com.velbevel.swiftreceipt.db.ReceiptsDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesReceiptDatabaseFactory implements Factory<ReceiptsDB> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public AppModule_ProvidesReceiptDatabaseFactory(Provider<Context> contextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  @Override
  public ReceiptsDB get() {
    // Each get calls the module again. Reusing one database instance therefore depends on scoping
    // around this factory, not on anything here.
    return providesReceiptDatabase(contextProvider.get(), sharedPrefsRepositoryProvider.get());
  }

  public static AppModule_ProvidesReceiptDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new AppModule_ProvidesReceiptDatabaseFactory(contextProvider, sharedPrefsRepositoryProvider);
  }

  public static ReceiptsDB providesReceiptDatabase(Context context,
      SharedPrefsRepository sharedPrefsRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // consumer receives a null database.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesReceiptDatabase(context, sharedPrefsRepository));
  }
}
