/**
 * The build constants the Android Gradle plugin would generate for this app (this build has no
 * Gradle, so they are written here).
 */
package com.zenlavex.hdvideoplayer.allformat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenlavex.hdvideoplayer.allformat";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
