/*
 * Immutable bundle of one MethodInvocation with its batching settings. TelemetryCallback fills
 * errorCode, timeMillis and intervalMillis with the telemetry version, batch period and batch
 * limit, in that order.
 */
package api.signin;

import com.google.android.gms.common.internal.MethodInvocation;

public final class InvocationRecord {
    public final MethodInvocation invocation;
    public final int errorCode;
    public final long timeMillis;
    public final int intervalMillis;

    public InvocationRecord(MethodInvocation invocation, int errorCode, long timeMillis, int intervalMillis) {
        this.invocation = invocation;
        this.errorCode = errorCode;
        this.timeMillis = timeMillis;
        this.intervalMillis = intervalMillis;
    }
}
