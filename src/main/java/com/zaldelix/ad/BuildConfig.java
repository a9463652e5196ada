package com.zaldelix.ad;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.zaldelix.ad";
  // Fields from build type: release
  public static final String BANNER_ID = "YOUR_BANNER_ID";
  public static final String BANNER_NATURE_ID = "YOUR_BANNER_NATURE_ID";
  public static final String INTERACTION_ID = "YOUR_INTERACTION_ID";
  public static final String INTERACTION_NATURE_ID = "YOUR_INTERACTION_NATURE_ID";
  public static final String NATIVE_ID = "YOUR_NATIVE_ID";
  public static final String NATIVE_NATURE_ID = "YOUR_NATIVE_NATURE_ID";
  public static final String REWARD_ID = "YOUR_REWARD_ID";
  public static final String REWARD_NATURE_ID = "YOUR_REWARD_NATURE_ID";
  public static final String SPLASH_ID = "YOUR_SPLASH_ID";
  public static final String SPLASH_NATURE_ID = "YOUR_SPLASH_NATURE_ID";
}
