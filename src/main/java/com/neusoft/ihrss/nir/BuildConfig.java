package com.neusoft.ihrss.nir;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.neusoft.ihrss.nir.liaoning.benxi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "benxi";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.0.3";
  public static final String API_URL = "api.example";
  public static final String API_URL_ADDIX = "";
  public static final String API_ENV = "prod";
}
