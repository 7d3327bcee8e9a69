/*
 * Builds a typed snapshot of a LayoutHolder by casting its eleven slots, rootHolder through
 * tenthChild, into final fields. A slot whose value has the wrong type makes the constructor throw
 * ClassCastException. LogTransport sets sixthChild and eighthChild to false before building one,
 * so enableLogging and enableDebug come out false on that path.
 */
package app.core;

import app.encoding.LayoutHolder;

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
    /**
     * The boxed types let a null slot pass the cast and leave the field null, so unboxing it later
     * would throw NullPointerException.
     */
    public final Integer timeoutMillis;
    public final Integer retryCount;

    public BarcodeConfig(LayoutHolder response) {
        this.appName = (String) response.rootHolder;
        this.appVersion = (String) response.firstChild;
        this.sdkVersion = (String) response.secondChild;
        this.deviceId = (String) response.thirdChild;
        // Slot fourthChild goes to token and fifthChild to region, not in field declaration order.
        this.token = (String) response.fourthChild;
        this.region = (ImmutableArrayList) response.fifthChild;
        this.enableLogging = (Boolean) response.sixthChild;
        this.enableAnalytics = (Boolean) response.seventhChild;
        this.enableDebug = (Boolean) response.eighthChild;
        this.timeoutMillis = (Integer) response.ninthChild;
        this.retryCount = (Integer) response.tenthChild;
    }
}
