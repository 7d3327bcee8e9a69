package app.core;

import app.billing.BillingTask;

import android.content.Context;

import java.util.HashMap;

import app.loader.DelayedClickListener;

import app.context.DeviceInfoContext;

import app.encoding.ImmutableMap;

import app.tasks.TaskHandle;

import app.common.CountFunc;
import app.common.PlaybackCallback;
import app.common.OpenHelperConfig;

public final class VisionModuleDescriptor {
    public static final ImmutableMap optionalModules;
    public final HashMap cache = new HashMap();
    public final String appSignature;
    public final PlaybackCallback settings;
    public final String packageName;
    public final CompositeDispatcher listener;
    public final String moduleName;
    public static ImmutableArrayList emptyList;
    public final TaskHandle loader;
    public final TaskHandle tasks;
    public final int moduleVersion;

    static {
        // Pairs are laid out as key, value; the count 1 gives a single entry.
        Object[] values = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        optionalModules = new ImmutableMap(values, 1);
    }

    public VisionModuleDescriptor(Context context, PlaybackCallback settings,
                                  CompositeDispatcher listener) {
        // This map is created and discarded; the cache field is a separate instance.
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appSignature = CountFunc.fromContext(context);
        this.settings = settings;
        this.listener = listener;

        // Run before the tasks are submitted below.
        ConverterRegistry.initInstance();

        // Only names present in optionalModules get a real version lookup; with this name absent
        // the version is -1.
        this.moduleName = "vision-common";
        this.tasks = OpenHelperConfig.getInstance().submit(new BillingTask(this, 7));
        this.loader = OpenHelperConfig.getInstance().submit(new DeviceInfoContext(settings, 2));

        ImmutableMap optionalModules = VisionModuleDescriptor.optionalModules;
        // -1 means no module version was resolved.
        this.moduleVersion = optionalModules.containsKey(this.moduleName)
                ? DelayedClickListener.getVersion(
                context, (String) optionalModules.get(this.moduleName), false)
                : -1;
    }
}
