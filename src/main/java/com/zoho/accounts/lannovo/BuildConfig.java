package com.zoho.accounts.lannovo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zoho.accounts.lannovo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "international";
  public static final int VERSION_CODE = 85;
  public static final String VERSION_NAME = "3.0.3";
}
