/*
 * Supplies LocalDateGetter objects, which need no dependencies.
 */
package com.velbevel.swiftreceipt.sync.fixer;

import dagger.internal.Factory;

public final class LocalDateGetter_Factory implements Factory<LocalDateGetter> {
  @Override
  public LocalDateGetter get() {
    return newInstance();
  }

  public static LocalDateGetter_Factory create() {
    // Returns one shared factory, created lazily when InstanceHolder is first loaded, while get()
    // still builds a new LocalDateGetter on each call.
    return InstanceHolder.INSTANCE;
  }

  public static LocalDateGetter newInstance() {
    return new LocalDateGetter();
  }

  private static final class InstanceHolder {
    private static final LocalDateGetter_Factory INSTANCE = new LocalDateGetter_Factory();
  }
}
