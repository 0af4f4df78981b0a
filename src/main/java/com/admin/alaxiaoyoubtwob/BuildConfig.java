package com.admin.alaxiaoyoubtwob;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "";
  public static final String BUILD_TYPE = "";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 12;
  public static final String VERSION_NAME = "";
  public static final boolean LOG_DEBUG = false;
  public static final String appkey = "";
  public static final String base_url = "";
}
