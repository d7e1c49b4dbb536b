package rf.lib33;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "rf.lib33";
    public static final String BUILD_TYPE = "debug";
}
