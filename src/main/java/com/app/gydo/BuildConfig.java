package com.app.gydo;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.app.getyourdrinkon";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "11.0.1";
    public static final int VERSION_CODE = 28;
    public static final String BASE_URL = "http://127.0.0.1:18080/";
}
