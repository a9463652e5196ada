/*
 * Compile-time build constants: debug flag off, application identifier, release build type.
 */
package app.config;

public final class AppBuildInfo {
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.zaldelix.controller";

    public static final String BUILD_TYPE = "release";
}
