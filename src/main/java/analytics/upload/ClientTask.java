/*
 * Runs one of three updates, chosen by mode, against the HostConfig owned by a ServiceBridge,
 * calling ensureInitialized first in every mode. Mode 0 applies the app info. Mode 1 also requires
 * the scheduler's worker thread and a ready state, and rejects an empty o000oOoO before updating.
 * Every other mode refreshes the app info.
 */
package analytics.upload;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzr;

public final class ClientTask implements Runnable {
    public final zzr params;
    public final int mode;
    public final ServiceBridge owner;

    public ClientTask(ServiceBridge owner, zzr params, int mode) {
        this.mode = mode;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ServiceBridge bridge = owner;
                bridge.hostConfig.ensureInitialized();
                bridge.hostConfig.applyAppInfo(params);
                return;
            case 1:
                ServiceBridge currentBridge = owner;
                currentBridge.hostConfig.ensureInitialized();
                HostConfig hostConfig = currentBridge.hostConfig;
                hostConfig.getScheduler().checkOnWorkerThread();
                hostConfig.checkReady();
                zzr zzr = params;
                // checkNotEmpty throws for a null or empty value, so updateAppInfo only runs when
                // that field is set.
                Preconditions.checkNotEmpty(zzr.o000oOoO);
                hostConfig.updateAppInfo(zzr);
                return;
            default:
                HostConfig hostConfig2 = owner.hostConfig;
                hostConfig2.ensureInitialized();
                hostConfig2.refreshAppInfo(params);
                return;
        }
    }
}
