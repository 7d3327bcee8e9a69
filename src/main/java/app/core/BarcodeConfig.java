package app.core;

import app.encoding.LayoutHolder;

/**
 * Fields are read by position from the holder, so its slot order must match these casts or a
 * ClassCastException follows.
 */
public final class BarcodeConfig {
    public final String appName;
    public final String appVersion;
    public final String sdkVersion;
    public final String deviceId;
    public final ImmutableArrayList region;
    public final String token;
    public final Boolean enableLogging;
    public final Boolean enableAnalytics;
    public final Boolean enableDebug;
    public final Integer timeoutMillis;
    public final Integer retryCount;

    public BarcodeConfig(LayoutHolder response) {
        this.appName = (String) response.rootLayout;
        this.appVersion = (String) response.child1;
        this.sdkVersion = (String) response.child2;
        this.deviceId = (String) response.child3;
        // Slot child4 goes to token and child5 to region, not in field declaration order.
        this.token = (String) response.child4;
        this.region = (ImmutableArrayList) response.child5;
        this.enableLogging = (Boolean) response.child6;
        this.enableAnalytics = (Boolean) response.child7;
        this.enableDebug = (Boolean) response.child8;
        this.timeoutMillis = (Integer) response.child9;
        this.retryCount = (Integer) response.child10;
    }
}
