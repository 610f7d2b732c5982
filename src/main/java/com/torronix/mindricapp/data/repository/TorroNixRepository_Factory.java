/*
 * Supplies TorroNixRepository objects to Dagger: one shared factory with no state, whose get()
 * builds a fresh repository each call with no dependencies.
 */
package com.torronix.mindricapp.data.repository;

import dagger.internal.Factory;

public final class TorroNixRepository_Factory implements Factory<TorroNixRepository> {
  @Override
  public TorroNixRepository get() {
    return newInstance();
  }

  public static TorroNixRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TorroNixRepository newInstance() {
    return new TorroNixRepository();
  }

  /**
   * The JVM initializes this holder only on the first create() call, so INSTANCE is built once and
   * every later create() returns it.
   */
  private static final class InstanceHolder {
    static final TorroNixRepository_Factory INSTANCE = new TorroNixRepository_Factory();
  }
}
