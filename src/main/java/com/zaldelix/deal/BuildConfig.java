package com.zaldelix.deal;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zaldelix.deal";
  public static final String BUILD_TYPE = "release";
  public static final String BAIDU_CLIENT_ID = "YOUR_BAIDU_CLIENT_ID";
  public static final String BAIDU_CLIENT_SECRET = "YOUR_BAIDU_CLIENT_SECRET";
}
