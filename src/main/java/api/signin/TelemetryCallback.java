/*
 * Completion listener that turns a finished Task into a MethodInvocation telemetry record and
 * sends it to the manager's handler as message 18. It acts only when all of these hold: telemetry
 * is enabled, the root config is absent or allows method invocation telemetry, a session listener
 * exists for the key, and that listener's client is a BaseGmsClient. Batch settings come from the
 * root config, or default to 5000 ms, version 0 and 100 invocations. A settled connection's own
 * config can replace the timing flag and limit, or suppress the record. Status codes are derived
 * from success, cancellation or the task's exception.
 */
package api.signin;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import com.google.android.gms.common.api.Api;
import app.api.core.StatusException;

import tasks.HeartbeatEntry;
import tasks.OnCompleteListener;
import tasks.Task;

public final class TelemetryCallback implements OnCompleteListener {
    public final BlePacketData client;
    public final ClientKey apiKey;
    /**
     * Written into the invocation as its method key, and also matched against the allow and deny
     * lists.
     */
    public final int clientVersion;

    /**
     * elapsedRealtime reading taken at call start. The difference from the current reading gives
     * the latency.
     */
    public final long startElapsedMillis;
    /**
     * Passed into the invocation as its start time. Timing is recorded only when this value is
     * positive.
     */
    public final long timeoutMillis;


    public TelemetryCallback(BlePacketData client, int clientVersion, ClientKey apiKey, long timeoutMillis, long startElapsedMillis) {
        this.client = client;
        this.clientVersion = clientVersion;
        this.apiKey = apiKey;
        this.timeoutMillis = timeoutMillis;
        this.startElapsedMillis = startElapsedMillis;
    }

