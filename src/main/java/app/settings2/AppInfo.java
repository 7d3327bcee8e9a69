/*
 * Immutable record of app and device identity: nine values set once in the constructor, with no
 * validation or defaults.
 */
package app.settings2;

import app.bridge.Platform;

public final class AppInfo {
    public final String appId;
    public final String versionName;
    public final String buildId;
    public final String installId;
    public final Platform platform;
    public final String locale;
    public final String region;
    public final String deviceModel;
    /**
     * Stored exactly as passed; zero or negative values are kept.
     */
    public final int sdkVersion;

    public AppInfo(String appId, String versionName, String buildId, String installId, Platform platform, String locale, String region, String deviceModel, int sdkVersion) {
        this.appId = appId;
        this.versionName = versionName;
        this.buildId = buildId;
        this.installId = installId;
        this.platform = platform;
        this.locale = locale;
        this.region = region;
        this.deviceModel = deviceModel;
        this.sdkVersion = sdkVersion;
    }
}
