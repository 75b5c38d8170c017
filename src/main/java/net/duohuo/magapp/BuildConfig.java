package net.duohuo.magapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.duohuo.magapp.rwcyh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavor";
  public static final int VERSION_CODE = 14;
  public static final String VERSION_NAME = "1.0.8";
  public static final String appUrlBase="http://community.app.example/";
  public static final String applicationId="net.duohuo.magapp.rwcyh";
  //圈子 是否首页板块显示 发现
  public static final Boolean circleIndexFind=false;
  public static final Boolean foreignMarket=false;
}
