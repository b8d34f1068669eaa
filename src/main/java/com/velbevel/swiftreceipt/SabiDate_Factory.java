/*
 * Supplies SabiDate objects from the no-argument constructor. The create method returns one shared
 * factory kept in a holder class that is loaded lazily.
 */
package com.velbevel.swiftreceipt;

import dagger.internal.Factory;

public final class SabiDate_Factory implements Factory<SabiDate> {
  @Override
  public SabiDate get() {
    // Each get returns a new SabiDate, and nothing is cached.
    return newInstance();
  }

  public static SabiDate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SabiDate newInstance() {
    return new SabiDate();
  }

  private static final class InstanceHolder {
    private static final SabiDate_Factory INSTANCE = new SabiDate_Factory();
  }
}
