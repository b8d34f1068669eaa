/*
 * Supplies IdGenerator objects from the no-argument constructor. The create method returns one
 * shared factory kept in a holder class that is loaded lazily.
 */
package com.velbevel.swiftreceipt;

import dagger.internal.Factory;

public final class IdGenerator_Factory implements Factory<IdGenerator> {
  @Override
  public IdGenerator get() {
    // Every get builds a fresh IdGenerator, and nothing is cached.
    return newInstance();
  }

  public static IdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdGenerator newInstance() {
    return new IdGenerator();
  }

  private static final class InstanceHolder {
    private static final IdGenerator_Factory INSTANCE = new IdGenerator_Factory();
  }
}
