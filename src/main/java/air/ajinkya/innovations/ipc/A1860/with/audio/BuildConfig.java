package air.ajinkya.innovations.ipc.A1860.with.audio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "air.ajinkya.innovations.ipc.A1860.with.audio";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.6";
  public static final int VERSION_CODE = 1000006;
}