    @Override
    public final void onComplete(Task task) {
        BlePacketData manager = this.client;
        if (manager.isTelemetryEnabled()) {
            RootTelemetryConfiguration rootConfig = RootTelemetryConfigManager.getInstance().getConfig();
            // With no root config yet, telemetry proceeds and the fixed defaults in the else
            // branch are used.
            if (rootConfig == null || rootConfig.getMethodInvocationTelemetryEnabled()) {
                ClientKey key = this.apiKey;
                BleSessionListener listener = (BleSessionListener) manager.clientsByKey.get(key);
                if (listener != null) {
                    Api.Client apiClient = listener.client;
                    if (apiClient instanceof BaseGmsClient) {
                        BaseGmsClient baseClient = (BaseGmsClient) apiClient;
                        long startTime = this.timeoutMillis;
                        int connectionResultCode = 0;
                        boolean timingEnabled = startTime > 0L;
                        int serviceId = baseClient.getGCoreServiceId();
                        int maxInvocations;
                        int telemetryVersion;
                        int batchPeriodMillis;
                        if (rootConfig != null) {
                            timingEnabled &= rootConfig.getMethodTimingTelemetryEnabled();
                            batchPeriodMillis = rootConfig.getBatchPeriodMillis();
                            maxInvocations = rootConfig.getMaxMethodInvocationsInBatch();
                            telemetryVersion = rootConfig.getVersion();
                            // Only a client that has connection info and is not mid-connect
                            // consults its own config. A null result there drops the record
                            // entirely.
                            if (baseClient.hasConnectionInfo() && !baseClient.isConnecting()) {
                                ConnectionTelemetryConfiguration connectionConfig = getEligibleTelemetryConfig(listener, baseClient, this.clientVersion);
                                if (connectionConfig == null) {
                                    return;
                                }
                                // This replaces the root timing flag rather than combining with
                                // it. For example, root timing off, connection timing on and a
                                // start time of 1000 still records timing.
                                timingEnabled = connectionConfig.getMethodTimingTelemetryEnabled() && startTime > 0L;
                                maxInvocations = connectionConfig.getMaxMethodInvocationsLogged();
                            }
                        } else {
                            batchPeriodMillis = 5000;
                            telemetryVersion = 0;
                            maxInvocations = 100;
                        }

                        // Stays -1 whenever timing is disabled.
                        int latencyMillis = -1;
                        int resultStatusCode;
                        if (task.isSuccessful()) {
                            // Success reports status 0 together with connection code 0.
                            resultStatusCode = 0;
                        } else if (((HeartbeatEntry) task).canceled) {
                            connectionResultCode = -1;
                            resultStatusCode = 100;
                        } else {
                            Exception exception = task.getException();
                            // A StatusException supplies both codes: status 8 with no
                            // ConnectionResult gives (8, -1). Any other exception gives (101, -1).
                            if (exception instanceof StatusException) {
                                Status status = ((StatusException) exception).status;
                                resultStatusCode = status.getStatusCode();
                                ConnectionResult connectionResult = status.getConnectionResult();
                                if (connectionResult != null) {
                                    connectionResultCode = connectionResult.getErrorCode();
                                } else {
                                    connectionResultCode = -1;
                                }
                            } else {
                                resultStatusCode = 101;
                                connectionResultCode = -1;
                            }
                        }

                        long endTime;
                        if (timingEnabled) {
                            long startElapsed = this.startElapsedMillis;
                            endTime = System.currentTimeMillis();
                            // Latency uses the monotonic clock. A start of 10000 and a current
                            // reading of 10250 give 250 ms, truncated to int.
                            latencyMillis = (int) (SystemClock.elapsedRealtime() - startElapsed);
                        } else {
                            // With timing off, both times are zeroed, so a positive start is never
                            // reported without an end.
                            startTime = 0L;
                            endTime = 0L;
                        }

                        MethodInvocation invocation = new MethodInvocation(this.clientVersion, resultStatusCode, connectionResultCode, startTime, endTime, null, null, serviceId, latencyMillis);
                        // The constructor order places the telemetry version in errorCode, the
                        // batch period in timeMillis and the batch limit in intervalMillis.
                        InvocationRecord record = new InvocationRecord(invocation, telemetryVersion, batchPeriodMillis, maxInvocations);
                        Handler handler = manager.handler;
                        // Sending a message hands the record to the manager's handler thread
                        // rather than recording it on the completion thread.
                        handler.sendMessage(handler.obtainMessage(18, record));
                    }
                }
            }
        }
    }

    // Returns the connection's telemetry configuration only when the method key passes its
    // include/exclude lists and the invocation count is still below its limit.
    public static ConnectionTelemetryConfiguration getEligibleTelemetryConfig(BleSessionListener listener, BaseGmsClient baseClient, int methodKey) {
        // Null when the client has no connection info yet.
        ConnectionTelemetryConfiguration configuration = baseClient.getTelemetryConfiguration();

        if (configuration != null && configuration.getMethodInvocationTelemetryEnabled()) {
            int[] includedKeys = configuration.getMethodInvocationMethodKeyAllowlist();
            int index = 0;
            // An allow list, when present, decides alone and the deny list is never read. With an
            // allow list of {5, 7}, key 6 returns null.
            if (includedKeys != null) {
                while (true) {
                    if (index >= includedKeys.length) {
                        return null;
                    }

                    if (includedKeys[index] == methodKey) {
                        break;
                    }

                    ++index;
                }
            } else {
                int[] excludedKeys = configuration.getMethodInvocationMethodKeyDisallowlist();
                // Without an allow list, any match in the deny list rejects the key. When both
                // lists are null, every key passes.
                if (excludedKeys != null) {
                    for (; index < excludedKeys.length; index++) {
                        if (excludedKeys[index] == methodKey) {
                            return null;
                        }
                    }
                }
            }

            // The limit is compared with the listener's invocationCount. With a limit of 10 and a
            // count of 10, the method returns null.
            if (listener.invocationCount < configuration.getMaxMethodInvocationsLogged()) {
                return configuration;
            }
        }

        return null;
    }
}
