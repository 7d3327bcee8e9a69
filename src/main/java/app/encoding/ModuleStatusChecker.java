/*
 * Throttles and dispatches per-event logging for one named module. The constructor records the
 * package and process name and starts two tasks through OpenHelperConfig, one of which supplies
 * the instance id. It also looks up the module's version through the static optionalModules table,
 * using -1 when the name is absent. logThrottled checks and updates lastLogTimes so each event is
 * dispatched at most once per 30 seconds. It then passes the host view, the event and the instance
 * id to TimeLapseViewModel.INSTANCE to run.
 */
package app.encoding;

import app.billing.BillingTask;

import android.content.Context;
import android.os.SystemClock;

import androidx.appcompat.view.menu.OooOO0O_2;

import com.elvifen.module_add_device.view.ChimeClickListener;
import com.google.android.gms.common.internal.LibraryVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.loader.DelayedClickListener;

import app.device.DeviceInfoContext;

import app.tasks.PendingTask;

import app.common.CountFunc;
import app.common.ClientOptions;
import app.common.OpenHelperConfig;
import app.common.TimeLapseViewModel;

public final class ModuleStatusChecker {
    public final PendingTask instanceIdTask;
    public final int moduleVersion;
    public final PendingTask moduleTask;
    /**
     * Read with containsKey/get in the constructor; a moduleName missing from it yields
     * moduleVersion -1 without any lookup.
     */
    public static final ParamCallback optionalModules = new ParamCallback(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"}, 0);
    public final DependencyLoader dependencyLoader;

    public final String moduleName;
    public final ClientOptions clientOptions;
    public final String packageName;
    public final HashMap lastLogTimes;
    public final String appDigest;
    public final HashMap pendingEvents;
    public static ModuleCacheStore moduleCache;

    public ModuleStatusChecker(Context context, ClientOptions clientOptions, DependencyLoader dependencyLoader, String moduleName) {
        this.lastLogTimes = new HashMap();
        this.pendingEvents = new HashMap();
        this.packageName = context.getPackageName();
        this.appDigest = CountFunc.getProcessName(context);
        this.clientOptions = clientOptions;
        this.dependencyLoader = dependencyLoader;
        ProtoConfig.ensureInstance();
        this.moduleName = moduleName;
        OpenHelperConfig helper = (OpenHelperConfig) OpenHelperConfig.getInstance();
        this.instanceIdTask = helper.create(new BillingTask(this, 6));
        OpenHelperConfig helper2 = (OpenHelperConfig) OpenHelperConfig.getInstance();
        Objects.requireNonNull(clientOptions);
        this.moduleTask = helper2.create(new DeviceInfoContext(clientOptions, 1));
        ParamCallback optionalModules = ModuleStatusChecker.optionalModules;
        this.moduleVersion = optionalModules.containsKey(moduleName) ? DelayedClickListener.getModuleVersion(context, (String) optionalModules.get(moduleName), false) : -1;
    }


    /**
     * Nearest-rank lookup: the index is ceil(percent/100 × size) − 1, clamped at 0. For 10 values
     * at 90 percent, ceil(9.0) − 1 = 8, the ninth element. The list must already be sorted and
     * hold Long values. An empty list, or a percent above 100, indexes past the end and throws.
     */
    public static long percentile(ArrayList arrayList, double percent) {
        int index = Math.max((int) Math.ceil((percent / 100.0d) * arrayList.size()) - 1, 0);
        return ((Long) arrayList.get(index)).longValue();
    }


    public final void logThrottled(DeviceViewProvider moduleHost, LayoutState event) {
        long now = SystemClock.elapsedRealtime();
        if (!isThrottleExpired(event, now)) {
            return;
        }
        // The time is stored before the work is queued, so the event stays throttled even if the
        // queued work later fails.
        this.lastLogTimes.put(event, now);
        ChimeClickListener host = moduleHost.getView();
        String instanceId = getInstanceId();
        TimeLapseViewModel.INSTANCE.execute(new OooOO0O_2(this, host, event, instanceId, 2, false));
    }

    /**
     * Whenever the task does not report success, the result is the version string that
     * LibraryVersion holds for moduleName.
     */
    public final String getInstanceId() {
        PendingTask task = this.instanceIdTask;
        if (task.isSuccessful()) {
            return (String) task.getResult();
        }
        return LibraryVersion.getInstance().getVersion(this.moduleName);
    }

    // True when the event was never logged or was last logged more than 30 seconds ago.
    public final boolean isThrottleExpired(LayoutState event, long now) {
        HashMap lastLogTimes = this.lastLogTimes;
        if (lastLogTimes.get(event) == null) {
            return true;
        }
        // Example: logged at 10000 ms, now 40000 ms gives a delta of 30000, which is not above the
        // limit, so the event is still throttled; at 40001 ms it passes.
        long delta = now - ((Long) lastLogTimes.get(event)).longValue();
        return delta > TimeUnit.SECONDS.toMillis(30);
    }
}
