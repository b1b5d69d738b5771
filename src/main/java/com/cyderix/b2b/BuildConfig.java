package com.cyderix.b2b;

/**
 * The build's constants, as Android's build generates them (this Maven build has no such step);
 * the same build as BuildInfo.
 */
public final class BuildConfig {
    public static final boolean DEBUG = BuildInfo.isDebug;
    public static final String APPLICATION_ID = BuildInfo.packageName;
    public static final String BUILD_TYPE = BuildInfo.buildType;
    public static final int VERSION_CODE = BuildInfo.versionCode;
    public static final String VERSION_NAME = BuildInfo.versionName;
}
