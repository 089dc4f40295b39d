package com.solbero.cartoonguide;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.halo_advice.infinite_hints.teamkato";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String VERSION_NAME = "Halo Infinite 17.4";
  // Field from default config.
  public static final int VERSION_CODE = 7;
}
