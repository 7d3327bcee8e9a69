/*
 * Computes when the next upload attempt should run, using a retry interval that doubles per
 * attempt and is capped by a configured maximum wait. The constructor starts at attempt 1, so the
 * first run time is one base interval from now.
 */
package analytics.upload;

import com.google.android.gms.common.internal.Preconditions;

public final class UploadScheduler2 {
    public final HostConfig host;
    public int attemptCount;
    public long nextRunTime;

    public UploadScheduler2(HostConfig hostConfig) {
        this.host = hostConfig;
        this.attemptCount = 1;
        this.nextRunTime = computeNextUploadTime();
    }

    public final long computeNextUploadTime() {
        HostConfig hostConfig = this.host;
        Preconditions.checkNotNull(hostConfig);
        long longValue = ((Long) Flags.sgtmUploadRetryInterval.get(null)).longValue();
        long longValue2 = ((Long) Flags.sgtmUploadRetryMaxWait.get(null)).longValue();
        // Double the wait for each attempt, stopping once the maximum is reached
        for (int i = 1; i < this.attemptCount; i++) {
            longValue += longValue;
            if (longValue >= longValue2) {
                break;
            }
        }
        hostConfig.getClock().getClass();
        // For example, with interval 30000, maximum 100000 and attemptCount 4, the wait doubles to
        // 60000, then 120000 and stops; min caps it at 100000.
        return System.currentTimeMillis() + Math.min(longValue, longValue2);
    }
}
