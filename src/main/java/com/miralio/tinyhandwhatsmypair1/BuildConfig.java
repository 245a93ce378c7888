package com.miralio.tinyhandwhatsmypair1;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "mobi.ka.th.whatsmypair1.free";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "free";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "1.0.2";
    public static final boolean IS_ANE_LIBRARY = false;
    public static final boolean IS_ONLY_PORTRAIT_MODE = false;
    public static final boolean IS_NO_PURCHASES_MODE = false;
}
